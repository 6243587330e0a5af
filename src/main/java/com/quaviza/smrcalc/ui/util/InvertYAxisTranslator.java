/*
 * Flips the wrapped translator's points vertically within the viewport, and swaps the top and
 * bottom insets to match.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.Insets;
import java.awt.Point;

public class InvertYAxisTranslator extends DimensionTranslatorWrapperBase {
    public InvertYAxisTranslator(IDimensionTranslator wrappedTranslator) {
        super(wrappedTranslator);
    }
    
    @Override
    public Point translate(double h, double v) {
        Point p = getWrappedTranslator().translate(h, v);
        // With a viewport 200 high, a wrapped y of 30 becomes 170.
        p.y = this.getViewportSize().height - p.y;
        return p;
    }
    
    public Insets getViewportInsets() {
        Insets wi = super.getViewportInsets();
        return new Insets(wi.bottom, wi.left, wi.top, wi.right);
    }
}
