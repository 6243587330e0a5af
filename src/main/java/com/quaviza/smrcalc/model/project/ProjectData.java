package com.quaviza.smrcalc.model.project;

/**
 * Data container holding the descriptive data of a project: the building,
 * its address, the date and any notes. It is put into the project container
 * beside the roof data and is shown and edited in the project data panel.
 * 
 */
public final class ProjectData implements IProjectData {

	// ==== LOCAL FIELDS

	/**
	 * The name of the building project ("Bauvorhaben").
	 */
	private String building = "";

	/**
	 * The street address of the building ("Strasse").
	 */
	private String address = "";

	/**
	 * The postal code and city of the building ("PLZ Ort").
	 */
	private String postalCodeAndCity = "";

	/**
	 * The date of the project ("Datum").
	 */
	private String date = "";

	/**
	 * Additional notes on the project ("Anmerkungen").
	 */
	private String notes = "";


	// ==== PROPERTIES

	/**
	 * Getter for the name of the building project
	 */
	public String getBuilding() {
		return this.building;
	}

	/**
	 * Setter for the name of the building project
	 */
	public void setBuilding(String building) {
		this.building = building;
	}

	/**
	 * Getter for the street address of the building
	 */
	public String getAddress() {
		return this.address;
	}

	/**
	 * Setter for the street address of the building
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Getter for the postal code and city of the building
	 */
	public String getPostalCodeAndCity() {
		return this.postalCodeAndCity;
	}

	/**
	 * Setter for the postal code and city of the building
	 */
	public void setPostalCodeAndCity(String postalCodeAndCity) {
		this.postalCodeAndCity = postalCodeAndCity;
	}

	/**
	 * Getter for the date of the project
	 */
	public String getDate() {
		return this.date;
	}

	/**
	 * Setter for the date of the project
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Getter for the notes on the project
	 */
	public String getNotes() {
		return this.notes;
	}

	/**
	 * Setter for the notes on the project
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}
}
