/*
 * Builds a Swing panel that shows one row of header cells above a grid of data cells, filling
 * their text and backgrounds from a data model and a header model. Both models get a notifier that
 * calls update, and the data model fires it on each in-range set or setBackground, so the cells
 * are refreshed from the models after every such change. The constructor fixes only contents, not
 * sizes. redraw has to be called once the panel has a real width and height, and it gives every
 * cell fixed preferred, minimum and maximum sizes.
 */
package com.quaviza.smrcalc.ui.table;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

public class SimpleTable extends JPanel {
	private SimpleTableDataModel data;
	private SimpleTableHeaderModel header;
	private SimpleTableDataCell[][] dataCells;
	private SimpleTableHeaderCell[] headerCells;

	/**
	 * Pixels taken off the first column and the header height in redraw, leaving room for cell
	 * borders.
	 */
	public final int BORDER_COMP = 2;

	public SimpleTable(int rows, int cols, String[][] data, String[] header,
			int[] headerSpan) {
		ChangeNotifier notifier = new ChangeNotifier() {
			public void contentChanged() {
				SimpleTable.this.update();
			}
		};

		this.data = new SimpleTableDataModel(rows, cols, notifier);
		this.header = new SimpleTableHeaderModel(cols, headerSpan, notifier);

		// The || short-circuits, so the header is not set up when the data is rejected. Either
		// failure ends construction with an exception.
		if (!this.data.setupData(data) || !this.header.setupHeader(header))
			throw new RuntimeException(
					"Malformed table data or table header, check their sizes.");

		this.dataCells = new SimpleTableDataCell[rows][cols];
		// There is one header cell per span entry, not per column, so a header cell can cover
		// several data columns.
		this.headerCells = new SimpleTableHeaderCell[headerSpan.length];

		JPanel tableContainer = new JPanel();
		tableContainer.setLayout(new BoxLayout(tableContainer,
				BoxLayout.PAGE_AXIS));

		JPanel rowContainer = new JPanel();
		rowContainer.setLayout(new BoxLayout(rowContainer, BoxLayout.LINE_AXIS));

		for (int i = 0; i < headerSpan.length; i++) {
			this.headerCells[i] = new SimpleTableHeaderCell();
			rowContainer.add(this.headerCells[i]);
		}

		tableContainer.add(rowContainer);

		for (int i = 0; i < rows; i++) {
			rowContainer = new JPanel();
			rowContainer.setLayout(new BoxLayout(rowContainer,
					BoxLayout.LINE_AXIS));

			for (int j = 0; j < cols; j++) {
				this.dataCells[i][j] = new SimpleTableDataCell();
				rowContainer.add(this.dataCells[i][j]);
			}

			tableContainer.add(rowContainer);
		}

		this.setLayout(new SpringLayout());
		this.add(tableContainer);
		// Fills the new cells with the values that setupData just stored.
		this.update();
	}

	public SimpleTableDataModel getDataModel() {
		return this.data;
	}

	public SimpleTableHeaderModel getHeaderModel() {
		return this.header;
	}

	public SimpleTableDataCell[][] getDataCells() {
		return dataCells;
	}

	public SimpleTableHeaderCell[] getHeaderCells() {
		return headerCells;
	}

	/**
	 * Copies every header and data value and background from the models into the cell components.
	 * The header loop runs over the span array, so its length has to match headerCells.
	 */
	public void update() {
		for (int i = 0; i < this.header.getSpan().length; i++) {
			this.headerCells[i].setContents(this.header.get(i));
			this.headerCells[i].setBackground(this.header.getBackground(i));
		}

		for (int i = 0; i < this.data.getRowCount(); i++) {
			for (int j = 0; j < this.data.getColCount(); j++) {
				this.dataCells[i][j].setContents(this.data.get(i, j));
				this.dataCells[i][j].setBackground(this.data.getBackground(i, j));
			}
		}
	}

	/**
	 * Splits the panel evenly and gives the division remainder to the first column. For width 403
	 * and 4 columns, colWidthRest is 100 and colWidthZero is 403-300=103. For height 250 and 4
	 * rows, dataHeight is 250/5=50 and headHeight is 250-200-2=48. The data model's constructor
	 * forbids zero rows or columns, so the divisions are safe from zero.
	 */
	public void redraw() {
		int colWidthRest = this.getWidth() / this.data.getColCount();
		int colWidthZero = this.getWidth()
				- (this.data.getColCount() - 1) * colWidthRest;
		int dataHeight = this.getHeight() / (this.data.getRowCount() + 1);
		int headHeight = this.getHeight() - this.data.getRowCount()
				* dataHeight - BORDER_COMP;

		for (int i = 0; i < this.header.getSpan().length; i++) {
			// A header cell's width is its span times the column width. With spans {1,3}, the
			// first header gets 103-2=101 and the second gets 300, which lines up with data
			// columns 101, 100, 100 and 100.
			int realColWidthZero = (colWidthZero * this.header.getSpan()[i])
									- BORDER_COMP;
			int realColWidthRest = (colWidthRest * this.header.getSpan()[i]);

			this.headerCells[i].setPreferredSize(new Dimension(
					(i == 0) ? realColWidthZero : realColWidthRest, headHeight));
			this.headerCells[i].setMinimumSize(new Dimension(
					(i == 0) ? realColWidthZero : realColWidthRest, headHeight));
			this.headerCells[i].setMaximumSize(new Dimension(
					(i == 0) ? realColWidthZero : realColWidthRest, headHeight));
		}

		for (int i = 0; i < this.data.getRowCount(); i++) {
			for (int j = 0; j < this.data.getColCount(); j++) {
				int realColWidthZero = colWidthZero - BORDER_COMP;
				int realColWidthRest = colWidthRest;

				this.dataCells[i][j].setPreferredSize(new Dimension(
						(j == 0) ? realColWidthZero : realColWidthRest, dataHeight));
				this.dataCells[i][j].setMinimumSize(new Dimension(
						(j == 0) ? realColWidthZero : realColWidthRest, dataHeight));
				this.dataCells[i][j].setMaximumSize(new Dimension(
						(j == 0) ? realColWidthZero : realColWidthRest, dataHeight));
			}
		}
	}

	/**
	 * Callback that the models invoke after their content changes.
	 */
	protected interface ChangeNotifier {
		public void contentChanged();
	}
}
