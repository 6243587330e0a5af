/*
 * Lays the panels out for a 1280×1024 frame in two columns, with the center panel collapsed to
 * zero size. The 390-pixel left column holds the project, roof data and house-side panels. The
 * 865-pixel right column holds the status bar, switch bar, roof display, results and licence info.
 * Full-screen mode hides both columns and moves the roof display into mainPanel itself, enlarged
 * to nearly the whole frame.
 */
package com.quaviza.smrcalc.ui.display;

import com.quaviza.smrcalc.ui.forms.HouseSideDisplayPanelGUI;
import com.quaviza.smrcalc.ui.forms.LicenseInfoPanelGUI;
import com.quaviza.smrcalc.ui.forms.MainPanelGUI;
import com.quaviza.smrcalc.ui.forms.PrimarySwitchPanelGUI;
import com.quaviza.smrcalc.ui.forms.ProjectDataPanelGUI;
import com.quaviza.smrcalc.ui.forms.ResultDisplayPanelGUI;
import com.quaviza.smrcalc.ui.forms.RoofDataPanelGUI;
import com.quaviza.smrcalc.ui.forms.RoofDisplayPanelGUI;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Standard1280x1024Display extends DisplayConfigurationBase {

    /**
     * Full-screen roof area with a 5-pixel left and top margin; being 1260 wide, it ends at
     * x=1265, which matches the reduced mainPanel width.
     */
    private final Rectangle roofDisplayBoundsFull = new Rectangle(5, 5, 1260, 950);
    /**
     * Normal roof area inside the right column, below the two 35-pixel bars at y=0 and y=40; it
     * ends at y=780, just above the results row at 785.
     */
    private final Rectangle roofDisplayBoundsNormal = new Rectangle(0, 80, 865, 700);
    private final Rectangle upperPanelBounds = new Rectangle(0, 0, 865, 35);
    private final Rectangle lowerPanelBounds = new Rectangle(0, 40, 865, 35);
    /**
     * Subtracted from the frame width, so mainPanel is 1280 - 15 = 1265 wide, exactly where the
     * right column (400 + 865) ends.
     */
    private final int mainPanelCorrection = -15;
    
    public Standard1280x1024Display(final JScrollPane mainContainer, final MainPanelGUI mainPanel, final ProjectDataPanelGUI projectPanel, 
                                    final RoofDataPanelGUI roofPanel, 
                                    final RoofDisplayPanelGUI roofDisplayPanel,
                                    final ResultDisplayPanelGUI resultDisplayPanel,
                                    final HouseSideDisplayPanelGUI houseSideDisplayPanel,
                                    final LicenseInfoPanelGUI licInfoPanel,
                                    final PrimarySwitchPanelGUI primarySwitchPanel,
                                    final JPanel statusPanel) {
        super(mainContainer, mainPanel, projectPanel, roofPanel, roofDisplayPanel, resultDisplayPanel, houseSideDisplayPanel, licInfoPanel, primarySwitchPanel, statusPanel);
    }

    @Override
    protected void setupComponents() {
        mainPanel.getLeftPanel().setBounds(5, 5, 390, 950);
        mainPanel.getCenterPanel().setBounds(0, 0, 0, 0);
        mainPanel.getRightPanel().setBounds(400, 5, 865, 950);
        
        // The left column stacks with 5-pixel gaps: project 0–220, roof data 225–585 and house
        // side 590–950, filling the column's 950-pixel height.
        projectPanel.setBounds(0, 0, 390, 220);
        roofDataPanel.setBounds(0, 225, 390, 360);
        statusPanel.setBounds(upperPanelBounds);
        primarySwitchPanel.setBounds(lowerPanelBounds);
        roofDisplayPanel.setBounds(roofDisplayBoundsNormal);
        houseSideDisplayPanel.setBounds(0, 590, 390, 360);
        // Results and licence info share the bottom row of the right column at y=785: 530 + 5 gap
        // + 330 = 865, the full column width.
        resultDisplayPanel.setBounds(0, 785, 530, 165);
        resultDisplayPanel.fitTable();
        licenseInfoPanel.setBounds(535, 785, 330, 165);
        
        mainPanel.getLeftPanel().add(projectPanel);
        mainPanel.getLeftPanel().add(roofDataPanel);
        mainPanel.getLeftPanel().add(houseSideDisplayPanel);
        mainPanel.getRightPanel().add(roofDisplayPanel);
        mainPanel.getRightPanel().add(primarySwitchPanel);
        mainPanel.getRightPanel().add(statusPanel);
        mainPanel.getRightPanel().add(resultDisplayPanel);
        mainPanel.getRightPanel().add(licenseInfoPanel);
        
        final Rectangle r = getFrameBounds();
        final int width = r.width + mainPanelCorrection;
        final int height = r.height;
        // Preferred, minimum and maximum sizes are all pinned to 1265×1024, so any container that
        // consults these sizes sees the same fixed size.
        mainPanel.setBounds(0, 0, width, height);
        mainPanel.setPreferredSize(new Dimension(width, height));
        mainPanel.setMinimumSize(new Dimension(width, height));
        mainPanel.setMaximumSize(new Dimension(width, height));
    }
    
    @Override
    public void enableFullScreenDisplay() {
        // The columns are hidden rather than emptied, so the other panels stay in place for the
        // return to normal mode. Only the roof display is re-parented, directly under mainPanel.
        mainPanel.getLeftPanel().setVisible(false);
        mainPanel.getRightPanel().setVisible(false);
        mainPanel.getRightPanel().remove(roofDisplayPanel);
        roofDisplayPanel.setBounds(roofDisplayBoundsFull);
        mainPanel.add(roofDisplayPanel);
    }

    @Override
    protected void enableNormalScreenDisplay() {
        // Right after setupComponents the roof display is already in the right column, and
        // Container.remove does nothing for a component that is not its child. The removal only
        // has an effect while the roof display is still a child of mainPanel.
        mainPanel.remove(roofDisplayPanel);
        roofDisplayPanel.setBounds(roofDisplayBoundsNormal);
        mainPanel.getRightPanel().add(roofDisplayPanel);
        mainPanel.getLeftPanel().setVisible(true);
        mainPanel.getRightPanel().setVisible(true);
    }
    
    @Override
    public Rectangle getFrameBounds() {
        return new Rectangle(0, 0, 1280, 1024);
    }

    @Override
    public boolean isWideScreen() {
        return false;
    }
}
