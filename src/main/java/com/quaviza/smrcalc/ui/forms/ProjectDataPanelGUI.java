/*
 * Builds a bordered form panel that shows five labelled inputs in a two-column grid: four
 * single-line text fields and a scrolling multi-line text area below them. The getters hand out
 * the live components, so callers read and write the entered text directly. setWideScreenLayout
 * changes the value column's width and the last row's height by editing the layout's size arrays.
 * disableAll switches every input off together.
 */
package com.quaviza.smrcalc.ui.forms;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ProjectDataPanelGUI extends JPanel {
	private static final long serialVersionUID = 8009523836538097375L;
	private final JTextField txtBuilding;
	private final JTextField txtStreet;
	private final JTextField txtCity;
	private final JTextField txtDate;
	private final JTextArea txtrAdditionalInfo;
	/**
	 * Kept as a field so setWideScreenLayout can change its size arrays after construction.
	 */
	private final GridBagLayout gridBagLayout;

	/**
	 * Create the panel.
	 */
	public ProjectDataPanelGUI() {
		setBorder(BorderFactory.createLineBorder(Color.black));
		gridBagLayout = new GridBagLayout();
		// These are minimum sizes in pixels. The label column is 110 wide and the value column
		// 300, the four field rows are 30 high and the notes row 60. All real columns and rows
		// have weight 0, so they keep these sizes.
		gridBagLayout.columnWidths = new int[] { 110, 300 };
		gridBagLayout.rowHeights = new int[] { 30, 30, 30, 30, 60, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, 0.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		setLayout(gridBagLayout);
		
		JLabel lblBuilding = new JLabel("Bauvorhaben");
		GridBagConstraints gbc_lblBuilding = new GridBagConstraints();
		gbc_lblBuilding.anchor = GridBagConstraints.WEST;
		gbc_lblBuilding.fill = GridBagConstraints.VERTICAL;
		// The first row gets a top inset of 10 instead of 5. The last row gets a bottom inset of
		// 10 instead of 1. Together they widen the margin at the panel's top and bottom edges.
		gbc_lblBuilding.insets = new Insets(10, 5, 1, 5);
		gbc_lblBuilding.gridx = 0;
		gbc_lblBuilding.gridy = 0;
		add(lblBuilding, gbc_lblBuilding);
		
		txtBuilding = new JTextField();
		GridBagConstraints gbc_txtBuilding = new GridBagConstraints();
		// Filling BOTH stretches the field over its whole cell, 300 by 30 at the default sizes.
		gbc_txtBuilding.fill = GridBagConstraints.BOTH;
		gbc_txtBuilding.insets = new Insets(10, 5, 1, 5);
		gbc_txtBuilding.gridx = 1;
		gbc_txtBuilding.gridy = 0;
		add(txtBuilding, gbc_txtBuilding);
		// setColumns only sets the field's preferred width. The fill and the 300-pixel column
		// decide the width actually shown.
		txtBuilding.setColumns(10);

		JLabel lblStrasse = new JLabel("Strasse");
		GridBagConstraints gbc_lblStrasse = new GridBagConstraints();
		gbc_lblStrasse.anchor = GridBagConstraints.WEST;
		gbc_lblStrasse.fill = GridBagConstraints.VERTICAL;
		gbc_lblStrasse.insets = new Insets(5, 5, 1, 5);
		gbc_lblStrasse.gridx = 0;
		gbc_lblStrasse.gridy = 1;
		add(lblStrasse, gbc_lblStrasse);
		
		txtStreet = new JTextField();
		txtStreet.setColumns(10);
		GridBagConstraints gbc_txtStreet = new GridBagConstraints();
		gbc_txtStreet.fill = GridBagConstraints.BOTH;
		gbc_txtStreet.insets = new Insets(5, 5, 1, 5);
		gbc_txtStreet.gridx = 1;
		gbc_txtStreet.gridy = 1;
		add(txtStreet, gbc_txtStreet);

		JLabel lblPlzOrt = new JLabel("PLZ Ort");
		GridBagConstraints gbc_lblPlzOrt = new GridBagConstraints();
		gbc_lblPlzOrt.anchor = GridBagConstraints.WEST;
		gbc_lblPlzOrt.fill = GridBagConstraints.VERTICAL;
		gbc_lblPlzOrt.insets = new Insets(5, 5, 1, 5);
		gbc_lblPlzOrt.gridx = 0;
		gbc_lblPlzOrt.gridy = 2;
		add(lblPlzOrt, gbc_lblPlzOrt);

		txtCity = new JTextField();
		txtCity.setColumns(10);
		GridBagConstraints gbc_txtCity = new GridBagConstraints();
		gbc_txtCity.fill = GridBagConstraints.BOTH;
		gbc_txtCity.insets = new Insets(5, 5, 1, 5);
		gbc_txtCity.gridx = 1;
		gbc_txtCity.gridy = 2;
		add(txtCity, gbc_txtCity);
		
		JLabel lblDatum = new JLabel("Datum");
		GridBagConstraints gbc_lblDatum = new GridBagConstraints();
		gbc_lblDatum.anchor = GridBagConstraints.WEST;
		gbc_lblDatum.fill = GridBagConstraints.VERTICAL;
		gbc_lblDatum.insets = new Insets(5, 5, 1, 5);
		gbc_lblDatum.gridx = 0;
		gbc_lblDatum.gridy = 3;
		add(lblDatum, gbc_lblDatum);
		
		txtDate = new JTextField();
		txtDate.setColumns(10);
		GridBagConstraints gbc_txtDate = new GridBagConstraints();
		gbc_txtDate.fill = GridBagConstraints.BOTH;
		gbc_txtDate.insets = new Insets(5, 5, 1, 5);
		gbc_txtDate.gridx = 1;
		gbc_txtDate.gridy = 3;
		add(txtDate, gbc_txtDate);
		
		
		JLabel lblAnmerkungen = new JLabel("Anmerkungen");
		GridBagConstraints gbc_lblAnmerkungen = new GridBagConstraints();
		gbc_lblAnmerkungen.anchor = GridBagConstraints.WEST;
		gbc_lblAnmerkungen.fill = GridBagConstraints.VERTICAL;
		gbc_lblAnmerkungen.insets = new Insets(5, 5, 10, 5);
		gbc_lblAnmerkungen.gridx = 0;
		gbc_lblAnmerkungen.gridy = 4;
		add(lblAnmerkungen, gbc_lblAnmerkungen);

		txtrAdditionalInfo = new JTextArea();
		
		GridBagConstraints gbc_txtrAdditionalInfo = new GridBagConstraints();
		gbc_txtrAdditionalInfo.insets = new Insets(5, 5, 10, 5);
		gbc_txtrAdditionalInfo.fill = GridBagConstraints.BOTH;
		gbc_txtrAdditionalInfo.gridx = 1;
		gbc_txtrAdditionalInfo.gridy = 4;
		
		// The scroll pane, not the area itself, is added with the cell constraints. Text longer
		// than the 60-pixel row then scrolls.
		JScrollPane pane = new JScrollPane(txtrAdditionalInfo);
		add(pane, gbc_txtrAdditionalInfo);
	}

	/**
	 * Returns the component itself, not a copy of its text, so callers change its contents
	 * directly.
	 */
	public JTextField getBuilding() {
		return txtBuilding;
	}

	public JTextField getStreet() {
		return txtStreet;
	}

	public JTextField getCity() {
		return txtCity;
	}

	public JTextField getDate() {
		return txtDate;
	}

	public JTextArea getAdditionalInfo() {
		return txtrAdditionalInfo;
	}

	/**
	 * Edits the layout's arrays in place, which takes effect only when the container is next laid
	 * out. true restores the construction sizes, a 300-wide column and 60-high notes row. false
	 * gives a 270-wide column and a 100-high notes row.
	 */
	public void setWideScreenLayout(boolean b) {
		if (b) {
			gridBagLayout.columnWidths[1] = 300;
			gridBagLayout.rowHeights[4] = 60;
		} else {
			gridBagLayout.columnWidths[1] = 270;
			gridBagLayout.rowHeights[4] = 100;
		}
	}

	/**
	 * The labels and the scroll pane stay enabled; only the text area inside the pane is disabled.
	 */
	public void disableAll()
	{
		txtDate.setEnabled(false);
		txtBuilding.setEnabled(false);
		txtStreet.setEnabled(false);
		txtCity.setEnabled(false);
		txtrAdditionalInfo.setEnabled(false);
	}
}
