/*
 * Holds a fixed-size grid of strings and background colors for one table. Reads outside the grid
 * return null and writes outside return false. In-range writes call the notifier so that the
 * owning table refreshes its cells.
 */
package com.quaviza.smrcalc.ui.table;

import java.awt.Color;

public class SimpleTableDataModel {
	private int rows;
	private int cols;

	private String[][] data;

	private SimpleTable.ChangeNotifier notifier;

	private Color DEFAULT_COLOR = Color.white;
	private Color[][] color;

	public SimpleTableDataModel(int rows, int cols,
			SimpleTable.ChangeNotifier notifier) {
		this.rows = rows;
		this.cols = cols;

		this.notifier = notifier;

		// The fields are assigned before this check, but a failure throws, so no model with zero
		// rows or columns is ever returned.
		if (rows < 1 || cols < 1)
			throw new RuntimeException(
					"A row-size or a col-size less than one is not allowed.");

		this.data = new String[rows][cols];
		this.color = new Color[rows][cols];
	}

	/**
	 * Returns false on a null array, a wrong row count, or any null or wrong-length row. Rows
	 * copied before a bad one stay copied. It resets every color to white and does not call the
	 * notifier.
	 */
	boolean setupData(String[][] data) {
		if (data == null || data.length != this.rows)
			return false;

		for (int i = 0; i < data.length; i++) {
			if (data[i] == null || data[i].length != this.cols)
				return false;

			for (int j = 0; j < data[i].length; j++) {
				this.data[i][j] = data[i][j];
				this.color[i][j] = DEFAULT_COLOR;
			}
		}

		return true;
	}

	public int getRowCount() {
		return this.rows;
	}

	public int getColCount() {
		return this.cols;
	}

	public String get(int row, int col) {
		return check(row, col) ? this.data[row][col] : null;
	}

	public boolean set(int row, int col, String data) {
		if (check(row, col)) {
			this.data[row][col] = data;
			this.notifier.contentChanged();
			return true;
		}

		return false;
	}

	public Color getBackground(int row, int col) {
		return check(row, col) ? this.color[row][col] : null;
	}

	public boolean setBackground(int row, int col, Color color) {
		if (check(row, col)) {
			this.color[row][col] = color;
			this.notifier.contentChanged();
			return true;
		}

		return false;
	}

	/**
	 * Bounds are inclusive at zero and exclusive at rows and cols.
	 */
	private boolean check(int row, int col) {
		return !(row < 0 || row >= this.rows || col < 0 || col >= this.cols);
	}
}
