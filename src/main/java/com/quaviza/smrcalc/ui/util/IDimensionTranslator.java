/*
 * Maps a point in data units to pixel coordinates inside a viewport, and exposes the data extent
 * and viewport geometry used for that mapping.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

public interface IDimensionTranslator {
	public Point translate(double h, double y);
	
	public double getDataWidth();
	public double getDataHeight();
	
	public Dimension getViewportSize();
	public Insets getViewportInsets();
}
