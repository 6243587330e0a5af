package com.quaviza.smrcalc.model.notify;

import com.quaviza.smrcalc.model.common.RoofBase;

/**
 * Interface for a component to be informed about changes in the roof data.
 * 
 */
public interface IRoofDataChangedListener {

	/**
	 * Notification about a roof data change including a reference to the
	 * changed data instance to be received as an optimized variant of
	 * partial update.
	 * 
	 * @param theRoof The roof instance containing the changed data
	 */
	void roofDataChanged(RoofBase<?> theRoof);
	
}
