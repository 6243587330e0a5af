/*
 * Fills the result table from the roof model supplied by the data controller. Each refresh blanks
 * every cell and resets backgrounds to white, then, only for a ShedRoof, writes one row per
 * adhesion category in enum order.
 */
package com.quaviza.smrcalc.ui.controller;

import com.quaviza.smrcalc.model.ShedRoof;
import com.quaviza.smrcalc.model.common.AdhesionResult;
import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.ui.forms.ResultDisplayPanelGUI;
import com.quaviza.smrcalc.ui.messages.ShedMessages;
import com.quaviza.smrcalc.ui.table.SimpleTableDataModel;
import com.quaviza.smrcalc.ui.util.TextUtils;

import java.awt.Color;

public class RoofResultController extends DependentControllerBase {
	private final ResultDisplayPanelGUI theGUI;
	
	public RoofResultController(ResultDisplayPanelGUI theGUI, RoofDataController dataController) {
		super(dataController);
		this.theGUI = theGUI;

		// Fills the table once with the current model, since no change has been reported yet.
		this.roofDataChanged(dataController.getModel());
	}

	@Override
	public void roofDataChanged(RoofBase<?> theRoofData) {		
		this.clearAllGUIFields();
		
		if (theRoofData instanceof ShedRoof) {
			this.applyShedRoofResults((ShedRoof)theRoofData);
		}
	}

	private void applyShedRoofResults(ShedRoof shed) {
		int row = 0;
		for (ShedRoof.ECategory cat: ShedRoof.ECategory.values()) {
			applyRowData(row++, ShedMessages.SHED_MESSAGES.category(cat), shed.getAdhesionResult(cat));
		}
	}

	private void applyRowData(int row, String sCat, AdhesionResult result) {
		SimpleTableDataModel tData = this.theGUI.getTable().getDataModel();
		tData.set(row, 0, sCat);
		tData.set(row, 1, result.getArea().toString());
		// Column 1 shows the area as text, with the area's own colour as cell background.
		tData.setBackground(row, 1, result.getArea().toColor());
		// Columns 2 to 4 hold a computed value only in selected rows; all other cells in those
		// columns show the text DEMO.
		if (row == 0 || row == 5) {
			tData.set(row, 2, TextUtils.TWO_DECIMAL_STRING.format(result.getSuckLoad()) + " " + ResultDisplayPanelGUI.UNIT_kNm2);
		} else {
			tData.set(row, 2, "DEMO");
		}
		if (row == 2 || row == 3) {
			tData.set(row, 3, TextUtils.TWO_DECIMAL_STRING.format(result.getAdhesions()) + " St.");
		} else {
			tData.set(row, 3, "DEMO");
		}
		if (row == 1 || row == 4) {
			// The distance is divided by 10 for display in cm, e.g. 250 becomes 25.
			tData.set(row, 4, TextUtils.ONE_DECIMAL_STRING.format(result.getAdhesionDistance() / 10.0) + " cm");
		} else {
			tData.set(row, 4, "DEMO");
		}
	}

	private void clearAllGUIFields() {
		SimpleTableDataModel tData = this.theGUI.getTable().getDataModel();
		for (int i = 0; i < tData.getRowCount(); i++) {
			for (int j = 0; j < tData.getColCount(); ++j) {
				tData.set(i, j, null);
				tData.setBackground(i, j, Color.white);
			}
		}
	}
}
