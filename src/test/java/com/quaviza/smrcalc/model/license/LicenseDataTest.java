/*
 * Checks LicenseData.format, which joins the chosen items with single spaces and cuts the result
 * to the given length.
 */
package com.quaviza.smrcalc.model.license;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quaviza.smrcalc.model.license.LicenseData.Item;

import org.junit.jupiter.api.Test;

/**
 * Formatting of the licence holder's data for the licence panel.
 */
class LicenseDataTest {

	@Test
	void formatJoinsTheItemsWithSpacesAndCutsThemToTheLength() {
		LicenseData data = new LicenseData(false, false, false, false, false, false,
				"1", "", "", "", "", "", "",
				"Herr", "Max", "Mustermann", "", "", "Musterstraße 1", "DE", "12345", "Musterstadt",
				"", "");

		assertEquals("Herr Max Mustermann", data.format(30, Item.GENDER, Item.FIRSTNAME, Item.LASTNAME));
		// The joined text has 19 characters; at a length of 13 it keeps the first 10 and adds
		// three dots, making 13 in all.
		assertEquals("Herr Max M...", data.format(13, Item.GENDER, Item.FIRSTNAME, Item.LASTNAME));
	}
}
