/*
 * Builds a bordered Swing form for roof and metal-covering inputs. It uses a two-column
 * GridBagLayout with a label in column 0 and an input in column 1 on each of thirteen rows, placed
 * top to bottom by a running row counter. Numeric inputs are JFormattedTextFields, each with its
 * own NumberFormat precision, and choices are combo boxes with fixed German-labelled entries. The
 * getters hand out the live components themselves rather than their values, so callers read and
 * change them directly. One method locks every input except eave length, gable length and angle.
 */
package com.quaviza.smrcalc.ui.forms;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class RoofDataPanelGUI extends JPanel {

	/**
	 * Angle in degrees, shown with one or two fraction digits and starting at 0.0.
	 */
	private final JFormattedTextField roofAngle;
	private final JFormattedTextField length;
	private final JFormattedTextField width;
	private final JFormattedTextField height;
	private final JFormattedTextField bandWidth;
	private final JComboBox<String> roofType;
	private final JComboBox<String> windZone;
	private final JComboBox<String> metalType;
	private final JFormattedTextField foldLoss;
	/**
	 * Read-only display of a cover width in whole millimetres; its value is set only through
	 * setValue, starting at 0.
	 */
	final private JFormattedTextField coverWidth;
	/**
	 * Read-only display of a factor with two fraction digits, starting at 0.00.
	 */
	final private JFormattedTextField foldLossFactor;
	private final JComboBox<String> baseStickLoad;
	/**
	 * Kept as a field, unlike the other labels, so getAngleLabel can hand it out for its text or
	 * visibility to be changed.
	 */
	private final JLabel lblDachneigung;
	/**
	 * Kept as a field for the same reason, exposed through getRidgeLengthLabel.
	 */
	private final JLabel lblRidgeLength;
	private final JFormattedTextField ridgeLengthTextField;

	public RoofDataPanelGUI() {
		setBorder(BorderFactory.createLineBorder(Color.black));

		GridBagLayout gridBagLayout = new GridBagLayout();
		// Column 0 is 120 px for labels and column 1 is 280 px; only column 1 has weight 1.0, so
		// it takes all extra horizontal width when the panel grows.
		gridBagLayout.columnWidths = new int[] { 120, 280 };
		// Thirteen 30-pixel rows match the thirteen label/input pairs below; the trailing 0 entry
		// adds no visible row.
		gridBagLayout.rowHeights = new int[] { 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, 1.0 };
		gridBagLayout.rowWeights = new double[] { 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0,
				Double.MIN_VALUE };
		setLayout(gridBagLayout);
		// Incremented after each pair, so grid order equals code order; inserting a pair anywhere
		// shifts every row beneath it down by one.
		int row = 0;

		JLabel lblForm = new JLabel("Dachform");
		lblForm.setHorizontalAlignment(SwingConstants.LEFT);
		GridBagConstraints gbc_lblForm = new GridBagConstraints();
		// The first row uses a top inset of 10 instead of 1 to keep it clear of the line border;
		// the last row mirrors this with a bottom inset of 10.
		gbc_lblForm.insets = new Insets(10, 10, 1, 5);
		gbc_lblForm.anchor = GridBagConstraints.WEST;
		gbc_lblForm.gridx = 0;
		gbc_lblForm.gridy = row;
		add(lblForm, gbc_lblForm);

		roofType = new JComboBox<String>();
		roofType.setEditable(false);
		roofType.setModel(new DefaultComboBoxModel<String>(new String[] { "Pultdach", "Satteldach", "Flachdach",
				"Trogdach", "Walmdach" }));
		GridBagConstraints gbc_roofType = new GridBagConstraints();
		gbc_roofType.insets = new Insets(10, 5, 1, 10);
		gbc_roofType.fill = GridBagConstraints.HORIZONTAL;
		gbc_roofType.gridx = 1;
		gbc_roofType.gridy = row;
		add(roofType, gbc_roofType);
		++row;

		lblDachneigung = new JLabel("Dachneigung (°)");
		GridBagConstraints gbc_lblDachneigung = new GridBagConstraints();
		gbc_lblDachneigung.anchor = GridBagConstraints.WEST;
		gbc_lblDachneigung.insets = new Insets(1, 10, 1, 5);
		gbc_lblDachneigung.gridx = 0;
		gbc_lblDachneigung.gridy = row;
		add(lblDachneigung, gbc_lblDachneigung);

		// getNumberInstance follows the default locale, so the decimal separator depends on it;
		// with min 1 and max 2 fraction digits, 30 shows as 30.0 and 12.5 as 12.5 (or 12,5 under a
		// comma locale).
		NumberFormat angleFormat = NumberFormat.getNumberInstance();
		angleFormat.setMinimumFractionDigits(1);
		angleFormat.setMaximumFractionDigits(2);

		roofAngle = new JFormattedTextField(angleFormat);
		roofAngle.setHorizontalAlignment(SwingConstants.CENTER);
		roofAngle.setColumns(7);
		// Starts as a Double, but after the user commits an entry such as 5 the parsed value can
		// come back as a Long, so readers should treat getValue() as a Number.
		roofAngle.setValue(0d);

		GridBagConstraints gbc_roofAngle = new GridBagConstraints();
		gbc_roofAngle.insets = new Insets(1, 5, 1, 10);
		gbc_roofAngle.fill = GridBagConstraints.HORIZONTAL;
		gbc_roofAngle.gridx = 1;
		gbc_roofAngle.gridy = row;
		add(roofAngle, gbc_roofAngle);
		// Overrides the 7 columns set above; with HORIZONTAL fill the field stretches to the
		// column width anyway.
		roofAngle.setColumns(10);
		++row;

		JLabel lblTrauflaenge = new JLabel("Trauflänge (m)");
		GridBagConstraints gbc_lblTrauflaenge = new GridBagConstraints();
		gbc_lblTrauflaenge.anchor = GridBagConstraints.WEST;
		gbc_lblTrauflaenge.insets = new Insets(1, 10, 1, 5);
		gbc_lblTrauflaenge.gridx = 0;
		gbc_lblTrauflaenge.gridy = row;
		add(lblTrauflaenge, gbc_lblTrauflaenge);

		// Exactly two fraction digits, so 7 displays as 7.00.
		NumberFormat tLengthFormat = NumberFormat.getNumberInstance();
		tLengthFormat.setMinimumFractionDigits(2);
		tLengthFormat.setMaximumFractionDigits(2);

		length = new JFormattedTextField(tLengthFormat);
		length.setHorizontalAlignment(SwingConstants.CENTER);
		length.setValue(0d);
		length.setColumns(7);

		GridBagConstraints gbc_length = new GridBagConstraints();
		gbc_length.insets = new Insets(1, 5, 1, 10);
		gbc_length.fill = GridBagConstraints.HORIZONTAL;
		gbc_length.gridx = 1;
		gbc_length.gridy = row;
		add(length, gbc_length);
		length.setColumns(10);
		++row;

		JLabel lblGiebellaenge = new JLabel("Giebellänge (m)");
		GridBagConstraints gbc_lblGiebellaenge = new GridBagConstraints();
		gbc_lblGiebellaenge.anchor = GridBagConstraints.WEST;
		gbc_lblGiebellaenge.insets = new Insets(1, 10, 1, 5);
		gbc_lblGiebellaenge.gridx = 0;
		gbc_lblGiebellaenge.gridy = row;
		add(lblGiebellaenge, gbc_lblGiebellaenge);

		NumberFormat wLengthFormat = NumberFormat.getNumberInstance();
		wLengthFormat.setMinimumFractionDigits(2);
		wLengthFormat.setMaximumFractionDigits(2);

		// Same two-digit format as the eave length, held in a separate NumberFormat instance.
		width = new JFormattedTextField(wLengthFormat);
		width.setValue(0d);
		width.setHorizontalAlignment(SwingConstants.CENTER);
		width.setColumns(7);

		GridBagConstraints gbc_width = new GridBagConstraints();
		gbc_width.insets = new Insets(1, 5, 1, 10);
		gbc_width.fill = GridBagConstraints.HORIZONTAL;
		gbc_width.gridx = 1;
		gbc_width.gridy = row;
		add(width, gbc_width);
		width.setColumns(10);
		++row;

		JLabel lblFirsthoehe = new JLabel("Firsthöhe (m)");
		GridBagConstraints gbc_lblFirsthoehe = new GridBagConstraints();
		gbc_lblFirsthoehe.anchor = GridBagConstraints.WEST;
		gbc_lblFirsthoehe.insets = new Insets(1, 10, 1, 5);
		gbc_lblFirsthoehe.gridx = 0;
		gbc_lblFirsthoehe.gridy = row;
		add(lblFirsthoehe, gbc_lblFirsthoehe);

		NumberFormat hLengthFormat = NumberFormat.getNumberInstance();
		hLengthFormat.setMinimumFractionDigits(2);
		hLengthFormat.setMaximumFractionDigits(2);

		// Same two-digit format, again its own instance.
		height = new JFormattedTextField(hLengthFormat);
		height.setValue(0d);
		height.setHorizontalAlignment(SwingConstants.CENTER);
		height.setColumns(7);

		GridBagConstraints gbc_height = new GridBagConstraints();
		gbc_height.insets = new Insets(1, 5, 1, 10);
		gbc_height.fill = GridBagConstraints.HORIZONTAL;
		gbc_height.gridx = 1;
		gbc_height.gridy = row;
		add(height, gbc_height);
		height.setColumns(10);
		++row;

		lblRidgeLength = new JLabel("Firstlänge (m)");
		GridBagConstraints gbc_lblRidgeLength = new GridBagConstraints();
		gbc_lblRidgeLength.anchor = GridBagConstraints.WEST;
		gbc_lblRidgeLength.insets = new Insets(1, 10, 1, 5);
		gbc_lblRidgeLength.gridx = 0;
		gbc_lblRidgeLength.gridy = row;
		add(lblRidgeLength, gbc_lblRidgeLength);

		NumberFormat ridgeLengthFormat = NumberFormat.getNumberInstance();
		ridgeLengthFormat.setMinimumFractionDigits(1);
		ridgeLengthFormat.setMaximumFractionDigits(2);

		ridgeLengthTextField = new JFormattedTextField(ridgeLengthFormat);
		ridgeLengthTextField.setHorizontalAlignment(SwingConstants.CENTER);
		ridgeLengthTextField.setColumns(7);
		// Unlike the other numeric fields, which start at 0, this one starts at 6.0.
		ridgeLengthTextField.setValue(6d); // default 6m

		GridBagConstraints gbc_ridgeLengthTextField = new GridBagConstraints();
		gbc_ridgeLengthTextField.insets = new Insets(1, 5, 1, 10);
		gbc_ridgeLengthTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_ridgeLengthTextField.gridx = 1;
		gbc_ridgeLengthTextField.gridy = row;
		add(ridgeLengthTextField, gbc_ridgeLengthTextField);
		++row;

		JLabel lblWindzone = new JLabel("Windzone");
		GridBagConstraints gbc_lblWindzone = new GridBagConstraints();
		gbc_lblWindzone.anchor = GridBagConstraints.WEST;
		gbc_lblWindzone.insets = new Insets(1, 10, 1, 5);
		gbc_lblWindzone.gridx = 0;
		gbc_lblWindzone.gridy = row;
		add(lblWindzone, gbc_lblWindzone);

		windZone = new JComboBox<String>();
		windZone.setEditable(false);
		// Each entry begins with a space and carries its speed and pressure as text, so matching
		// the selected item by string must include that leading space; the index (0 to 2) gives a
		// plainer key.
		windZone.setModel(new DefaultComboBoxModel<String>(new String[] { " WZ 1 [22,5 m/s, 0,32 kN/m²]",
				" WZ 2 [25,0 m/s, 0,39 kN/m²]", " WZ 3 [27,5 m/s, 0,47 kN/m²]" }));
		GridBagConstraints gbc_windZone = new GridBagConstraints();
		gbc_windZone.insets = new Insets(1, 5, 1, 10);
		gbc_windZone.fill = GridBagConstraints.HORIZONTAL;
		gbc_windZone.gridx = 1;
		gbc_windZone.gridy = row;
		add(windZone, gbc_windZone);
		++row;

		JLabel lblDeckungsart = new JLabel("Deckungsart");
		GridBagConstraints gbc_lblDeckungsart = new GridBagConstraints();
		gbc_lblDeckungsart.anchor = GridBagConstraints.WEST;
		gbc_lblDeckungsart.insets = new Insets(1, 10, 1, 5);
		gbc_lblDeckungsart.gridx = 0;
		gbc_lblDeckungsart.gridy = row;
		add(lblDeckungsart, gbc_lblDeckungsart);

		metalType = new JComboBox<String>();
		// Editable, unlike the other combo boxes, so getSelectedItem can return free text typed by
		// the user that is not one of the two listed entries.
		metalType.setEditable(true);
		metalType.setModel(new DefaultComboBoxModel<String>(new String[] { " Snap Falz", " Doppelstehfalz" }));
		GridBagConstraints gbc_metalType = new GridBagConstraints();
		gbc_metalType.insets = new Insets(1, 5, 1, 10);
		gbc_metalType.fill = GridBagConstraints.HORIZONTAL;
		gbc_metalType.gridx = 1;
		gbc_metalType.gridy = row;
		add(metalType, gbc_metalType);
		++row;

		JLabel lblBemessungslastHaft = new JLabel("Last pro Haft (kN)");
		GridBagConstraints gbc_lblBemessungslastHaft = new GridBagConstraints();
		gbc_lblBemessungslastHaft.anchor = GridBagConstraints.WEST;
		gbc_lblBemessungslastHaft.insets = new Insets(1, 10, 1, 5);
		gbc_lblBemessungslastHaft.gridx = 0;
		gbc_lblBemessungslastHaft.gridy = row;
		add(lblBemessungslastHaft, gbc_lblBemessungslastHaft);

		baseStickLoad = new JComboBox<String>();
		baseStickLoad.setEditable(false);
		// The loads are stored as text with a leading space and a comma decimal, not as numbers;
		// turning " 0,40" into 0.4 needs trimming and a comma-aware parse.
		baseStickLoad.setModel(new DefaultComboBoxModel<String>(new String[] { " 0,40", " 0,60" }));
		GridBagConstraints gbc_baseStickLoad = new GridBagConstraints();
		gbc_baseStickLoad.insets = new Insets(1, 5, 1, 10);
		gbc_baseStickLoad.fill = GridBagConstraints.HORIZONTAL;
		gbc_baseStickLoad.gridx = 1;
		gbc_baseStickLoad.gridy = row;
		add(baseStickLoad, gbc_baseStickLoad);
		++row;

		JLabel lblBandbreite = new JLabel("Bandbreite (mm)");
		GridBagConstraints gbc_lblBandbreite = new GridBagConstraints();
		gbc_lblBandbreite.anchor = GridBagConstraints.WEST;
		gbc_lblBandbreite.insets = new Insets(1, 10, 1, 5);
		gbc_lblBandbreite.gridx = 0;
		gbc_lblBandbreite.gridy = row;
		add(lblBandbreite, gbc_lblBandbreite);

		// Zero fraction digits, so the display rounds to whole millimetres, e.g. 600.6 shows as
		// 601.
		NumberFormat bLengthFormat = NumberFormat.getNumberInstance();
		bLengthFormat.setMinimumFractionDigits(0);
		bLengthFormat.setMaximumFractionDigits(0);

		bandWidth = new JFormattedTextField(bLengthFormat);
		bandWidth.setValue(0d);
		bandWidth.setHorizontalAlignment(SwingConstants.CENTER);
		bandWidth.setColumns(7);

		GridBagConstraints gbc_bandWidth = new GridBagConstraints();
		gbc_bandWidth.insets = new Insets(1, 5, 1, 10);
		gbc_bandWidth.fill = GridBagConstraints.HORIZONTAL;
		gbc_bandWidth.gridx = 1;
		gbc_bandWidth.gridy = row;
		add(bandWidth, gbc_bandWidth);
		bandWidth.setColumns(10);
		++row;

		JLabel lblFalzverlust = new JLabel("Falzverlust (mm)");
		GridBagConstraints gbc_lblFalzverlust = new GridBagConstraints();
		gbc_lblFalzverlust.anchor = GridBagConstraints.WEST;
		gbc_lblFalzverlust.insets = new Insets(1, 10, 1, 5);
		gbc_lblFalzverlust.gridx = 0;
		gbc_lblFalzverlust.gridy = row;
		add(lblFalzverlust, gbc_lblFalzverlust);

		NumberFormat fLengthFormat = NumberFormat.getNumberInstance();
		fLengthFormat.setMinimumFractionDigits(0);
		fLengthFormat.setMaximumFractionDigits(0);

		// Unlike the neighbouring fields, the column count stays at 7, but HORIZONTAL fill still
		// stretches it to the column width.
		foldLoss = new JFormattedTextField(fLengthFormat);
		foldLoss.setValue(0d);
		foldLoss.setHorizontalAlignment(SwingConstants.CENTER);
		foldLoss.setColumns(7);

		GridBagConstraints gbc_foldLoss = new GridBagConstraints();
		gbc_foldLoss.insets = new Insets(1, 5, 1, 10);
		gbc_foldLoss.fill = GridBagConstraints.HORIZONTAL;
		gbc_foldLoss.gridx = 1;
		gbc_foldLoss.gridy = row;
		add(foldLoss, gbc_foldLoss);
		++row;

		JLabel lblCoverWidth = new JLabel("Deckbreite (mm)");
		GridBagConstraints gbc_lblCoverWidth = new GridBagConstraints();
		gbc_lblCoverWidth.anchor = GridBagConstraints.WEST;
		gbc_lblCoverWidth.insets = new Insets(1, 10, 1, 5);
		gbc_lblCoverWidth.gridx = 0;
		gbc_lblCoverWidth.gridy = row;
		add(lblCoverWidth, gbc_lblCoverWidth);

		// A fresh instance is needed here: the previous one stays attached to foldLoss, so
		// reassigning the variable leaves that field's format untouched.
		fLengthFormat = NumberFormat.getNumberInstance();
		fLengthFormat.setMinimumFractionDigits(0);
		fLengthFormat.setMaximumFractionDigits(0);

		coverWidth = new JFormattedTextField(fLengthFormat);
		// Not user-editable, so only code calling setValue changes what it shows.
		coverWidth.setEditable(false);
		coverWidth.setValue(0d);
		coverWidth.setHorizontalAlignment(SwingConstants.CENTER);

		GridBagConstraints gbc_coverWidth = new GridBagConstraints();
		gbc_coverWidth.insets = new Insets(1, 5, 1, 10);
		gbc_coverWidth.fill = GridBagConstraints.HORIZONTAL;
		gbc_coverWidth.gridx = 1;
		gbc_coverWidth.gridy = row;
		add(coverWidth, gbc_coverWidth);
		++row;

		JLabel lblFactor = new JLabel("Faktor Falzverlust");
		GridBagConstraints gbc_lblFactor = new GridBagConstraints();
		gbc_lblFactor.anchor = GridBagConstraints.WEST;
		// A bottom inset of 10 on this last row balances the top inset of the first row.
		gbc_lblFactor.insets = new Insets(1, 10, 10, 5);
		gbc_lblFactor.gridx = 0;
		gbc_lblFactor.gridy = row;
		add(lblFactor, gbc_lblFactor);

		// Reused variable name again, new object: two fixed fraction digits, so 1.5 displays as
		// 1.50.
		fLengthFormat = NumberFormat.getNumberInstance();
		fLengthFormat.setMinimumFractionDigits(2);
		fLengthFormat.setMaximumFractionDigits(2);

		foldLossFactor = new JFormattedTextField(fLengthFormat);
		foldLossFactor.setEditable(false);
		foldLossFactor.setValue(0d);
		foldLossFactor.setHorizontalAlignment(SwingConstants.CENTER);

		GridBagConstraints gbc_Factor = new GridBagConstraints();
		gbc_Factor.insets = new Insets(1, 5, 10, 10);
		gbc_Factor.fill = GridBagConstraints.HORIZONTAL;
		gbc_Factor.gridx = 1;
		gbc_Factor.gridy = row;
		add(foldLossFactor, gbc_Factor);
	}

	/**
	 * The wildcard return type means callers see the selected items only as Object and must cast
	 * them to String.
	 */
	public JComboBox<?> getRoofType() {
		return roofType;
	}

	public JFormattedTextField getRoofAngle() {
		return roofAngle;
	}

	/**
	 * Returns the field for the eave length in metres.
	 */
	public JFormattedTextField getCullisLength() {
		return length;
	}

	/**
	 * Returns the field for the gable length in metres.
	 */
	public JFormattedTextField getGableWidth() {
		return width;
	}

	/**
	 * Returns the field for the ridge height in metres.
	 */
	public JFormattedTextField getRidgeHeight() {
		return height;
	}

	public JComboBox<?> getWindZone() {
		return windZone;
	}

	public JComboBox<?> getMetalType() {
		return metalType;
	}

	public JFormattedTextField getBandWidth() {
		return bandWidth;
	}

	public JFormattedTextField getFoldLoss() {
		return foldLoss;
	}

	public JComboBox<?> getBaseStickLoad() {
		return baseStickLoad;
	}

	public JLabel getAngleLabel() {
		return lblDachneigung;
	}

	/**
	 * Returns the ridge length field, which starts at 6.0 rather than 0.
	 */
	public JFormattedTextField getRidgeLengthTextField() {
		return ridgeLengthTextField;
	}

	public JLabel getRidgeLengthLabel() {
		return lblRidgeLength;
	}

	/**
	 * Returns the read-only cover width field; setting its value is up to the caller.
	 */
	public JFormattedTextField getCoverWidth() {
		return coverWidth;
	}

	/**
	 * Returns the read-only factor field; setting its value is up to the caller.
	 */
	public JFormattedTextField getFoldLossFactor() {
		return foldLossFactor;
	}

	/**
	 * Disables ten inputs and enables the other three; labels are left as they are, and this class
	 * has no call that turns the ten back on.
	 */
	public void disableAllExceptLengthAngleAndWidth() {
		bandWidth.setEnabled(false);
		baseStickLoad.setEnabled(false);
		coverWidth.setEnabled(false);
		foldLoss.setEnabled(false);
		foldLossFactor.setEnabled(false);
		height.setEnabled(false);
		metalType.setEnabled(false);
		ridgeLengthTextField.setEnabled(false);
		roofType.setEnabled(false);
		windZone.setEnabled(false);
		// Set to true explicitly rather than left alone, so these three become usable even if they
		// were disabled earlier.
		length.setEnabled(true);
		roofAngle.setEnabled(true);
		width.setEnabled(true);
	}
}
