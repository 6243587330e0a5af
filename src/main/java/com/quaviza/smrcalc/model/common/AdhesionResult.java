/*
 * Immutable record of one roof area's result: the suck load read from the wind zone table, the
 * adhesions per square metre and the adhesion distance in millimetres. RoofBase.calculateResultFor
 * creates it, and roof subclasses read it to build display rows.
 */
package com.quaviza.smrcalc.model.common;

public class AdhesionResult {

    private final ERoofArea area;
    private final double suckLoad;
    private final double adhesions;
    private final double adhesionDistance;

    public AdhesionResult(ERoofArea area, double suckLoad, double adhesions, double adhesionDistance) {
        this.area = area;
        this.suckLoad = suckLoad;
        this.adhesions = adhesions;
        this.adhesionDistance = adhesionDistance;
    }

    public double getAdhesions() {
        return this.adhesions;
    }

    public double getAdhesionDistance() {
        return this.adhesionDistance;
    }

    public ERoofArea getArea() {
        return this.area;
    }

    public double getSuckLoad() {
        return this.suckLoad;
    }

}
