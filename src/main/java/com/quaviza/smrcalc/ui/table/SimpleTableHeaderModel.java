/*
 * Holds a table's header row for a fixed column count. A span array groups the columns into header
 * cells, and each entry also has a title and a background color. Every span must be at least one,
 * and the spans must add up to the column count. setupHeader takes one title per span, and each
 * setter reports its change through the shared notifier.
 */
package com.quaviza.smrcalc.ui.table;

import java.awt.Color;
import java.util.Arrays;

public class SimpleTableHeaderModel {
	private int cols;
	private int[] span;

	private String[] header;
	
	private SimpleTable.ChangeNotifier notifier;

	private Color DEFAULT_COLOR = new Color(235, 235, 235);
	private Color[] color;
	
	public SimpleTableHeaderModel(int cols,
			SimpleTable.ChangeNotifier notifier) {
		// By default each column gets its own header cell, with every span set to one. When cols
		// is below one, an empty array is passed instead, so the next constructor rejects the
		// count rather than the array creation failing.
		this(cols, (cols < 1) ? new int[0] : init(cols), notifier);
	}

	public SimpleTableHeaderModel(int cols, int[] span,
			SimpleTable.ChangeNotifier notifier) {
		this.cols = cols;
		this.span = span;

		this.notifier = notifier;

		if (cols < 1)
			throw new RuntimeException(
					"A col-size less than one is not allowed.");

		if (!check(span))
			throw new RuntimeException("Illegal amount of spanned header cols.");

		this.header = new String[cols];
		this.color = new Color[cols];
	}

	boolean setupHeader(String[] header) {
		if (header == null || header.length != this.span.length)
			return false;

		for (int i = 0; i < header.length; i++) {
			this.header[i] = header[i];
			// Every filled entry is reset to the default gray, so colors set earlier are dropped.
			this.color[i] = DEFAULT_COLOR;
		}
		
		return true;
	}

	public int getColCount() {
		return this.cols;
	}

	public String get(int col) {
		return check(col) ? this.header[col] : null;
	}

	public boolean set(int col, String header) {
		if (check(col)) {
			this.header[col] = header;
			this.notifier.contentChanged();
			return true;
		}

		return false;
	}

	public int[] getSpan() {
		return this.span;
	}

	public boolean setSpan(int[] span) {
		if (check(span) && span.length == this.span.length) {
			this.span = span;
			this.notifier.contentChanged();
			return true;
		} else
			return false;
	}
	
	public Color getBackground(int col) {
		return check(col) ? this.color[col] : null;
	}

	public boolean setBackground(int col, Color color) {
		if (check(col)) {
			this.color[col] = color;
			this.notifier.contentChanged();
			return true;
		}

		return false;
	}

	private boolean check(int col) {
		return !(col < 0 || col >= this.cols);
	}

	/**
	 * Example with cols 4: spans {2,1,1} pass, {2,2,1} fail because the sum is 5, and {0,4} fail
	 * because a span is below one.
	 */
	private boolean check(int[] span) {
		if (span == null || span.length < 1 || span.length > this.cols)
			return false;

		int sum = 0;
		for (int i = 0; i < span.length; i++) {
			if (span[i] < 1 || span[i] > this.cols)
				return false;

			sum += span[i];
		}

		if (sum != this.cols)
			return false;

		return true;
	}

	private static int[] init(int n) {
		int[] array = new int[n];
		Arrays.fill(array, 1);

		return array;
	}
}
