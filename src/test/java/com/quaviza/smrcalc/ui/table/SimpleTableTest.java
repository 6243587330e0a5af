/*
 * Checks that the table's data and header models accept writes only inside their bounds, and that
 * header spans must fit the column count.
 */
package com.quaviza.smrcalc.ui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The bounds of the result table's data and header models.
 */
class SimpleTableTest {

	/**
	 * Two rows of three empty cells, matching the 2 × 3 tables built below.
	 */
	private static final String[][] DATA = {new String[3], new String[3]};

	@Test
	void setInsideTheTableShowsTheTextAndOutsideIsRefused() {
		SimpleTable table = new SimpleTable(2, 3, DATA, new String[] {"A", "B"}, new int[] {2, 1});
		SimpleTableDataModel data = table.getDataModel();

		// set returns true and shows the text in the cell. Row 2, column 3 and row -1 lie outside
		// the 2 × 3 table, and header index 3 lies outside its cells, so each of those returns
		// false.
		assertTrue(data.set(1, 2, "x"));
		assertEquals("x", table.getDataCells()[1][2].getContents());
		assertFalse(data.set(2, 0, "y"));
		assertFalse(data.set(0, 3, "y"));
		assertFalse(data.set(-1, 0, "y"));
		assertFalse(table.getHeaderModel().set(3, "C"));
	}

	@Test
	void headerSpanMustAddUpToTheColumnCount() {
		// Spans of 1 + 1 = 2 do not cover three columns, so construction throws.
		assertThrows(RuntimeException.class, () -> new SimpleTable(2, 3, DATA, new String[] {"A", "B"}, new int[] {1, 1}));

		// the table has a header cell for each entry of its first span
		SimpleTable table = new SimpleTable(2, 3, DATA, new String[] {"A", "B"}, new int[] {2, 1});
		// Three spans of 1 add up to 3 yet are refused, while after update the two-entry span {1,
		// 2} is accepted.
		assertFalse(table.getHeaderModel().setSpan(new int[] {1, 1, 1}));
		table.update();
		assertTrue(table.getHeaderModel().setSpan(new int[] {1, 2}));
	}
}
