/*
 * Computes and formats the adhesion results for a shed roof in six categories, each taken from one
 * roof area of the wind zone tables. The base class calls performResultCalculation from updateData
 * once the derived geometry is ready, and the results are stored in its per-category table. The
 * four display getters read that table in enum order, so their arrays line up index by index with
 * getResultCategoryStrings. Several categories switch area on whether the roof angle is above 30
 * degrees.
 */
package com.quaviza.smrcalc.model;

import com.quaviza.smrcalc.model.common.AdhesionResult;
import com.quaviza.smrcalc.model.common.ERoofArea;
import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.ui.messages.ShedMessages;
import com.quaviza.smrcalc.ui.util.TextUtils;

import java.awt.Color;

public final class ShedRoof extends RoofBase<ShedRoof.ECategory> {

    /**
     * The declaration order here is the order used by every array the display getters return.
     */
    public static enum ECategory {
        CORNER_RIDGE,
        CORNER_CULLIS,
        BORDER_RIDGE,
        BORDER_CULLIS,
        BORDER_VERGE,
        FIELD;
    }

    @Override
    protected void performResultCalculation() {
        addAdhesionResult(ECategory.CORNER_RIDGE, calculateResultFor(ERoofArea.F_HIGH));
        addAdhesionResult(ECategory.CORNER_CULLIS, calculateResultFor(ERoofArea.F));

        // Ridge and cullis borders use area F only above 30 degrees. At the default 25 degrees
        // they use G, and at 35 degrees they use F.
        AdhesionResult fResult = (roofAngleDegree > 30.0) ? calculateResultFor(ERoofArea.F) : calculateResultFor(ERoofArea.G);
        addAdhesionResult(ECategory.BORDER_RIDGE, fResult);
        addAdhesionResult(ECategory.BORDER_CULLIS, fResult);

        // This is the opposite test to the border rule above, so at exactly 30.0 degrees the ridge
        // and cullis borders use G while the verge uses F.
        fResult = (roofAngleDegree <= 30.0) ? calculateResultFor(ERoofArea.F) : calculateResultFor(ERoofArea.G);
        addAdhesionResult(ECategory.BORDER_VERGE, fResult);

        // The field uses J up to and including 30 degrees and H above.
        fResult = (roofAngleDegree <= 30.0) ? calculateResultFor(ERoofArea.J) : calculateResultFor(ERoofArea.H);
        addAdhesionResult(ECategory.FIELD, fResult);
    }

    @Override
    protected double getCullisHeightCalculationWidth() {
        // The whole gable length is used, not the half used by the base default. With ridge 55, 25
        // degrees and gable 40 this gives 55 - 0.4663 * 40 ≈ 36.35, where the default would give
        // about 45.67.
        return gableLength;
    }

    @Override
    public String[] getResultCategoryStrings() {
        return new String[]{
            ShedMessages.SHED_MESSAGES.category(ECategory.CORNER_RIDGE),
            ShedMessages.SHED_MESSAGES.category(ECategory.CORNER_CULLIS),
            ShedMessages.SHED_MESSAGES.category(ECategory.BORDER_RIDGE),
            ShedMessages.SHED_MESSAGES.category(ECategory.BORDER_CULLIS),
            ShedMessages.SHED_MESSAGES.category(ECategory.BORDER_VERGE),
            ShedMessages.SHED_MESSAGES.category(ECategory.FIELD)
        };
    }

    @Override
    public String[] getResultAdhesionStrings() {
        // Each lookup expects performResultCalculation to have filled the category. A category
        // missing from the table yields null and fails at getArea.
        return new String[]{
            getAdhesionResult(ECategory.CORNER_RIDGE).getArea().toString(),
            getAdhesionResult(ECategory.CORNER_CULLIS).getArea().toString(),
            getAdhesionResult(ECategory.BORDER_RIDGE).getArea().toString(),
            getAdhesionResult(ECategory.BORDER_CULLIS).getArea().toString(),
            getAdhesionResult(ECategory.BORDER_VERGE).getArea().toString(),
            getAdhesionResult(ECategory.FIELD).getArea().toString()
        };
    }

    @Override
    public Color[] getResultAdhesionColors() {
        return new Color[]{
            getAdhesionResult(ECategory.CORNER_RIDGE).getArea().toColor(),
            getAdhesionResult(ECategory.CORNER_CULLIS).getArea().toColor(),
            getAdhesionResult(ECategory.BORDER_RIDGE).getArea().toColor(),
            getAdhesionResult(ECategory.BORDER_CULLIS).getArea().toColor(),
            getAdhesionResult(ECategory.BORDER_VERGE).getArea().toColor(),
            getAdhesionResult(ECategory.FIELD).getArea().toColor()
        };
    }

    @Override
    public String[] getResultDataString() {
        // Adhesion distances are in millimetres, so dividing by 10 gives centimetres. The 500 mm
        // cap shows as 50 cm.
        return new String[]{
            TextUtils.getLengthStringWithCentimeterUnit(getAdhesionResult(ECategory.CORNER_RIDGE).getAdhesionDistance() / 10.0, true),
            TextUtils.getLengthStringWithCentimeterUnit(getAdhesionResult(ECategory.CORNER_CULLIS).getAdhesionDistance() / 10.0, true),
            TextUtils.getLengthStringWithCentimeterUnit(getAdhesionResult(ECategory.BORDER_RIDGE).getAdhesionDistance() / 10.0, true),
            TextUtils.getLengthStringWithCentimeterUnit(getAdhesionResult(ECategory.BORDER_CULLIS).getAdhesionDistance() / 10.0, true),
            TextUtils.getLengthStringWithCentimeterUnit(getAdhesionResult(ECategory.BORDER_VERGE).getAdhesionDistance() / 10.0, true),
            TextUtils.getLengthStringWithCentimeterUnit(getAdhesionResult(ECategory.FIELD).getAdhesionDistance() / 10.0, true)
        };
    }

    @Override
    public String getTypeString() {
        // This label is also the first entry of getDataValueStrings in the base class.
        return "Pultdach";
    }

}
