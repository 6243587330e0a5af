package com.quaviza.smrcalc.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

import org.junit.jupiter.api.Test;

/**
 * Translation of roof coordinates into the pixels of a drawing panel.
 */
class DimensionTranslatorTest {

    private static final Dimension VIEWPORT = new Dimension(220, 120);
    private static final Insets INSETS = new Insets(10, 10, 10, 10);

    @Test
    void lengthTrueTranslatorScalesBothAxesAlikeFromTheTighterSide() {
        // 200 x 100 pixels for the data: a wide roof is bound by the width, a deep one by the height
        assertEquals(new Point(210, 60), new LengthTrueDimensionTranslator(40.0, 10.0, VIEWPORT, INSETS).translate(40.0, 10.0));
        // The scale is min(200 / 10, 100 / 10) = 10, so (10, 10) maps to (10 + 100, 10 + 100).
        assertEquals(new Point(110, 110), new LengthTrueDimensionTranslator(10.0, 10.0, VIEWPORT, INSETS).translate(10.0, 10.0));
    }

    @Test
    void invertYAxisTranslatorFlipsTheVerticalAxis() {
        // The schematic translator scales each axis on its own: 2 pixels per unit across and 1
        // down.
        IDimensionTranslator inner = new SchematicDimensionTranslator(100.0, 100.0, VIEWPORT, INSETS);
        InvertYAxisTranslator inverted = new InvertYAxisTranslator(inner);

        // Data y = 0 lands on the bottom edge, at 120 − 10.
        assertEquals(new Point(10, 110), inverted.translate(0.0, 0.0));
        assertEquals(new Point(210, 10), inverted.translate(100.0, 100.0));

        // top and bottom swap places, left and right stay
        IDimensionTranslator uneven = new SchematicDimensionTranslator(100.0, 100.0, VIEWPORT, new Insets(1, 2, 3, 4));
        assertEquals(new Insets(3, 2, 1, 4), new InvertYAxisTranslator(uneven).getViewportInsets());
    }
}
