package com.quaviza.smrcalc.model.notify;

import com.quaviza.smrcalc.model.common.RoofBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of an abstract base item for a notifier informing the listeners
 * about changes of a roof instance and its data. The listener do have to be
 * connected and disconnected to avoid runtime problems.
 * 
 */
public abstract class RoofDataNotifierBase {

	// ==== FIELDS
	
	/**
	 * The lists of observers to be controlled 
	 */
	private final List<IRoofDataChangedListener> listeners = new ArrayList<IRoofDataChangedListener>();


	// ==== LISTENER MANAGEMENT
	
	/**
	 * Adds the given listener to the internal list of listeners exactly once.
	 *
	 *  @param listener The listener to be added.
	 */
	public final void addRoofDataChangedListener(IRoofDataChangedListener listener) {
		if (!this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	/**
	 * Removes the given listener from the list of listeners
	 * 
	 * @param listener The listener to be removed from the list.
	 */
	public final void removeRoofDataChangedListener(IRoofDataChangedListener listener) {
		this.listeners.remove(listener);
	}


	// ==== EVENT PROCESSING

	/**
	 * Internal protected method to called in case of a datachanged event.
	 * The method accepts the instance whose data have changed to optimize
	 * the update in the calling instances. 
	 */
	protected final void fireDataChanged(RoofBase<?> theRoof) {		
		for (IRoofDataChangedListener listener : this.listeners) {
			listener.roofDataChanged(theRoof);
		}
	}
}
