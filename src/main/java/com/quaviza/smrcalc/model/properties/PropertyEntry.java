package com.quaviza.smrcalc.model.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Class to handle one property entry as of the structure of a
 * properties file. All string values corresponding to a property
 * are put into the list and will get the numbers by the internal
 * getters and setters implicit. The type and name of the entry
 * will get implicitly stored in the fields.
 * 
 */
public class PropertyEntry {
	
	/**
	 * The type of a defined property
	 */
	private String type;
	
	/**
	 * The name of a defined property
	 */
	private String name;
	
	/**
	 * The list of values corresponding to the values of the named property
	 */
	private List<String> values;

	
	// ==== CONSTRUCTOR
	
	/**
	 * Initialization constructor just taking the type, name and value(s) of a property to
	 * be stored within this current instance. 
	 * 
	 * @param type The type of the current property
	 * @param name The name of the current property
	 * @param values The values corresponding to the current property
	 */
	public PropertyEntry(String type, String name, String... values) {
		// Goes through the setters so the values are copied into a growable list; a null values
		// array throws a NullPointerException in Arrays.asList.
		this.setType(type);
		this.setName(name);
		this.setValues(values);
	}

	
	// ==== PROPERTIES
	
	/**
	 * Getter for the type of this current property 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Setter for the type of this current property 
	 */
	public void setType(String data) {
		this.type = data;
	}
	
	/**
	 * Getter for the name of this current property 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setter for the name of this current property 
	 */
	public void setName(String data) {
		this.name = data;
	}

	/**
	 * Getter for the values of this current property 
	 */
	public List<String> getValues() {
		// Returns the live list, so changes made through it alter this entry, its equality and its
		// hash code.
		return values;
	}

	/**
	 * Setter for the values of this current property 
	 */
	public void setValues(String... data) {
		// copied into a growable list so that addValue works
		this.values = new ArrayList<String>(Arrays.asList(data));
	}
	
	/**
	 * Gives the value of the property at the given index position.
	 * 
	 * @param index The given index to retrieve the value for.
	 * 
	 * @return The value at the given index position.
	 */
	public String getValue(int index) {
		return this.values.get(index);
	}

	/**
	 * Adds the given string value to the collection of values.
	 * 
	 * @param data The value to be added to the list of values.
	 */
	public void addValue(String data) {
		this.values.add(data);
	}
	
	/**
	 * Sets the given string value to the identified index position.
	 * 
	 * @param index The index of the value to be set
	 * @param data The value to be set
	 */
	public void setValue(int index, String data) {
		// Replaces an existing position only; the index must be below the current size, and
		// addValue grows the list.
		this.values.set(index, data);
	}

	
	// ==== OPERATIONS
	
	/**
	 * Overriding the default for the equality test.
	 */
	public boolean equals(Object object) {
		if (object instanceof PropertyEntry) {
			PropertyEntry other = (PropertyEntry)object;
			// Type and name of this instance must be non-null here; values are compared element by
			// element, so their order matters.
			if (
					this.type.equals(other.type)     &&
					this.name.equals(other.name)     &&
					this.values.equals(other.values)
			) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Overriding the default hash code to match the equality test.
	 */
	public int hashCode() {
		// Built from the same three fields as equals; an entry changed while held in a hash set
		// can no longer be found.
		return Objects.hash(this.type, this.name, this.values);
	}
	
	/**
	 * For proper output needs the default is overridden.
	 * 
	 * @return The string representation of this entry.
	 */
	public String toString() {
		// Example: type "int", name "a.b" and values 1 and 2 give "<int> a.b = [1, 2]".
		return "<" + this.type + "> " + this.name + " = " + this.values;
	}
}
