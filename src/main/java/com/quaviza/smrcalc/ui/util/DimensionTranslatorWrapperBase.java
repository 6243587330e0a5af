package com.quaviza.smrcalc.ui.util;

import java.awt.Dimension;
import java.awt.Insets;

public abstract class DimensionTranslatorWrapperBase implements IDimensionTranslator {
    private final IDimensionTranslator wrapperTranslator;

    public DimensionTranslatorWrapperBase(IDimensionTranslator wrappedTranslator) {
        this.wrapperTranslator = wrappedTranslator;
    }
    
    protected IDimensionTranslator getWrapperTranslator() {
        return wrapperTranslator;
    }
    
    @Override
    public double getDataWidth() { return this.wrapperTranslator.getDataWidth(); }

    @Override
    public double getDataHeight() { return this.wrapperTranslator.getDataHeight(); }
    
    @Override
    public Dimension getViewportSize() { return this.wrapperTranslator.getViewportSize(); }
    
    @Override
    public Insets getViewportInsets() { return this.wrapperTranslator.getViewportInsets(); }
}
