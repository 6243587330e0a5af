/*
 * Base for painting a roof schematic in one of three display modes. paintTopRoofSchematic either
 * draws the fixed schema or runs zones, outline, text overlay and red messages in that order, so
 * later layers are drawn over earlier ones. createTranslator picks the coordinate mapping for the
 * same mode, so the display type should be set before both are used. While displayType is still
 * null, no mode check matches and createTranslator falls back to the 100x100 schematic with 10 px
 * insets.
 */
package com.quaviza.smrcalc.ui.painter;

import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.ui.draw.IDrawUtils;
import com.quaviza.smrcalc.ui.util.IDimensionTranslator;
import com.quaviza.smrcalc.ui.util.LengthTrueDimensionTranslator;
import com.quaviza.smrcalc.ui.util.SchematicDimensionTranslator;
import com.quaviza.smrcalc.ui.util.TextUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

public abstract class SchematicPainterBase<ROOF extends RoofBase<?>> {

    protected final ROOF roofData;
    
    public static enum EDisplayType {
        TRUE_LENGTH,
        FIELD_PLAN,
        FIXED_SCHEMA;
    }
    
    protected EDisplayType displayType;
    
    /**
     * Messages are drawn unless this is switched off.
     */
    private boolean withMessages = true;
    
    public SchematicPainterBase(ROOF roofData) {
        this.roofData = roofData;
    }
    
    public void setDisplayType(EDisplayType type) {
        this.displayType = type;
    }
    
    public final void paintTopRoofSchematic(IDrawUtils draw) {
        if (isFixedSchemaMode()) {
            paintFixedSchema(draw);
        } else {
            paintZoneShapes(draw);
            paintOutlineShape(draw);
            paintTextOverlay(draw);
            paintTextMessages(draw);
        }
    }
    
    private void paintTextMessages(IDrawUtils draw) {
        if (!withMessages()) return;
        
        draw.pushBoldFont(2.0f);
        draw.textColor(Color.RED);
        
        // y starts at 18 and advances 20 only for non-null messages, so empty slots leave no gap;
        // for example, messages in slots 0 and 2 land at 18 and 38.
        int y = 18;
        for (int i=0; i<3; ++i) {
            String msg = roofData.getMessage(i);
            if (msg != null) {
                draw.drawTextInTopInsetArea(msg, 5, y);
                y += 20;
            }
        }
        
        // Resets the colour to black rather than restoring whatever colour was active before.
        draw.textColor(Color.BLACK);
        draw.popFont();
    }
    
    public final void setWithMessages(boolean withMessages) {
        this.withMessages = withMessages;
    }
    
    public boolean withMessages() {
        return withMessages;
    }
            
    protected abstract void paintZoneShapes(IDrawUtils draw);
    
    protected abstract void paintOutlineShape(IDrawUtils draw);
    
    protected abstract void paintTextOverlay(IDrawUtils draw);
    
    public abstract void paintHouseSchematic(IDrawUtils draw);
    
    public IDimensionTranslator createHouseSchematicTranslator(Dimension size, Insets insets) {
        // The house view maps gable length horizontally and ridge height vertically.
        return new LengthTrueDimensionTranslator(roofData.getGableLength(), roofData.getRidgeHeight(), size, insets);
    }
            
    public IDimensionTranslator createTranslator(Dimension bounds) {
        if (isTrueLengthMode()) {
            // Insets are top, left, bottom, right, so 80 units are kept free at the bottom, as in
            // field-plan mode.
            return new LengthTrueDimensionTranslator(getDisplayRoofWidth(), roofData.getCullisLength(), bounds, new Insets(50, 50, 80, 50));
        } else if (isFieldPlanMode()) {            
            return new SchematicDimensionTranslator(100, 100, bounds, new Insets(10, 10, 80, 10));
        } else {
            return new SchematicDimensionTranslator(100, 100, bounds, new Insets(10, 10, 10, 10));
        }
    }
    
    /**
     * Subclasses may override the width used by the true-length mapping; the default is the verge
     * length.
     */
    protected double getDisplayRoofWidth() {
        return roofData.getVergeLength();
    }
    
    protected boolean isFieldPlanMode() {
        if (displayType==EDisplayType.FIELD_PLAN) return true;
        return false;
    }
    
    protected boolean isTrueLengthMode() {
        if (displayType==EDisplayType.TRUE_LENGTH) return true;
        return false;
    }
    
    protected boolean isFixedSchemaMode() {
        if (displayType==EDisplayType.FIXED_SCHEMA) return true;
        return false;
    }
    
    protected final void paintFixedSchema(IDrawUtils draw) {
        // The threshold tests run from loosest to strictest, so the last matching one wins. For
        // example, 5° passes <30 and then <10, giving thirds; 3° or less gives halves; 30° or more
        // keeps a single 1/1 section.
        double angle = Math.abs(roofData.getRoofAngleDegree());
        double divider = 1.0;
        String divString1 = "1/1", divString2 = "1/1";
        if (angle < 30) { divider=4.0; divString1="1/4"; divString2="3/4"; }
        if (angle < 10) { divider=3.0; divString1="1/3"; divString2="2/3"; }
        if (angle <= 3) { divider=2.0; divString1="1/2"; divString2="1/2"; }
        
        // The roof spans y 30 to 90, which is 60 units. Divider 3 gives by = 70, one third of the
        // height above the bottom edge; divider 4 gives 75, and divider 2 gives 60.
        double by = 90-60/divider;
                
        draw.pushBasicStroke(2.0f);
        draw.rectangle(5, 30, 85, 90, Color.BLACK, false, true);
        // With no split, the bottom band from 80 to 90 is filled; otherwise a 16-unit band centred
        // on the split line is filled.
        if (divider==1.0) {
            draw.rectangle(5, 80, 85, 90, Color.BLACK, true, true);
        } else {
            draw.rectangle(5, by-8, 85, by+8, Color.BLACK, true, true);
        }
        draw.popStroke();
                
        draw.pushBoldFont(2.0f);
        String cullis = "Traufe: "+TextUtils.getLengthStringWithMeterUnit(roofData.getCullisLength());
        draw.centeredHorizontalText(cullis, 5, 85, 30, 2);
        
        double vergeLength = roofData.getVergeLength();
        String verge  = "Ortgang: "+TextUtils.getLengthStringWithMeterUnit(vergeLength);
        draw.verticalLengthIndicator(verge, 97, 30, 90, 99);
        
        // divString1 labels the lower part from by to 90, and divString2 labels the upper part
        // from 30 to by.
        if (divider > 1.0) {
            draw.verticalLengthIndicator(divString1, 92, by, 90, 94);
            draw.verticalLengthIndicator(divString2, 92, 30, by, 94);
        } else {
            draw.verticalLengthIndicator(divString1, 92, 30, 90, 94);
        }
        
        draw.textColor(Color.RED);
        // Red warning across the top marking the drawing as not to scale.
        draw.centeredHorizontalText("Festhaftenschema: NICHT maßstabsgetreu !", 5, 85, 3, 0);
        draw.textColor(Color.BLACK);
        draw.popFont();
    }
    
}
