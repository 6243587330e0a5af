/*
 * Holds the inputs shared by every roof form and rebuilds the derived geometry and per-category
 * adhesion results whenever an input changes. Each setter stores its value and then calls
 * updateData. updateData recomputes the helper values, replaces the result table, lets the
 * subclass fill it through calculateResultFor and addAdhesionResult, and then notifies listeners.
 * Derived fields are transient, so they hold meaningful values only after updateData has run on
 * the current instance. Subclasses supply the category type, the result display arrays and
 * optionally the width used for cullis height.
 */
package com.quaviza.smrcalc.model.common;

import com.quaviza.smrcalc.model.constants.WindZoneTables;
import com.quaviza.smrcalc.model.notify.RoofDataNotifierBase;
import com.quaviza.smrcalc.model.project.IProjectData;
import com.quaviza.smrcalc.ui.util.TextUtils;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * CATEGORY is the key type of the result table, normally the subclass's own category enum.
 */
public abstract class RoofBase<CATEGORY> extends RoofDataNotifierBase implements IProjectData {

    private static final long serialVersionUID = -2193556980037147981L;
    protected double roofAngleDegree = 25.0;
    protected double cullisLength = 25.0;
    protected double gableLength = 40.0;
    protected double ridgeHeight = 55.0;
    protected int windZone = 3;
    protected double bandWidth = 650.0;
    protected double foldLoss = 70.0;
    protected double baseStickLoad = 0.4;
    protected String metalType = " Doppelstehfalz";
    /**
     * The transient fields below are all recomputed by calculateHelpers and are not kept across
     * serialization.
     */
    protected transient double roofAngleRadians = 0.0;
    protected transient double cullisHeight = 0.0;
    protected transient double vergeLength = 0.0;
    protected transient double eValue = 0.0;
    protected transient double eValue_4 = 0.0;
    protected transient double eValue_10 = 0.0;
    protected transient double effectiveBandWidth = 0.0;
    /**
     * Upper bound in millimetres for any computed adhesion distance.
     */
    protected final double MAXIMUM_ADHESION_DISTANCE = 500.0;
    /**
     * Stays null after deserialization until updateData runs or one of the two accessors creates
     * an empty map.
     */
    private transient Map<CATEGORY, AdhesionResult> adhesionResultTable;

    /**
     * updateData runs here, so the subclass's performResultCalculation executes before any
     * subclass field initializers or constructor body.
     */
    protected RoofBase() {
        this.ridgeHeight = 55.0;
        this.windZone = 3;
        updateData();
    }

    /**
     * Copies only the stored inputs, so the source may use a different category type. Derived
     * values and results are rebuilt for this instance by updateData.
     */
    protected RoofBase(RoofBase<?> copyFrom) {
        this.roofAngleDegree = copyFrom.roofAngleDegree;
        this.cullisLength = copyFrom.cullisLength;
        this.gableLength = copyFrom.gableLength;
        this.ridgeHeight = copyFrom.ridgeHeight;
        this.windZone = copyFrom.windZone;
        this.bandWidth = copyFrom.bandWidth;
        this.foldLoss = copyFrom.foldLoss;
        this.baseStickLoad = copyFrom.baseStickLoad;
        this.metalType = copyFrom.metalType;
        updateData();
    }

    protected abstract void performResultCalculation();

    protected AdhesionResult calculateResultFor(ERoofArea area) {
        // find suck load in wind zone tables
        double suckLoad = WindZoneTables.getWindzoneTable(this.roofAngleDegree, this.windZone).getSuckLoad(this.ridgeHeight, area);

        // correct suck load with the current stick load
        double correctWithBaseStickLoad = suckLoad / this.baseStickLoad;

        // calculate stick distance in mm
        double adhesionDistance = 1000000.0 / (correctWithBaseStickLoad * this.effectiveBandWidth);

        if (adhesionDistance > MAXIMUM_ADHESION_DISTANCE) {
            adhesionDistance = MAXIMUM_ADHESION_DISTANCE;
        }

        // calculate amount of sticks per square metre from the stick distance
        double adhesions = 1000000.0 / (this.effectiveBandWidth * adhesionDistance);

        // set results for the area
        AdhesionResult result = new AdhesionResult(area, suckLoad, adhesions, adhesionDistance);
        return result;
    }

