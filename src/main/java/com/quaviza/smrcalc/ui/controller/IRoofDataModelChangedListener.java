package com.quaviza.smrcalc.ui.controller;

import com.quaviza.smrcalc.model.common.RoofBase;

/**
 * Listener interface to get notified of changes of the roof model
 */
public interface IRoofDataModelChangedListener {
	void modelChanged(RoofBase<?> oldModel, RoofBase<?> newModel);
}
