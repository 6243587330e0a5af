/*
 * A bordered Swing panel that shows one table value as a centered plain-font label and keeps its
 * text only in that label.
 */
package com.quaviza.smrcalc.ui.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SimpleTableDataCell extends JPanel implements SimpleTableCell {
	private JLabel label;

	public SimpleTableDataCell() {
		this.label = new JLabel();
		// deriveFont(Font.PLAIN) keeps the label's font family and size and drops any bold or
		// italic style.
		this.label.setFont(this.label.getFont().deriveFont(Font.PLAIN));
		this.label.setHorizontalAlignment(SwingConstants.CENTER);
		this.label.setVerticalAlignment(SwingConstants.CENTER);

		// BorderLayout.CENTER stretches the label over the whole cell, so its centered alignment
		// centers the text in the cell.
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		this.add(this.label, BorderLayout.CENTER);
	}

	public String getContents() {
		return this.label.getText();
	}

	public void setContents(String contents) {
		this.label.setText(contents);
	}
}