    /**
     * Order matters here. calculateResultFor reads effectiveBandWidth, so the helpers must come
     * first. A fresh map drops results from earlier inputs. Listeners are told only after the new
     * results exist.
     */
    public final void updateData() {
        calculateHelpers();
        this.adhesionResultTable = new HashMap<CATEGORY, AdhesionResult>();
        performResultCalculation();
        fireDataChanged(this);
    }

    protected void calculateHelpers() {
        // Degrees to radians, the same value as Math.toRadians.
        this.roofAngleRadians = (2 * Math.PI * this.roofAngleDegree) / 360.0;
        // Slope length of the gable. At 25 degrees and gable 40 this is 40 / 0.9063 ≈ 44.14.
        this.vergeLength = this.gableLength / Math.cos(this.roofAngleRadians);
        // Must follow the radians line above, because the cullis height uses roofAngleRadians.
        calculateCullisHeight();
        // Same value as getCoverWidth, which callers read directly.
        this.effectiveBandWidth = this.bandWidth - this.foldLoss;

        // e is the smaller of twice the ridge height and the longer side. With the defaults this
        // is min(110, 40) = 40, so e/4 = 10 and e/10 = 4.
        this.eValue = Math.min(2.0 * this.ridgeHeight, Math.max(this.cullisLength, this.gableLength));
        this.eValue_4 = this.eValue / 4.0;
        this.eValue_10 = this.eValue / 10.0;
    }

    protected void calculateCullisHeight() {
        // Ridge height minus the rise over the width supplied by the overridable
        // getCullisHeightCalculationWidth.
        this.cullisHeight = this.ridgeHeight - (Math.tan(this.roofAngleRadians) * getCullisHeightCalculationWidth());
    }

    /**
     * Default width is half the gable length. A subclass may override it.
     */
    protected double getCullisHeightCalculationWidth() {
        return this.gableLength / 2.0;
    }

    public void setRoofAngle(double roofAngle) {
        this.roofAngleDegree = roofAngle;
        updateData();
    }

    public double getRoofAngleDegree() {
        return this.roofAngleDegree;
    }

    public void setCullisLength(double length) {
        this.cullisLength = length;
        updateData();
    }

    public double getCullisLength() {
        return this.cullisLength;
    }

    public void setGableLength(double length) {
        this.gableLength = length;
        updateData();
    }

    public double getGableLength() {
        return this.gableLength;
    }

    public void setRidgeHeight(double ridgeHeight) {
        // Any value of 100 or more is stored as 99.99, so 120 becomes 99.99. Smaller values,
        // including negative ones, are kept as given.
        if (ridgeHeight >= 100) {
            ridgeHeight = 99.99;
        }

        this.ridgeHeight = ridgeHeight;
        updateData();
    }

    public double getRidgeHeight() {
        return this.ridgeHeight;
    }

    public void setWindZone(int windZone) {
        this.windZone = windZone;
        updateData();
    }

    public int getWindZone() {
        return this.windZone;
    }

    public void setBandWidth(double bandWidth) {
        this.bandWidth = bandWidth;
        updateData();
    }

    public double getBandWidth() {
        return this.bandWidth;
    }

    public String getMetalType() {
        return this.metalType;
    }

    public void setMetalType(String metalType) {
        this.metalType = metalType;
        updateData();
    }

    public void setFoldLoss(double foldLoss) {
        this.foldLoss = foldLoss;
        updateData();
    }

    public double getFoldLoss() {
        return this.foldLoss;
    }

    public double getCoverWidth() {
        return this.bandWidth - this.foldLoss;
    }

    /**
     * Band width over cover width. With the defaults this is 650 / 580 ≈ 1.12. A fold loss equal
     * to the band width makes the divisor zero.
     */
    public double getFoldLossFactor() {
        return getBandWidth() / getCoverWidth();
    }

    public void setBaseStickLoad(double baseStickLoad) {
        this.baseStickLoad = baseStickLoad;
        updateData();
    }

    public double getBaseStickLoad() {
        return this.baseStickLoad;
    }

    protected final void addAdhesionResult(CATEGORY category, AdhesionResult result) {
        // Lazily creates the map so results can be added before updateData has built it, for
        // example after deserialization.
        if (this.adhesionResultTable == null) {
            this.adhesionResultTable = new HashMap<CATEGORY, AdhesionResult>();
        }

        this.adhesionResultTable.put(category, result);
    }

