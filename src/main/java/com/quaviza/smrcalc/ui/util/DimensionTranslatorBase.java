/*
 * Stores the data extent, viewport size and insets shared by the translators and leaves translate
 * to subclasses. The getters are final, so subclasses read these values but cannot redefine them.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.Dimension;
import java.awt.Insets;

public abstract class DimensionTranslatorBase implements IDimensionTranslator {
    private final double dataWidth;
    private final double dataHeight;
    private final Dimension viewportSize;
    private final Insets insets;
    
    public DimensionTranslatorBase(double dataWidth, double dataHeight,
            Dimension viewportSize, Insets insets) {
        // A null insets becomes zero insets, so subclasses can read insets.left and the other
        // edges without checking for null. viewportSize gets no such replacement.
        if (insets == null)
            insets = new Insets(0 ,0 ,0 ,0);
        
        this.insets = insets;
        this.viewportSize = viewportSize;
        this.dataHeight = dataHeight;
        this.dataWidth = dataWidth;
    }

    @Override
    public final double getDataWidth() {
        return this.dataWidth;
    }

    @Override
    public final double getDataHeight() {
        return this.dataHeight;
    }

    @Override
    public final Dimension getViewportSize() {
        return this.viewportSize;
    }

    @Override
    public final Insets getViewportInsets() {
        return this.insets;
    }
}
