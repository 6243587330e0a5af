/*
 * Specialises the schematic painter for rectangular roofs. The outline, zone and text steps each
 * dispatch on the display mode to a true-length or a field-plan variant, and subclasses supply the
 * zone and text variants. The outline and text steps wrap their drawing in a pushed stroke or font
 * that is popped afterwards, so the next step starts from the same draw state.
 */
package com.quaviza.smrcalc.ui.painter;

import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.ui.draw.IDrawUtils;

import java.awt.Color;

public abstract class NormalRoofSchematicPainterBase<ROOF extends RoofBase<?>> extends SchematicPainterBase<ROOF> {

    public NormalRoofSchematicPainterBase(ROOF roofData) {
        super(roofData);
    }
    
    protected void paintOutlineShape(IDrawUtils draw) {
        // The push and pop must stay paired; returning early between them would leave the 3.0
        // stroke active for later drawing.
        draw.pushBasicStroke(3.0f);
        if (isFieldPlanMode()) {
            drawFieldPlanOutlineShape(draw);
        } else if (isTrueLengthMode()) {
            drawTrueLengthOutlineShape(draw);
        }
        draw.popStroke();
    }
    
    protected void drawTrueLengthOutlineShape(IDrawUtils draw) {
        // Spans the verge length by the cullis length in roof units, which matches the true-length
        // translator built in the base class.
        draw.rectangle(0, 0, roofData.getVergeLength(), roofData.getCullisLength(), Color.BLACK, false, true);
    }
    
    protected void drawFieldPlanOutlineShape(IDrawUtils draw) {
        // Coordinates lie in the 100x100 schematic space that the field-plan translator maps.
        draw.rectangle(5, 20, 85, 100, null, false, true);        
    }    
    
    /**
     * Final, so subclasses change only the per-mode drawing and not the mode selection.
     */
    protected final void paintZoneShapes(IDrawUtils draw) {
        if (isFieldPlanMode()) {
            drawFieldPlanZoneShapes(draw);
        } else if (isTrueLengthMode()) {
            drawTrueLengthZoneShapes(draw);
        }
    }
    
    protected abstract void drawTrueLengthZoneShapes(IDrawUtils draw);
    
    protected abstract void drawFieldPlanZoneShapes(IDrawUtils draw);  
    
    protected void paintTextOverlay(IDrawUtils draw) {
        draw.pushBoldFont(2.0f);
        if (isFieldPlanMode()) {
            drawFieldPlanTextOverlay(draw);
        } else if (isTrueLengthMode()) {
            drawTrueLengthTextOverlay(draw);
        }   
        draw.popFont();
    }
    
    protected abstract void drawTrueLengthTextOverlay(IDrawUtils draw);
    
    protected abstract void drawFieldPlanTextOverlay(IDrawUtils draw);
    
}
