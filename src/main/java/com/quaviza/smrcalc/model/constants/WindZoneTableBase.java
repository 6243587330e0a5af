package com.quaviza.smrcalc.model.constants;

import com.quaviza.smrcalc.model.common.ERoofArea;
import com.quaviza.smrcalc.ui.messages.ErrorMessages;

/**
 * This component is realizing an abstract base item to implement tables
 * for the given windzone constants.
 * The difference of the implementation loading the given table in the
 * constructor therefore all can provide one table.
 * 
 */
public abstract class WindZoneTableBase {

	/**
	 * The table containing the definition of this windzone.
	 */
	protected final BuildingHeightEntry[] table;
	
	/**
	 * Initialization constructor
	 * 
	 * @param rows The table containing the definition of this windzone.
	 */
	public WindZoneTableBase(BuildingHeightEntry[] rows) {
		this.table = rows;
	}
	
	/**
	 * This function will do a table lookup for the given tupel of
	 * building height and roof area to receive the suck value.
	 * The first entry whose height exceeds the building height is used.
	 * 
	 * @param buildingHeight The building height of the building in question
	 * @param roofArea The roof are of the building in question
	 * @return The scheduled suck value 
	 */
	public double getSuckLoad(double buildingHeight, ERoofArea roofArea) {
		for (BuildingHeightEntry entry : table) {
			if (buildingHeight < entry.height) {
				for (RoofAreaEntry area : entry.areaEntries) {
					if (area.area == roofArea) {
						return area.suckLoad;
					}
				}
				throw new RuntimeException(
						ErrorMessages.ERROR_WZ_TABLE_LOOKUP_FAILED(buildingHeight, roofArea.toString()));
			}
		}
		throw new RuntimeException(
				ErrorMessages.ERROR_WZ_TABLE_LOOKUP_FAILED(buildingHeight, roofArea.toString()));
	}
	
	
	// ==== List of Definitions representing the table structure
	
	protected static class RoofAreaEntry {
		public ERoofArea area;
		public double suckLoad = 0D;
	}
	
	protected static class BuildingHeightEntry {
		public double height;
		public RoofAreaEntry[] areaEntries;
	}
	
	protected static RoofAreaEntry RAE(ERoofArea area, double suck) {
		RoofAreaEntry retVal = new RoofAreaEntry();
		retVal.area = area;
		retVal.suckLoad = suck;
		return retVal;
	}
	
	protected static BuildingHeightEntry BHE(double buildingHeightEntry, RoofAreaEntry[] areas) {
		BuildingHeightEntry retVal = new BuildingHeightEntry();
		retVal.height = buildingHeightEntry;
		retVal.areaEntries = areas;
		return retVal;
	}
}
