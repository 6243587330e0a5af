/*
 * Shows either a large logo, when no license data is given, or a small logo beside a stack of
 * license-holder lines. The constructor places each present item as a fixed-height label, tracks
 * the longest line in characters, converts that count to pixels with the width of a bold "W", and
 * clamps the result. setBounds then uses the stored content size to centre the icon and text block
 * horizontally and to rescale the icon to the panel height.
 */
package com.quaviza.smrcalc.ui.forms;

import com.quaviza.smrcalc.model.license.LicenseData;
import com.quaviza.smrcalc.model.license.LicenseData.Item;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LicenseInfoPanelGUI extends JPanel {
	private final LicenseData ld;
	private JLabel iconLabel;
	private JPanel iconPanel;
	private JPanel licensePanel;
	private ImageIcon rawImage;
	/**
	 * Passed as the first argument of format for every line except the location line, which passes
	 * 25.
	 */
	private static final int MAX_CONTENT = 30;
	/**
	 * Upper limits in pixels for the measured text block; 241 is also the width every label gets
	 * before the measurement pass.
	 */
	public static final int MAX_CONTENT_WIDTH = 241;
	public static final int MAX_CONTENT_HEIGHT = 165;
	/**
	 * contentWidth first holds the longest line length in characters and is later turned into
	 * pixels; contentHeight is the y position reached after the last line.
	 */
	private int contentWidth = 0, contentHeight = 0;

	public LicenseInfoPanelGUI(LicenseData ld) {
		super(null);
		int smallIncrement = 15;
		int largeIncrement = 18;
		int x, y;
		this.ld = ld;
		// Without license data only the large logo is added, pre-scaled to 246 by 75, and both
		// content sizes stay 0.
		if (ld == null) {
			iconPanel = new JPanel(null);
			iconPanel.setBorder(BorderFactory.createLineBorder(Color.black));
			URL imgURL = getClass().getResource("/large.png");
			rawImage = new ImageIcon(imgURL);
			iconLabel = new JLabel(new ImageIcon(rawImage.getImage().getScaledInstance(246, 75, Image.SCALE_SMOOTH)));
			iconPanel.add(iconLabel);
			add(iconPanel);
		} else {
			// Labels are kept in variables so the second pass can widen them; labels for absent
			// items stay null.
			JLabel label = null, firm = null, name = null, saddr = null, kaddr = null, loc = null, tel = null, fax = null, mail = null, web = null;
			// The company line is used only when both COMPANY and BUSINESS are present; otherwise
			// a name line is built from gender, first name and last name.
			boolean hasFirm = ld.has(Item.COMPANY) && ld.has(Item.BUSINESS);
			Font headFont = Font.decode("Monospaced").deriveFont(Font.BOLD);
			Font textFont = Font.decode("Monospaced").deriveFont(Font.BOLD|Font.ITALIC);
			contentWidth = 0;
			setBorder(BorderFactory.createLineBorder(Color.black));
			licensePanel = new JPanel(null);

			iconPanel = new JPanel(null);
			URL imgURL = getClass().getResource("/small.png");
			rawImage = new ImageIcon(imgURL);
			iconLabel = new JLabel(new ImageIcon(rawImage.getImage().getScaledInstance(72, 72, Image.SCALE_SMOOTH)));
			iconPanel.add(iconLabel);

			y = 5;
			x = 5;
			label = new JLabel("Lizenziert für:");
			label.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
			label.setFont(headFont);
			licensePanel.add(label);
			contentWidth = Math.max(contentWidth, label.getText().length());
			
			// Data lines start one large step below the heading and are indented 18 pixels.
			y += largeIncrement;
			x += largeIncrement;
			if (hasFirm) {
				firm = new JLabel(ld.format(MAX_CONTENT, Item.COMPANY));
				firm.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
				firm.setFont(textFont);
				licensePanel.add(firm);
				contentWidth = Math.max(contentWidth, firm.getText().length());
				y += smallIncrement;
			} else {
				name = new JLabel(ld.format(MAX_CONTENT, Item.GENDER, Item.FIRSTNAME, Item.LASTNAME));
				name.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
				name.setFont(textFont);
				licensePanel.add(name);
				contentWidth = Math.max(contentWidth, name.getText().length());
				y += smallIncrement;
			}

			// SUBADDRESS and KEYADDRESS are tested with empty, the other optional lines with has;
			// the widening pass below repeats each test, and the two must stay in step because
			// skipped labels are null.
			if (!ld.empty(Item.SUBADDRESS)) {
				saddr = new JLabel(ld.format(MAX_CONTENT, Item.SUBADDRESS));
				saddr.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
				saddr.setFont(textFont);
				licensePanel.add(saddr);
				contentWidth = Math.max(contentWidth, saddr.getText().length());
				y += smallIncrement;
			}
			
			if (!ld.empty(Item.KEYADDRESS)) {
				kaddr = new JLabel(ld.format(MAX_CONTENT, Item.KEYADDRESS));
				kaddr.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
				kaddr.setFont(textFont);
				licensePanel.add(kaddr);
				contentWidth = Math.max(contentWidth, kaddr.getText().length());
				y += smallIncrement;
			}

			// The location line is always shown: ZIP and city, then the country in parentheses.
			loc = new JLabel(ld.format(25, Item.ZIP, Item.CITY) + " (" + ld.get(Item.COUNTRY) + ")");
			loc.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
			loc.setFont(textFont);
			licensePanel.add(loc);
			contentWidth = Math.max(contentWidth, loc.getText().length());
			y += smallIncrement;

			if (ld.has(Item.TEL)) {
				tel = new JLabel(ld.format(MAX_CONTENT, Item.TEL));
				tel.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
				tel.setFont(textFont);
				licensePanel.add(tel);
				contentWidth = Math.max(contentWidth, tel.getText().length());
				y += smallIncrement;
			}
			
			if (ld.has(Item.FAX)) {
				fax = new JLabel(ld.format(MAX_CONTENT, Item.FAX));
				fax.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
				fax.setFont(textFont);
				licensePanel.add(fax);
				contentWidth = Math.max(contentWidth, fax.getText().length());
				y += smallIncrement;
			}
			
			if (ld.has(Item.MAIL)) {
				mail = new JLabel(ld.format(MAX_CONTENT, Item.MAIL));
				mail.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
				mail.setFont(textFont);
				licensePanel.add(mail);
				contentWidth = Math.max(contentWidth, mail.getText().length());
				y += smallIncrement;
			}
			
			if (ld.has(Item.WEB)) {
				web = new JLabel(ld.format(MAX_CONTENT, Item.WEB));
				web.setBounds(x, y, MAX_CONTENT_WIDTH, smallIncrement);
				web.setFont(textFont);
				licensePanel.add(web);
				contentWidth = Math.max(contentWidth, web.getText().length());
				// Only the web line advances by the large step, leaving extra space below it;
				// without it the last gap is the small step.
				y += largeIncrement;
			}

			FontRenderContext headFRC = new FontRenderContext(headFont.getTransform(),
		            true, true);
			TextLayout headMetrics = new TextLayout("W", headFont, headFRC);
			FontRenderContext textFRC = new FontRenderContext(textFont.getTransform(),
		            true, true);
			TextLayout textMetrics = new TextLayout("W", textFont, textFRC);
			// The +2 adds two characters of slack, and the wider of the two "W" glyphs is used.
			// For a longest line of 20 characters and a "W" 8 pixels wide: (20 + 2) * 8 = 176
			// pixels.
			contentWidth = (int)((contentWidth+2) * Math.max(headMetrics.getBounds().getWidth(), textMetrics.getBounds().getWidth()));
			contentHeight = y;

			// Each label is resized from its initial 241-pixel width to the measured pixel width.
			label.setBounds(label.getX(), label.getY(), contentWidth, label.getHeight());
			
			if (hasFirm) 
				firm.setBounds(firm.getX(), firm.getY(), contentWidth, firm.getHeight());
			else
				name.setBounds(name.getX(), name.getY(), contentWidth, name.getHeight());

			if (!ld.empty(Item.SUBADDRESS)) 
				saddr.setBounds(saddr.getX(), saddr.getY(), contentWidth, saddr.getHeight());

			if (!ld.empty(Item.KEYADDRESS)) 
				kaddr.setBounds(kaddr.getX(), kaddr.getY(), contentWidth, kaddr.getHeight());

			loc.setBounds(loc.getX(), loc.getY(), contentWidth, loc.getHeight());

			if (ld.has(Item.TEL))
				tel.setBounds(tel.getX(), tel.getY(), contentWidth, tel.getHeight());

			if (ld.has(Item.FAX))
				fax.setBounds(fax.getX(), fax.getY(), contentWidth, fax.getHeight());

			if (ld.has(Item.MAIL))
				mail.setBounds(mail.getX(), mail.getY(), contentWidth, mail.getHeight());

			if (ld.has(Item.WEB))
				web.setBounds(web.getX(), web.getY(), contentWidth, web.getHeight());

			// Only the panel size is clamped, not the label widths, so text wider than 241 pixels
			// is cut off at the edge of licensePanel.
			contentWidth = Math.min(contentWidth, MAX_CONTENT_WIDTH);
			contentHeight = Math.min(contentHeight, MAX_CONTENT_HEIGHT);
			add(iconPanel);
			add(licensePanel);
		}
	}
	
	public void setBounds(int x, int y, int width, int height) {
		final int CLEARANCE = 5;
		super.setBounds(x, y, width, height);
		if (ld != null) {
			// The icon square is height/2 wide, followed by a 5-pixel gap and the text block, and
			// the whole row is centred. Example: width 400, height 100, contentWidth 200 gives x0
			// = (400 - 255) / 2 = 72 and x1 = 72 + 55 = 127.
			int x0 = (width - (contentWidth + height / 2 + CLEARANCE))/2;
			int x1 = x0 + height / 2 + CLEARANCE;
			if (iconPanel != null && iconLabel != null) {
				iconPanel.remove(iconLabel);
				// The image is rescaled on every call to 4/9 of the height inside a box of
				// height/2, so for height 100 it is 44 pixels in a 50-pixel box.
				iconLabel = new JLabel(new ImageIcon(rawImage.getImage().getScaledInstance(4 * height / 9, 4 * height / 9, Image.SCALE_SMOOTH)));
				iconPanel.add(iconLabel);
				// The icon and the text use the same top offset, (height - contentHeight) / 2, so
				// their tops line up.
				iconPanel.setBounds(x0, (height - contentHeight)/2, height/2, height/2);
				iconLabel.setBounds(0, 0, height/2, height/2);
			}
			if (licensePanel != null) {
				licensePanel.setBounds(x1, (height - contentHeight)/2, contentWidth, contentHeight);
			}
		} else if (iconPanel != null && iconLabel != null) {
			iconPanel.setBounds(0, 0, width, height);
			iconLabel.setBounds(0, 0, width, height);
		}
	}
}
