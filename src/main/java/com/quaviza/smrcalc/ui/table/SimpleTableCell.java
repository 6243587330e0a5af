/*
 * Lets callers read and replace the text a table cell displays.
 */
package com.quaviza.smrcalc.ui.table;

public interface SimpleTableCell {
	public String getContents();

	public void setContents(String contents);
}
