package com.quaviza.smrcalc.model.constants;

import com.quaviza.smrcalc.model.common.ERoofArea;

/**
 * Implementation of the windzone table for cases with a 3
 * windzone and a roof angle of 30 degree or below.
 * 
 */
final class WindZone3_30DegreeAndBelow extends WindZoneTableBase{

	private static final BuildingHeightEntry[] TABLE = {
		BHE(100D, new RoofAreaEntry[] {
			RAE(ERoofArea.F_HIGH, 7.48),
			RAE(ERoofArea.F,      6.45),
			RAE(ERoofArea.G,      5.16),
			RAE(ERoofArea.H,      3.1),
			RAE(ERoofArea.J,      3.87)
		})
	};
	
	/**
	 * Default Constructor
	 */
	public WindZone3_30DegreeAndBelow() {
		super(TABLE);
	}
}
