/*
 * Bordered row with a blue caption and three radio buttons that choose the display mode: true to
 * scale, site plan, or fixed-clip schema. Because all three share one ButtonGroup, selecting one
 * deselects the others. The getters expose the buttons so other code can attach listeners and read
 * which one is selected.
 */
package com.quaviza.smrcalc.ui.forms;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PrimarySwitchPanelGUI extends JPanel {
	private final ButtonGroup buttonGroup = new ButtonGroup();
	private final JRadioButton trueLengthButton;
	private final JRadioButton fieldPlanRadioButton;
	private final JRadioButton fixedSchemaRadioButton;

	/**
	 * Create the panel.
	 */
	public PrimarySwitchPanelGUI() {
		FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
		// Components flow left-aligned with 20 pixels of horizontal gap between them.
		fl.setHgap(20);
		setLayout(fl);
		setBorder(BorderFactory.createLineBorder(Color.black));

		JLabel label = new JLabel("Darstellung: ");
		label.setForeground(Color.BLUE);
		add(label);
		
		trueLengthButton = new JRadioButton("Verhältnis-/Längentreu");
		// Selected from the start, so exactly one mode is active before any user input; the group
		// keeps it at one from then on.
		trueLengthButton.setSelected(true);
		buttonGroup.add(trueLengthButton);
		add(trueLengthButton);
		
		fieldPlanRadioButton = new JRadioButton("Baustellenplan");
		buttonGroup.add(fieldPlanRadioButton);
		add(fieldPlanRadioButton);
		
		fixedSchemaRadioButton = new JRadioButton("Festhaftenschema");
		buttonGroup.add(fixedSchemaRadioButton);
		add(fixedSchemaRadioButton);
		
	}
	
	public JRadioButton getFixedSchemaRadioButton() {
		return fixedSchemaRadioButton;
	}

	public JRadioButton getLengthModeButton() {
		return trueLengthButton;
	}

	public JRadioButton getFieldPlanButton() {
		return fieldPlanRadioButton;
	}
}
