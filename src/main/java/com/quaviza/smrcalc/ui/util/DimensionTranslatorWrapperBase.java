/*
 * Base for translators that wrap another IDimensionTranslator. Data extent, viewport size and
 * insets are forwarded unchanged, so subclasses only override translate or whatever query they
 * adjust.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.Dimension;
import java.awt.Insets;

public abstract class DimensionTranslatorWrapperBase implements IDimensionTranslator {
    private final IDimensionTranslator wrappedTranslator;

    public DimensionTranslatorWrapperBase(IDimensionTranslator wrappedTranslator) {
        this.wrappedTranslator = wrappedTranslator;
    }
    
    /**
     * Subclasses call this to get the wrapped translator's unadjusted point before changing it.
     */
    protected IDimensionTranslator getWrappedTranslator() {
        return wrappedTranslator;
    }
    
    @Override
    public double getDataWidth() { return this.wrappedTranslator.getDataWidth(); }

    @Override
    public double getDataHeight() { return this.wrappedTranslator.getDataHeight(); }
    
    @Override
    public Dimension getViewportSize() { return this.wrappedTranslator.getViewportSize(); }
    
    @Override
    public Insets getViewportInsets() { return this.wrappedTranslator.getViewportInsets(); }
}
