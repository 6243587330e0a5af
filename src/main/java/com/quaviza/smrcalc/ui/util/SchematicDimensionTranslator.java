/*
 * Maps data coordinates to pixels by stretching each axis separately to fill the viewport inside
 * its insets, so the data extent always spans the drawable width and height.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

/**
 * Draws data proportionally to viewport size. 
 * Discards length scale and true model proportions.
 */
public class SchematicDimensionTranslator extends DimensionTranslatorBase {
    public SchematicDimensionTranslator(double dataWidth, double dataHeight, Dimension viewportSize,
            Insets insets) {
        super(dataWidth, dataHeight, viewportSize, insets);
    }

    @Override
    public Point translate(double h, double v) {
        int x = 0;
        int y = 0;
        
        Insets insets = this.getViewportInsets();
        Dimension drawBounds = this.getViewportSize();
        
        // Example: data width 10, viewport width 220, left and right insets 10: h=5 gives
        // 10+(0.5*200)=110. The size is re-read on every call.
        x = insets.left + (int) ((h / this.getDataWidth()) * (drawBounds.width - (insets.left + insets.right)));
        y = insets.top + (int) ((v / this.getDataHeight()) * (drawBounds.height - (insets.bottom + insets.top)));

        return new Point(x, y);
    }
}
