package com.quaviza.smrcalc.model.license;

import java.util.HashMap;
import java.util.Map;

/**
 * Mapping class for retrieving easy the relations of strings for the data declaration and common
 * used properties. Further it is realizing a formatting helper to create an optimal representation
 * according to a given set of keys and in-memory length.
 * 
 */
public class LicenseData {
	
	/**
	 * An emumeration to define the complete list for the relation mapping and to be
	 * informed about the properties of the diverse entries. Each keys has the
	 * regular enumeration magic mapping the given values and referencing a
	 * fixed default name.
	 * 
	 */
	public enum Item {
		
		ALLOWEDDEVICES  (false, false),
		ACTIVATIONDATE  (false, false),
		EXPIRATIONDATE  (false, false),
		LEGALEXTENT     (false, false),
		LEGALGROUPS     (false, false),
		LEGALSCOPES     (false, false),
		REFERENCE       (false, false),
		
		COMPANY         (true,  false),
		BUSINESS        (true,  false),
		GENDER          (false, false),
		FIRSTNAME       (false, false),
		LASTNAME        (false, false),
		BIRTHDAY        (false, false),
		SUBADDRESS      (false, true),
		KEYADDRESS      (false, true),
		COUNTRY         (false, false),
		ZIP             (false, false),
		CITY            (false, false),
		
		TEL             (true, false),
		FAX             (true, false),
		MAIL            (true, false),
		WEB             (true, false),
		
		KEY             (false, false),
		SIGN            (false, false);
		
		private boolean omittable;
		private boolean blankable;
		
		private Item(boolean omittable, boolean blankable) {
			this.omittable = omittable;
			this.blankable = blankable;
		}
		
		public boolean isOmittable() {		
			return this.omittable;
		}
		
		public boolean isBlankable() {
			return this.blankable;
		}
		
		public String toString() {
			String omi = (omittable ? "omittable" : "");
			String bla = (blankable ? "blankable" : "");
			
			return this.name() + "(" + omi +
					                   (omittable && blankable ? ", " : "") +
			                           bla + ")";
		}
	};
	
	
	// ==== Map instance representing the mapping between the keys and its values
	
	private final Map<Item, String> map;
	
	
	// ==== Constructor
	
	/**
	 * Constructor for initialization of a license data instance via the given parameter.
	 * 
	 * @param hasCompany For mapping indicating the entry of the "company" field
	 * @param hasBusiness For mapping indicating the entry of the "business" field 
	 * @param hasTel For mapping indicating the entry of the "telephone" field
	 * @param hasFax For mapping indicating the entry of the "fax" field
	 * @param hasMail For mapping indicating the entry of the "mail" field
	 * @param hasWeb For mapping indicating the entry of the "web" field
	 * @param values A vararg list of the values to be set in the given order
	 */
	public LicenseData(
			boolean hasCompany,
			boolean hasBusiness,
			boolean hasTel,
			boolean hasFax,
			boolean hasMail,
			boolean hasWeb,
			String... values) {
		
		// internal variables
		int index = 0;
		
		// create map initially
		map = new HashMap<Item, String>();
		
		// set commonly used values
		this.map.put(Item.ALLOWEDDEVICES, values[index++]);
		this.map.put(Item.ACTIVATIONDATE, values[index++]);
		this.map.put(Item.EXPIRATIONDATE, values[index++]);
		this.map.put(Item.LEGALEXTENT, values[index++]);
		this.map.put(Item.LEGALGROUPS, values[index++]);
		this.map.put(Item.LEGALSCOPES, values[index++]);
		this.map.put(Item.REFERENCE, values[index++]);
		
		// put customized values
		if (hasCompany) {
			this.map.put(Item.COMPANY, values[index++]);
		}
		if (hasBusiness) {
			this.map.put(Item.BUSINESS, values[index++]);
		}
		this.map.put(Item.GENDER, values[index++]);
		this.map.put(Item.FIRSTNAME, values[index++]);
		this.map.put(Item.LASTNAME, values[index++]);
		this.map.put(Item.BIRTHDAY, values[index++]);
		this.map.put(Item.SUBADDRESS, values[index++]);
		this.map.put(Item.KEYADDRESS, values[index++]);
		this.map.put(Item.COUNTRY, values[index++]);
		this.map.put(Item.ZIP, values[index++]);
		this.map.put(Item.CITY, values[index++]);
		
		// put contact values
		if (hasTel) {
			this.map.put(Item.TEL, values[index++]);
		}
		if (hasFax) {
			this.map.put(Item.FAX, values[index++]);
		}
		if (hasMail) {
			this.map.put(Item.MAIL, values[index++]);
		}
		if (hasWeb) {
			this.map.put(Item.WEB, values[index++]);
		}
		
		// set final values		
		this.map.put(Item.KEY, values[index++]);
		this.map.put(Item.SIGN, values[index++]);
	}

	
	// ==== Operations for public interface
	
	/**
	 * Informs about the existence of an item within the map value.
	 * @param key The given key
	 * @return <code>true</code> in case of an existing key, otherwise <code>false</code>
	 */
	public boolean has(Item key) {
		return map.containsKey(key); 
	}
	
	/**
	 * Informs about the empty state of an item within the map value.
	 * @param key The given key
	 * @return <code>true</code> in case of an empty key, otherwise <code>false</code>
	 */
	public boolean empty(Item key) {
		if (map.containsKey(key)) {
			if (map.get(key).length() < 1) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Retrieves the instance of the mapping value for a given key.
	 * 
	 * @param key The key to look-up the value for mapping.
	 * 
	 * @return The value retrieved within the call.
	 */
	public String get(Item key) {
		return this.map.get(key);
	}
	
	/**
	 * Formats result representing the mapping of the given set of given
	 * keys in order. This means in case of a maximum length given for
	 * the result this will be applied during the processing.
	 * 
	 * @param length The maximum length of the result
	 * 
	 * @param items The items to be formatted in order to create the result.
	 * 
	 * @return The final result corresponding to the items set in order.
	 */
	public String format(int length, Item... items) {
		StringBuilder builder = new StringBuilder();
		
		for (int i=0; i<items.length; i++) {
			builder.append(this.get(items[i]));
			if (i < items.length -1) {
				builder.append(' ');
			}
		}

		if (builder.length() > length && length > 3) {
			return builder.toString().substring(0, length -3) + "...";
		} else {
			return builder.toString();
		}
	}
}
