/*
 * Keeps the roof input panel and the current project's roof model in step. The constructor fills
 * the panel from the model first and only then registers itself on the formatted fields and combo
 * boxes. After that, each edited value or combo selection is written into whichever roof model the
 * project holds when the event arrives. setProject refills the panel and passes the old and new
 * model to registered listeners.
 */
package com.quaviza.smrcalc.ui.controller;

import com.quaviza.smrcalc.model.ShedRoof;
import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.model.project.Project;
import com.quaviza.smrcalc.ui.forms.RoofDataPanelGUI;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class RoofDataController implements PropertyChangeListener, ActionListener {
	private Project project;
	
	private final RoofDataPanelGUI theGUI;
	
	private final List<IRoofDataModelChangedListener> listeners = new ArrayList<>();
	
	/**
	 * Registered on the global focus manager, so it selects the text of any JTextField that gains
	 * permanent focus, not only this panel's. invokeLater runs the selection after the current
	 * focus event has been handled.
	 */
	private final PropertyChangeListener focusSelectsAll = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent e) {
			if (e.getNewValue() instanceof JTextField) {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						JTextField textField = (JTextField) e.getNewValue();
						textField.selectAll();
					}
				});
			}
		}
	};
	
	public RoofDataController(Project project, RoofDataPanelGUI panel) {
		this.project = project;
		
		this.theGUI = panel;
		// Runs before the listeners below are added, so filling the fields does not call back into
		// propertyChange or actionPerformed.
		pushModelDataToGUI();
		
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner",
				this.focusSelectsAll);

		// register listeners
		this.theGUI.getRoofAngle().addPropertyChangeListener("value", this);
		this.theGUI.getCullisLength().addPropertyChangeListener("value", this);
		this.theGUI.getGableWidth().addPropertyChangeListener("value", this);
		this.theGUI.getRidgeHeight().addPropertyChangeListener("value", this);
		this.theGUI.getBandWidth().addPropertyChangeListener("value", this);
		this.theGUI.getFoldLoss().addPropertyChangeListener("value", this);
		this.theGUI.getRidgeLengthTextField().addPropertyChangeListener("value", this);
		
		this.theGUI.getWindZone().addActionListener(this);
		this.theGUI.getMetalType().addActionListener(this);
		this.theGUI.getBaseStickLoad().addActionListener(this);
		this.theGUI.getRoofType().addActionListener(this);
	}

	private void pushModelDataToGUI() {
		RoofBase<?> model = this.project.getRoofData(); 
		
		// Only a ShedRoof has a combo entry (index 0); any other roof gets -1, which leaves the
		// combo with no selection.
		int index = -1;
		if (model instanceof ShedRoof)
			index = 0;
		this.theGUI.getRoofType().setSelectedIndex(index);

		this.theGUI.getRoofAngle().setValue(model.getRoofAngleDegree());
		this.theGUI.getRoofAngle().setEditable(true);
		this.theGUI.getAngleLabel().setEnabled(true);
		this.theGUI.getCullisLength().setValue(model.getCullisLength());
		this.theGUI.getGableWidth().setValue(model.getGableLength());
		this.theGUI.getRidgeHeight().setValue(model.getRidgeHeight());
		this.theGUI.getBandWidth().setValue(model.getBandWidth());
		this.theGUI.getFoldLoss().setValue(model.getFoldLoss());

		this.updateCoverWidthAndFoldLossFactor(model);

		// Wind zones are 1-based in the model and 0-based in the combo, e.g. zone 2 selects index
		// 1; actionPerformed adds the 1 back.
		this.theGUI.getWindZone().setSelectedIndex(model.getWindZone() - 1);
		this.theGUI.getMetalType().setSelectedItem(model.getMetalType());
		// Only 0.6 selects the second entry; any other stored load shows as the first entry, which
		// actionPerformed maps to 0.4.
		this.theGUI.getBaseStickLoad().setSelectedIndex((model.getBaseStickLoad() == 0.6) ? 1 : 0);
		
		// Ridge length is not read from the model: the field is fixed at 6.0 and made read-only.
		this.theGUI.getRidgeLengthTextField().setValue(6.0);
		this.theGUI.getRidgeLengthTextField().setEditable(false);
		this.theGUI.getRidgeLengthLabel().setEnabled(false);
	}
	
	/**
	 * Cover width and fold loss factor are computed by the model, so they are refreshed after band
	 * width or fold loss changes.
	 */
	private void updateCoverWidthAndFoldLossFactor(RoofBase<?> model) {
		this.theGUI.getCoverWidth().setValue(model.getCoverWidth());
		this.theGUI.getFoldLossFactor().setValue(model.getFoldLossFactor());
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object src = evt.getSource();
		RoofBase<?> model = this.project.getRoofData();
		
		if (src == theGUI.getRoofAngle()) {
			double ra = ((Number)theGUI.getRoofAngle().getValue()).doubleValue();
			model.setRoofAngle(ra);
			// The model may store a different angle than the one entered; the field is then reset
			// to the stored value. That setValue fires another event, which finds the values equal
			// and stops.
			if (ra != model.getRoofAngleDegree())
				theGUI.getRoofAngle().setValue(model.getRoofAngleDegree());
		} else if (src == theGUI.getCullisLength()) {
			model.setCullisLength(((Number)theGUI.getCullisLength().getValue()).doubleValue());
		} else if (src == theGUI.getGableWidth()) {
			model.setGableLength(((Number)theGUI.getGableWidth().getValue()).doubleValue());
		} else if (src == theGUI.getRidgeHeight()) {
			double rh = ((Number)theGUI.getRidgeHeight().getValue()).doubleValue();
			model.setRidgeHeight(rh);
			if (rh != model.getRidgeHeight())
				theGUI.getRidgeHeight().setValue(model.getRidgeHeight());
		} else if (src == theGUI.getBandWidth()) {
			model.setBandWidth(((Number)theGUI.getBandWidth().getValue()).doubleValue());
			this.updateCoverWidthAndFoldLossFactor(model);
		} else if (src == theGUI.getFoldLoss()) {
			model.setFoldLoss(((Number)theGUI.getFoldLoss().getValue()).doubleValue());
			this.updateCoverWidthAndFoldLossFactor(model);
		}
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		// Events from the roof type combo also arrive here but match no branch, so the model is
		// left unchanged.
		RoofBase<?> model = this.project.getRoofData();
		
		if (src == theGUI.getWindZone()) {
			model.setWindZone(theGUI.getWindZone().getSelectedIndex() + 1);
		} else if (src == theGUI.getMetalType()) {
			model.setMetalType((String)theGUI.getMetalType().getSelectedItem());
		} else if (src == theGUI.getBaseStickLoad()) {
			model.setBaseStickLoad( 
					theGUI.getBaseStickLoad().getSelectedIndex() == 0 ? 0.4 : 0.6);
		}
	}
	
	private void fireModelChanged(RoofBase<?> old, RoofBase<?> model) {
		for(IRoofDataModelChangedListener l : this.listeners) {
			l.modelChanged(old, model);
		}
	}
	
	public void addModelChangedListener(IRoofDataModelChangedListener l) {
		// Duplicates are ignored, so a listener added twice is notified once.
		if(!this.listeners.contains(l)) {
			this.listeners.add(l);
		}
	}
	
	public void removeModelChangedListener(IRoofDataModelChangedListener l) {
		this.listeners.remove(l);
	}
	
	public RoofBase<?> getModel() {
		return this.project.getRoofData();
	}
	
	public void setProject(Project project) {
		// The old model is read before the project is replaced, because getModel always reads from
		// the current project.
		RoofBase<?> old = this.getModel();
		this.project = project;
		this.pushModelDataToGUI();
		this.fireModelChanged(old, this.getModel());
	}
}
