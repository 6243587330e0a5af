/*
 * Shows a modal dialog with a single fixed licensing notice and an Ok button that hides it. It
 * uses the same label-column layout and size estimate as the about dialog, with a wider horizontal
 * margin.
 */
package com.quaviza.smrcalc.ui.messages;

import com.quaviza.smrcalc.model.license.LicenseData;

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

public class LicenseDialog extends JDialog {
    
    public LicenseDialog(JFrame parent, LicenseData licData) {
        // Modal, so the caller stays blocked until Ok is pressed.
        super(parent, "Programmlizensierung", true);
        
        int maxLabelWidth = 0;
        String maxLabelText = "";
        
        setLayout(new BorderLayout());
        
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.PAGE_AXIS));
        
        // With one plain entry the heading branch is not taken, and the height becomes one line
        // plus 80 px.
        String[] finalMsg = {
            "Öffentliche Demoversion des Haftenrechners!"
        };
        
        labelPanel.add(Box.createGlue());
        
        for (String msg : finalMsg) {
            JLabel label = new JLabel(msg);
            if (msg.startsWith("&") && msg.endsWith("&")) {
                label.setFont(label.getFont().deriveFont(14.0f).deriveFont(Font.BOLD | Font.ITALIC));
                label.setText(label.getText().replaceAll("^&", "").replaceAll("&$", ""));
            }
            // Remembers the longest entry's text so that its pixel width can set the dialog width
            // below.
            if (msg.length() > maxLabelWidth) {
                maxLabelWidth = msg.length();
                maxLabelText = label.getText();
            }
            labelPanel.add(label);
        }
        
        labelPanel.add(Box.createGlue());
        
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
                // Hides the dialog rather than disposing of it.
                setVisible(false);
            }
        });
        
        FontMetrics fm = getFontMetrics(getFont());
        // The width margin is 100 px instead of 80; for example, a 250 px line gives a 350 px wide
        // dialog.
        setSize(fm.stringWidth(maxLabelText)+100, finalMsg.length*fm.getHeight()+80);
        setResizable(false);
    }
    
}
