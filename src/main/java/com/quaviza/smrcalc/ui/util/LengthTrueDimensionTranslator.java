/*
 * Maps data coordinates to pixels with one scale factor for both axes, so drawn lengths keep their
 * true proportions. The usable area inside the insets is computed once in the constructor.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

/**
 * Draws data considering length proportions and scale.
 */
public class LengthTrueDimensionTranslator extends DimensionTranslatorBase {
	private final int wAvailable;
	private final int hAvailable;

    public LengthTrueDimensionTranslator(final double dataWidth, final double dataHeight, 
            Dimension viewportSize, Insets insets) {
        super(dataWidth, dataHeight, viewportSize, insets);
        
        // Reads the values back from the base class so that a null insets has already become zero
        // insets.
        insets = this.getViewportInsets();
        viewportSize = this.getViewportSize();

		wAvailable = viewportSize.width - insets.left - insets.right;
		hAvailable = viewportSize.height - insets.top - insets.bottom;
    }

	/**
	 * Example: data 10 wide and 5 high in 200x200 usable pixels gives 5/200=0.025 < 10/200=0.05,
	 * so the width branch is taken at 20 px per unit, and (10,5) maps to (left+200, top+100). The
	 * int cast truncates fractions.
	 */
	public Point translate(final double h, final double v) {
	    int x = 0;
	    int y = 0;
	    
	    final Insets insets = this.getViewportInsets();
	    
        // Scale both axes by the same factor, taken from the more constrained dimension
        if (this.getDataHeight() / hAvailable >= this.getDataWidth() / wAvailable) {
            x = insets.left + (int) ((h / this.getDataHeight()) * hAvailable);
            y = insets.top + (int) ((v / this.getDataHeight()) * hAvailable);
        } else {
            x = insets.left + (int) ((h / this.getDataWidth()) * this.wAvailable);
            y = insets.top + (int) ((v / this.getDataWidth()) * this.wAvailable);
        }
        
        return new Point(x, y);
    }
}
