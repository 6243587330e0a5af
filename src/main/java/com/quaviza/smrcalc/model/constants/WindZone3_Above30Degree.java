package com.quaviza.smrcalc.model.constants;

import com.quaviza.smrcalc.model.common.ERoofArea;

/**
 * Implementation of the windzone table for cases with a 3
 * windzone and a roof angle above 30 degree.
 * 
 */
final class WindZone3_Above30Degree extends WindZoneTableBase{

	private static final BuildingHeightEntry[] TABLE = {
		BHE(100D, new RoofAreaEntry[] {
			RAE(ERoofArea.F_HIGH, 6.19),
			RAE(ERoofArea.F,      3.87),
			RAE(ERoofArea.G,      5.16),
			RAE(ERoofArea.H,      3.1),
			RAE(ERoofArea.J,      3.35)
		})
	};
	
	/**
	 * Default Constructor
	 */
	public WindZone3_Above30Degree() {
		super(TABLE);
	}
}
