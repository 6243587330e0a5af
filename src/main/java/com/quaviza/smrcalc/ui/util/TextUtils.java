/*
 * Formats lengths as locale-dependent number strings with a fixed number of decimals and a unit
 * suffix, and computes text baseline positions for alignment. The shared NumberFormat instances
 * are configured once in the static initializers.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.FontMetrics;
import java.awt.geom.AffineTransform;
import java.text.NumberFormat;

public final class TextUtils {
	
	/**
	 * getNumberInstance uses the default locale, so grouping and decimal separators follow it;
	 * 1234.5 formats as "1,234.50" under a US locale.
	 */
	public static final NumberFormat TWO_DECIMAL_STRING = NumberFormat.getNumberInstance();
	public static final NumberFormat ONE_DECIMAL_STRING = NumberFormat.getNumberInstance();
	public static final NumberFormat NO_DECIMAL_STRING = NumberFormat.getNumberInstance();
	
    static {
        TWO_DECIMAL_STRING.setMinimumFractionDigits(2);
        TWO_DECIMAL_STRING.setMaximumFractionDigits(2);
        
        ONE_DECIMAL_STRING.setMinimumFractionDigits(1);
        ONE_DECIMAL_STRING.setMaximumFractionDigits(1);

        // With no fraction digits, rounding uses NumberFormat's default half-even mode, so 2.5
        // formats as "2" and 3.5 as "4".
        NO_DECIMAL_STRING.setMinimumFractionDigits(0);
        NO_DECIMAL_STRING.setMaximumFractionDigits(0);
    }
    
    /**
     * Holds a rotation of -90 degrees, which in Java2D's y-down space turns the x axis to point up
     * the screen.
     */
    private static AffineTransform AFF_TRANS = new AffineTransform();
    
    static {
        AFF_TRANS.rotate(Math.toRadians(-90.0));
    }

    public static String getLengthStringWithMeterUnit(final double length) {
        return TWO_DECIMAL_STRING.format(length) + " m";
    }

    /**
     * Defaults to two decimals, the same as the meter variant.
     */
    public static String getLengthStringWithCentimeterUnit(final double length) {
        return getLengthStringWithCentimeterUnit(length, false);
    }

    public static String getLengthStringWithCentimeterUnit(final double length, boolean oneDecimal) {
        String s = oneDecimal
                ? ONE_DECIMAL_STRING.format(length)
                : TWO_DECIMAL_STRING.format(length);
        return s + " cm";
    }

    /**
     * Shifts position up by the font descent, then adjusts by align. Zero adds half the font
     * height, a negative value is added as is, and a positive value adds the full height plus
     * align divided by scale. Example with descent 3 and height 16 at position 100: align 0 gives
     * 105, align -4 gives 93, align 8 at scale 2 gives 117.
     */
    public static int getAlignedPosition(final int position, final int align,
                                         final FontMetrics fm, final double scale) {
        int p = position - fm.getDescent();

        if (align == 0) {
            p += fm.getHeight() / 2;
        } else if (align < 0) {
            p += align;
        } else {
            p += fm.getHeight() + (int) (align/scale);
        }
        return p;
    }

}
