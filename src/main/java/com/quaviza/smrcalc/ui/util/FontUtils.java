/*
 * Switches a Graphics2D to a bold or bold-italic version of its current font, enlarged by
 * sizeIncrement points. It returns the previous font so the caller can restore it with setFont
 * afterwards.
 */
package com.quaviza.smrcalc.ui.util;

import java.awt.Font;
import java.awt.Graphics2D;

public class FontUtils {
	
	@Deprecated
	public static Font setBoldFont(final Graphics2D g, final int sizeIncrement) {
		Font old = g.getFont();
		g.setFont(new Font(old.getName(), Font.BOLD, old.getSize() + sizeIncrement));
		return old;
	}
	
	@Deprecated
	public static Font setBoldItalicFont(final Graphics2D g, final int sizeIncrement) {
		Font old = g.getFont();
		g.setFont(new Font(old.getName(), Font.BOLD | Font.ITALIC, old.getSize() + sizeIncrement));
		return old;
	}
}
