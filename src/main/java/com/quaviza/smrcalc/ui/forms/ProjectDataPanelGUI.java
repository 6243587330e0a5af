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
	private final JTextField txtGrafenwiesen;
	private final JTextField txtOrtenburg;
	private final JTextField textField_2;
	private final JTextArea txtrEmailInfospenglereikeimde;
	private final GridBagLayout gridBagLayout;;

	/**
	 * Create the panel.
	 */
	public ProjectDataPanelGUI() {
		setBorder(BorderFactory.createLineBorder(Color.black));
		gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 110, 300 };
		gridBagLayout.rowHeights = new int[] { 30, 30, 30, 30, 60, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, 0.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		setLayout(gridBagLayout);
		
		JLabel lblBuilding = new JLabel("Bauvorhaben");
		GridBagConstraints gbc_lblBuilding = new GridBagConstraints();
		gbc_lblBuilding.anchor = GridBagConstraints.WEST;
		gbc_lblBuilding.fill = GridBagConstraints.VERTICAL;
		gbc_lblBuilding.insets = new Insets(10, 5, 1, 5);
		gbc_lblBuilding.gridx = 0;
		gbc_lblBuilding.gridy = 0;
		add(lblBuilding, gbc_lblBuilding);
		
		txtBuilding = new JTextField();
		GridBagConstraints gbc_txtBuilding = new GridBagConstraints();
		gbc_txtBuilding.fill = GridBagConstraints.BOTH;
		gbc_txtBuilding.insets = new Insets(10, 5, 1, 5);
		gbc_txtBuilding.gridx = 1;
		gbc_txtBuilding.gridy = 0;
		add(txtBuilding, gbc_txtBuilding);
		txtBuilding.setColumns(10);

		JLabel lblStrasse = new JLabel("Strasse");
		GridBagConstraints gbc_lblStrasse = new GridBagConstraints();
		gbc_lblStrasse.anchor = GridBagConstraints.WEST;
		gbc_lblStrasse.fill = GridBagConstraints.VERTICAL;
		gbc_lblStrasse.insets = new Insets(5, 5, 1, 5);
		gbc_lblStrasse.gridx = 0;
		gbc_lblStrasse.gridy = 1;
		add(lblStrasse, gbc_lblStrasse);
		
		txtGrafenwiesen = new JTextField();
		txtGrafenwiesen.setColumns(10);
		GridBagConstraints gbc_txtGrafenwiesen = new GridBagConstraints();
		gbc_txtGrafenwiesen.fill = GridBagConstraints.BOTH;
		gbc_txtGrafenwiesen.insets = new Insets(5, 5, 1, 5);
		gbc_txtGrafenwiesen.gridx = 1;
		gbc_txtGrafenwiesen.gridy = 1;
		add(txtGrafenwiesen, gbc_txtGrafenwiesen);

		JLabel lblPlzOrt = new JLabel("PLZ Ort");
		GridBagConstraints gbc_lblPlzOrt = new GridBagConstraints();
		gbc_lblPlzOrt.anchor = GridBagConstraints.WEST;
		gbc_lblPlzOrt.fill = GridBagConstraints.VERTICAL;
		gbc_lblPlzOrt.insets = new Insets(5, 5, 1, 5);
		gbc_lblPlzOrt.gridx = 0;
		gbc_lblPlzOrt.gridy = 2;
		add(lblPlzOrt, gbc_lblPlzOrt);

		txtOrtenburg = new JTextField();
		txtOrtenburg.setColumns(10);
		GridBagConstraints gbc_txtOrtenburg = new GridBagConstraints();
		gbc_txtOrtenburg.fill = GridBagConstraints.BOTH;
		gbc_txtOrtenburg.insets = new Insets(5, 5, 1, 5);
		gbc_txtOrtenburg.gridx = 1;
		gbc_txtOrtenburg.gridy = 2;
		add(txtOrtenburg, gbc_txtOrtenburg);
		
		JLabel lblDatum = new JLabel("Datum");
		GridBagConstraints gbc_lblDatum = new GridBagConstraints();
		gbc_lblDatum.anchor = GridBagConstraints.WEST;
		gbc_lblDatum.fill = GridBagConstraints.VERTICAL;
		gbc_lblDatum.insets = new Insets(5, 5, 1, 5);
		gbc_lblDatum.gridx = 0;
		gbc_lblDatum.gridy = 3;
		add(lblDatum, gbc_lblDatum);
		
		textField_2 = new JTextField();
		textField_2.setColumns(10);
		GridBagConstraints gbc_textField_2 = new GridBagConstraints();
		gbc_textField_2.fill = GridBagConstraints.BOTH;
		gbc_textField_2.insets = new Insets(5, 5, 1, 5);
		gbc_textField_2.gridx = 1;
		gbc_textField_2.gridy = 3;
		add(textField_2, gbc_textField_2);
		
		
		JLabel lblAnmerkungen = new JLabel("Anmerkungen");
		GridBagConstraints gbc_lblAnmerkungen = new GridBagConstraints();
		gbc_lblAnmerkungen.anchor = GridBagConstraints.WEST;
		gbc_lblAnmerkungen.fill = GridBagConstraints.VERTICAL;
		gbc_lblAnmerkungen.insets = new Insets(5, 5, 10, 5);
		gbc_lblAnmerkungen.gridx = 0;
		gbc_lblAnmerkungen.gridy = 4;
		add(lblAnmerkungen, gbc_lblAnmerkungen);

		txtrEmailInfospenglereikeimde = new JTextArea();
		
		GridBagConstraints gbc_txtrEmailInfospenglereikeimde = new GridBagConstraints();
		gbc_txtrEmailInfospenglereikeimde.insets = new Insets(5, 5, 10, 5);
		gbc_txtrEmailInfospenglereikeimde.fill = GridBagConstraints.BOTH;
		gbc_txtrEmailInfospenglereikeimde.gridx = 1;
		gbc_txtrEmailInfospenglereikeimde.gridy = 4;
		
		JScrollPane pane = new JScrollPane(txtrEmailInfospenglereikeimde);
		add(pane, gbc_txtrEmailInfospenglereikeimde);
	}

	public JTextField getBuilding() {
		return txtBuilding;
	}

	public JTextField getStreet() {
		return txtGrafenwiesen;
	}

	public JTextField getCity() {
		return txtOrtenburg;
	}

	public JTextField getDate() {
		return textField_2;
	}

	public JTextArea getAdditionalInfo() {
		return txtrEmailInfospenglereikeimde;
	}

	public void setWideScreenLayout(boolean b) {
		if (b) {
			gridBagLayout.columnWidths[1] = 300;
			gridBagLayout.rowHeights[4] = 60;
		} else {
			gridBagLayout.columnWidths[1] = 270;
			gridBagLayout.rowHeights[4] = 100;
		}
	}

	public void disableAll()
	{
		textField_2.setEnabled(false);
		txtBuilding.setEnabled(false);
		txtGrafenwiesen.setEnabled(false);
		txtOrtenburg.setEnabled(false);
		txtrEmailInfospenglereikeimde.setEnabled(false);
	}
}
