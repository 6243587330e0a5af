/*
 * Builds a modal, fixed-size dialog that shows a static block of text, one label per line, stacked
 * vertically and centred, with an Ok button that hides it. Lines wrapped in '&' markers are shown
 * as a larger bold-italic heading with the markers removed. The window size is estimated from the
 * longest line and the line count, using the dialog's own font metrics.
 */
package com.quaviza.smrcalc.ui.messages;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AboutDialog extends JDialog {
    
    /**
     * The constructor turns each entry into one label, in order. Entries that both start and end
     * with '&' are rendered as a heading.
     */
    private static final String[] msgLines = {
        "&Ein Programm zur professionellen Haftenberechnung&",
        " ",
        "Version: DEMO (2014-03-28) [Public Demo]",
        " ",
        "Diese Software wurde/wird entwickelt von:",
        "   Beispielsoft GmbH",
        "   Musterstraße 1",
        "   12345 Musterstadt",
        " ",
        "Auftraggeber und Rechteinhaber:",
        "   Dachbau Muster",
        "   Beispielweg 2",
        "   54321 Beispielstadt",
        " ",
        "Haftungsausschluss:",
        "   Die mit diesem Programm berechneten Werte stellen lediglich",
        "   Richtwerte dar. Es besteht kein Anspruch auf Aktualität oder",
        "   Richtigkeit. Insbesondere haften weder die Firma „Dachbau",
        "   Muster“ noch die Firma „Beispielsoft GmbH“",
        "   für eventuelle Schäden (Sach- und/oder Personenschäden), die",
        "   durch die Nutzung dieses Programms unter Umständen ent-",
        "   stehen können. Die/Der Nutzerin/Nutzer dieses Programms",
        "   ist allein für die Einhaltung aller einschlägigen Richtlinien",
        "   und für die Befolgung der branchenüblichen Sicherheitsregeln",
        "   verantwortlich.",
        " ",
        "Alle Rechte an dieser Software sind vorbehalten."
    };    
            
    public AboutDialog(JFrame parent) {
        // Because the dialog is modal, showing it blocks the caller until the Ok button hides it.
        super(parent, "Programminformationen", true);
        
        // Tracks the longest line by character count, not pixel width; its text is measured later
        // to set the window width.
        int maxLabelWidth = 0;
        String maxLabelText = "";
        
        setLayout(new BorderLayout());
        
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.PAGE_AXIS));
        // Glue at both ends of the vertical box shares any extra height equally above and below
        // the lines.
        labelPanel.add(Box.createGlue());
        
        for (String msg : msgLines) {
            JLabel label = new JLabel(msg);
            // For example, "&Ein Programm ...&" becomes a 14 pt bold-italic label whose text no
            // longer has the leading and trailing '&'.
            if (msg.startsWith("&") && msg.endsWith("&")) {
                label.setFont(label.getFont().deriveFont(14.0f).deriveFont(Font.BOLD | Font.ITALIC));
                label.setText(label.getText().replaceAll("^&", "").replaceAll("&$", ""));
            }
            // The raw length, markers included, is compared, but the stripped text is stored; the
            // heading's larger font is not taken into account when the width is measured.
            if (msg.length() > maxLabelWidth) {
                maxLabelWidth = msg.length();
                maxLabelText = label.getText();
            }
            labelPanel.add(label);
        }
        
        labelPanel.add(Box.createGlue());
        
        // The FlowLayout wrapper keeps the label column at its preferred size and centred, instead
        // of letting BorderLayout stretch it across the centre area.
        JPanel contentPanel = new JPanel(new FlowLayout());
        contentPanel.add(labelPanel);
        add(contentPanel, BorderLayout.CENTER);
             
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout());
        JButton ok = new JButton("Ok");
        buttonPanel.add(ok);
        
        add(buttonPanel, BorderLayout.SOUTH);
        
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Only hides the dialog, so the same instance can be shown again.
                setVisible(false);
            }
        });
        
        // Uses the dialog's default font, not the heading font, and adds 80 px in each direction
        // for borders, padding and the button row; for example, 27 lines at 16 px give a height of
        // 27*16+80 = 512 px.
        FontMetrics fm = getFontMetrics(getFont());
        setSize(fm.stringWidth(maxLabelText)+80, msgLines.length*fm.getHeight()+80);
        setResizable(false);
    }
    
}
