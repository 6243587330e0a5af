/*
 * Base for controllers that follow whichever roof model the data controller holds, moving their
 * data-change listener to each new model and replaying a data change so subclasses refresh.
 */
package com.quaviza.smrcalc.ui.controller;

import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.model.notify.IRoofDataChangedListener;

public abstract class DependentControllerBase implements IRoofDataModelChangedListener, IRoofDataChangedListener {
	protected final RoofDataController dataController;

	public DependentControllerBase(RoofDataController dataController) {
		this.dataController = dataController;
		// Runs before any subclass constructor body, so overrides of initialize cannot rely on
		// subclass fields.
		this.initialize();
	}

	protected void initialize() {
		this.dataController.addModelChangedListener(this);
		this.dataController.getModel().addRoofDataChangedListener(this);
	}

	@Override
	public void modelChanged(RoofBase<?> oldModel, RoofBase<?> newModel) {
		if(oldModel != null) {
			oldModel.removeRoofDataChangedListener(this);
		}
		newModel.addRoofDataChangedListener(this);
		this.roofDataChanged(newModel);
	}
}
