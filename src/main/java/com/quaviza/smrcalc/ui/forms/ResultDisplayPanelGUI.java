/*
 * Panel holding a result table of 6 rows and 5 columns, whose first header spans two data columns.
 * setBounds stretches the table over the whole panel, and fitTable then splits that size into a
 * header height, a row height and column widths taken from fixed fractions. fitTable reads the
 * table's current size, so it only gives sensible values after the bounds have been set.
 */
package com.quaviza.smrcalc.ui.forms;

import com.quaviza.smrcalc.ui.table.SimpleTable;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ResultDisplayPanelGUI extends JPanel {
	private static final long serialVersionUID = 362085505359056641L;
	public final static String UNIT_kNm2 = "kN/m\u00B2";
	private final SimpleTable table;
	/**
	 * The fractions add up to 21/21; a width of 420 splits into 100, 60, 100, 80 and 80.
	 */
	private static final double[] columnFractions = {5 / 21.0, 3 / 21.0, 5 / 21.0, 4 / 21.0, 4 / 21.0};
	
	public ResultDisplayPanelGUI() {
		String[][] tableData = {new String[5], new String[5], new String[5], new String[5], new String[5], new String[5]};
		String[] tableHeader = {"Dachbereiche", UNIT_kNm2, "Hafte/m\u00B2", "Abstand"};
		int[] tableHeaderSpan = {2, 1, 1, 1};
		table = new SimpleTable(6, 5, tableData, tableHeader, tableHeaderSpan);
		table.setBorder(BorderFactory.createLineBorder(Color.black));
		setLayout(null);
		add(table);
	}
	
	public SimpleTable getTable() {
		return table;
	}
	
	public void fitTable() {
		final int BORDER_COMP = 2;
		int tableWidth = table.getWidth();
		int tableHeight = table.getHeight();

		// The header gets what is left after the data rows, minus the border allowance. For height
		// 140 and 6 rows: dataHeight = 140 / 7 = 20 and headHeight = 140 - 120 - 2 = 18.
		int dataHeight = tableHeight / (table.getDataModel().getRowCount() + 1);
		int headHeight = tableHeight - table.getDataModel().getRowCount() * dataHeight - BORDER_COMP;
		
		int[] colWidths = new int[table.getDataModel().getColCount()];

		int sum = 0;
		for (int col = 0; col < colWidths.length; col++) {
			colWidths[col] = (int)(tableWidth * columnFractions[col]);
			sum += colWidths[col];
		}
		// Truncation leftovers and the 2-pixel border allowance go to the first column. For width
		// 421 the truncated widths sum to 420, so column 0 becomes 100 + (421 - 420 - 2) = 99.
		colWidths[0] += tableWidth - sum - BORDER_COMP;
		for (int col = 0; col < table.getHeaderModel().getSpan().length; col++) {
			// Header 0 spans data columns 0 and 1; every later header k sits over data column k +
			// 1.
			int colWidth = (col == 0) ? colWidths[0] + colWidths[1] : colWidths[col + 1];
			table.getHeaderCells()[col].setPreferredSize(new Dimension(colWidth, headHeight));
			table.getHeaderCells()[col].setMinimumSize(new Dimension(colWidth, headHeight));
			table.getHeaderCells()[col].setMaximumSize(new Dimension(colWidth, headHeight));
		}
		for (int col = 0; col < table.getDataModel().getColCount(); col++) {
			for (int row = 0; row < table.getDataModel().getRowCount(); row++) {
				table.getDataCells()[row][col].setPreferredSize(new Dimension(colWidths[col], dataHeight));
				table.getDataCells()[row][col].setMinimumSize(new Dimension(colWidths[col], dataHeight));
				table.getDataCells()[row][col].setMaximumSize(new Dimension(colWidths[col], dataHeight));
			}
		}
	}
	
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		table.setBounds(0, 0, w, h);
	}

}
