package com.quaviza.smrcalc.model.properties;

/**
 * Class/library for properties representing the commonly required
 * instance definitions.
 * 
 */
public class PropertyUtils {
	
	// ==== EXTENDED CHARACTERS

	/** Extended character for typography of a left bent chevron double quote */
	public static final String LQ = "\u00ab";
	
	/** Extended character for typography of a right bent chevron double quote */
	public static final String RQ = "\u00bb";

	
	// ==== Constructor
	
	/**
	 * Reservation of the default constructor to ensure non-instantiability.
	 */
	private PropertyUtils() {
	}

	
	// ==== GENERIC CLASSES

	/**
	 * Generic implementation for a pair to be used in tuple entries. 
	 * 
	 * @param <Head> The first type of the pair
	 * @param <Tail> The second type of the pair
	 */
	public static class Pair<Head, Tail> {
		private Head head;
		private Tail tail;
		
		public Pair(Head head, Tail tail) {
			this.setHead(head);
			this.setTail(tail);
		}
		
		public Head getHead() {
			return this.head;
		}
		
		public void setHead(Head data) {
			this.head = data;
		}

		public Tail getTail() {
			return this.tail;
		}
		
		public void setTail(Tail data) {
			this.tail = data;
		}
		
		public boolean equals(Object object) {
			if (object instanceof Pair) {
				Pair<?, ?> other = (Pair<?, ?>)object;
				if (
						this.head.equals(other.head)  &&
						this.tail.equals(other.tail)
				) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		
		public String toString() {
			return "(" + this.head.toString() + ", " + this.tail.toString() + ")";
		}
	}
}
