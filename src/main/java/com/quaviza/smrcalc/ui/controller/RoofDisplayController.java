/*
 * Keeps the roof and house-side schematic panels in step with the current roof model. On
 * construction and on each model swap it builds a painter for that model and hands the same
 * instance to both panels. Data changes only trigger repaints, and the chosen display type is kept
 * so each new painter starts with it.
 */
package com.quaviza.smrcalc.ui.controller;

import com.quaviza.smrcalc.model.ShedRoof;
import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.ui.forms.HouseSideDisplayPanelGUI;
import com.quaviza.smrcalc.ui.forms.RoofDisplayPanelGUI;
import com.quaviza.smrcalc.ui.painter.SchematicPainterBase;
import com.quaviza.smrcalc.ui.painter.ShedRoofSchematicPainter;

public class RoofDisplayController  extends DependentControllerBase {
	private final RoofDisplayPanelGUI roofDisplay;
	private final HouseSideDisplayPanelGUI houseDisplay;
	
	/**
	 * Applied to every newly built painter.
	 */
	private SchematicPainterBase.EDisplayType currentType = SchematicPainterBase.EDisplayType.TRUE_LENGTH;

	public RoofDisplayController(RoofDataController dataController, 
			RoofDisplayPanelGUI roofDisplay, HouseSideDisplayPanelGUI houseDisplay) {
		super(dataController);
		
		this.roofDisplay = roofDisplay;
		this.houseDisplay = houseDisplay;

		// The base constructor registers listeners but builds no painter, so the first one is made
		// here.
		updatePainters(dataController.getModel());
	}
	
	@Override
	public void modelChanged(RoofBase<?> oldModel, RoofBase<?> newModel) {
		// Moves the data listener and triggers a repaint before the painters are replaced.
		super.modelChanged(oldModel, newModel);
		
		updatePainters(newModel);
	}

	private void updatePainters(final RoofBase<?> newModel) {
		SchematicPainterBase<?> newPainter = null;
		
		// Only ShedRoof gets a painter; any other model leaves both panels with null.
		if (newModel instanceof ShedRoof) 
			newPainter = new ShedRoofSchematicPainter((ShedRoof)newModel);
		
		if (newPainter != null)
			newPainter.setDisplayType(currentType);
		roofDisplay.setPainter(newPainter);
		houseDisplay.setPainter(newPainter);
	}
	
	@Override
	public void roofDataChanged(RoofBase<?> theRoofData) {
		roofDisplay.repaint();
		houseDisplay.repaint();
	}

	public void setDisplayType(SchematicPainterBase.EDisplayType type) {
		// An unchanged type returns without repainting.
		if (type != currentType) {
			this.currentType = type;
			this.roofDisplay.setDisplayType(currentType);
			this.roofDisplay.repaint();
		}
	}
	
	public SchematicPainterBase.EDisplayType getDisplayType() {
		return currentType;
	}
}
