package com.quaviza.smrcalc.model.constants;

/**
 * Helper to provide the windone tables retrieving the correct one by
 * a given roof angle and windzone.
 * 
 */
public final class WindZoneTables {

	private WindZoneTables() {
		// no instantiable
	}

	private static final WindZoneTableBase[] TABLES = {
		null, null, // windzone 1, not yet
		null, null, // windzone 2, not yet
		new WindZone3_30DegreeAndBelow(), new WindZone3_Above30Degree(),
	};
	
	/**
	 * Function for retrieving the correct table for a given angle and wind zone.
	 * 
	 * @param roofAngle The angle to select the table for.
	 * @param windZone The wind zone to select the table for.
	 * 
	 * @return The scheduled wind zone table.
	 */
	public static WindZoneTableBase getWindzoneTable(double roofAngle, int windZone) {
		int index = 2 * (windZone -1);
		if (roofAngle > 30D) {
			index++;
		}
		return TABLES[index];
	}
}
