/*
 * Moves every point from the wrapped translator by a fixed pixel offset, while sizes and insets
 * pass through unchanged.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.Point;

public final class XYTranslationDimensionTranslator extends DimensionTranslatorWrapperBase {
	private final int deltaX;
	private final int deltaY;
	
	public XYTranslationDimensionTranslator(IDimensionTranslator wrappedTranslator, final int dx, final int dy) {
		super(wrappedTranslator);
		deltaX = dx;
		deltaY = dy;
	}
	
	@Override
	public Point translate(double x, double y) {
		Point p = this.getWrappedTranslator().translate(x, y);
		// The returned Point is shifted in place, not copied.
		p.x += deltaX;
		p.y += deltaY;
		return p;
	}
}