    public final AdhesionResult getAdhesionResult(CATEGORY category) {
        if (this.adhesionResultTable == null) {
            this.adhesionResultTable = new HashMap<CATEGORY, AdhesionResult>();
        }

        // Returns null for a category that performResultCalculation did not add.
        return this.adhesionResultTable.get(category);
    }

    public double getCullisHeight() {
        return this.cullisHeight;
    }

    public double getVergeLength() {
        return this.vergeLength;
    }

    /**
     * Converts a horizontal length to its length along the slope by dividing by the cosine of the
     * roof angle.
     */
    protected final double getVergeValueFor(double eValue) {
        return eValue / Math.cos(this.roofAngleRadians);
    }

    public double getEValue_10() {
        return this.eValue_10;
    }

    public double getEValue_4() {
        return this.eValue_4;
    }

    public double getVergeEValue_10() {
        return getVergeValueFor(this.eValue_10);
    }

    public double getVergeEValue_4() {
        return getVergeValueFor(this.eValue_4);
    }

    /**
     * index selects one of three independent checks. The method returns null when the chosen check
     * raises nothing or the index is unknown.
     */
    public String getMessage(int index) {
        switch (index) {
            case 0 : {
                if (this.roofAngleDegree > 75.0) {
                    return "Dach kann als Wand betrachtet werden!";
                } else if (Math.abs(this.roofAngleDegree) <= 7.0) {
                    return "Maßnahmen für geringe Dachneigung beachten!";
                }
                break;
            }
            case 1 : {
                // Exact double comparison. A load that matches neither 0.4 nor 0.6 exactly
                // produces no message.
                if (this.baseStickLoad == 0.4) {
                    // no message
                    break;
                } else if (this.baseStickLoad == 0.6) {
                    return "Sonderbestellung für 0,60 kN Haften!";
                }
                break;
            }
            case 2 : {
                final double coverWidth = getCoverWidth();
                // The cover-width limit depends on ridge height. A cover of 600 triggers the
                // message at ridge 30 but not at ridge 15, where the limit is 620.
                if ((coverWidth > 620.0 && this.ridgeHeight > 0.0 && this.ridgeHeight <= 20.0)
                    || (coverWidth > 590.0 && this.ridgeHeight > 20.0 && this.ridgeHeight <= 100.0)) {
                    return "Maximale Scharenbreite des Dokuments \"Verarbeitungsrichtlinien Doppelstehfalz\" beachten!";
                }
            }
            // Case 2 falls through to here when its condition fails, and the method then returns
            // null.
            default : {
                // nothing to do
            }
        }

        return null;
    }

    public String[] getDataCategoryStrings() {
        return new String[]{
            "Dachform",
            "Dachneigung",
            "Traufenlänge",
            "Giebellänge",
            "Firsthöhe",
            "Windzone",
            "Deckungsart",
            "Bemessungslast Haft",
            "Bahnenbreite",
            "Falzverlust",
            "Deckbreite",
            "Falzverlust Faktor"
        };
    }

    /**
     * The order matches getDataCategoryStrings. Leading spaces are stripped from the metal type,
     * as in the default value. The int casts truncate widths rather than round them.
     */
    public String[] getDataValueStrings() {
        return new String[]{
            this.getTypeString(),
            this.getRoofAngleDegree() + " °",
            TextUtils.getLengthStringWithMeterUnit(this.getCullisLength()),
            TextUtils.getLengthStringWithMeterUnit(this.getGableLength()),
            TextUtils.getLengthStringWithMeterUnit(this.getRidgeHeight()),
            "Zone " + this.getWindZone(),
            this.getMetalType().replaceAll("^ *", ""),
            this.getBaseStickLoad() + " kN",
            (int) (this.getBandWidth()) + " mm",
            (int) (this.getFoldLoss()) + " mm",
            (int) (this.getCoverWidth()) + " mm",
            TextUtils.TWO_DECIMAL_STRING.format(this.getFoldLossFactor())
        };
    }

    public abstract String[] getResultCategoryStrings();

    public abstract String[] getResultAdhesionStrings();

    public abstract Color[] getResultAdhesionColors();

    public abstract String[] getResultDataString();

    public abstract String getTypeString();

}
