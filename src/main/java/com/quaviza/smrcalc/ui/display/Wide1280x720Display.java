/*
 * Lays the panels out for a 1280×720 frame in three columns on a mainPanel that is wider than the
 * frame. The left column holds project, roof data and results; the center holds the status bar,
 * roof display and switch bar; the right holds house-side and licence info. The right column
 * starts at x=1270, at the edge of the visible width, so it is reached by horizontal scrolling,
 * which useScrollbars turns on. Full-screen mode hides all three columns, moves the roof display
 * into mainPanel and locks the horizontal scroll at the left edge.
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

public class Wide1280x720Display extends DisplayConfigurationBase {

    /**
     * Full-screen roof area, 1260×645 from (5,5). It fits inside the 1280-wide visible part and
     * has the same 645 height as the columns.
     */
    private final Rectangle roofDisplayBoundsFull = new Rectangle(5, 5, 1260, 645);
    /**
     * Roof area in the center column, below the bars at y=0 and y=40; it ends at y=645, the
     * column's full height.
     */
    private final Rectangle roofDisplayBoundsNormal = new Rectangle(0, 80, 835, 565);
    private final Rectangle upperPanelBounds = new Rectangle(0, 0, 835, 35);
    private final Rectangle lowerPanelBounds = new Rectangle(0, 40, 835, 35);
    /**
     * Added to the frame width: 1280 + 415 = 1695, which holds the right column ending at 1270 +
     * 420 = 1690 plus a 5-pixel margin.
     */
    private final int mainPanelOffset = 415;

    public Wide1280x720Display(final JScrollPane mainContainer, final MainPanelGUI mainPanel, final ProjectDataPanelGUI projectPanel, 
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
        
        // Left column: project 0–180, roof data 185–515, results 520–645, with 5-pixel gaps. Right
        // column (below): house side 0–430, licence info 435–645.
        projectPanel.setBounds(0, 0, 420, 180);
        roofDataPanel.setBounds(0, 185, 420, 330);
        resultDisplayPanel.setBounds(0, 520, 420, 125);
        resultDisplayPanel.fitTable();
        statusPanel.setBounds(upperPanelBounds);
        primarySwitchPanel.setBounds(lowerPanelBounds);
        roofDisplayPanel.setBounds(roofDisplayBoundsNormal);
        houseSideDisplayPanel.setBounds(0, 0, 420, 430);
        licenseInfoPanel.setBounds(0, 435, 420, 210);
        
        // The columns sit 5 pixels apart: the left runs 5 to 425, the center 430 to 1265, and the
        // right starts at 1270.
        mainPanel.getLeftPanel().setBounds(5, 5, 420, 645);
        mainPanel.getCenterPanel().setBounds(430, 5, 835, 645);
        mainPanel.getRightPanel().setBounds(1270, 5, 420, 645);
        
        mainPanel.getLeftPanel().add(projectPanel);
        mainPanel.getLeftPanel().add(roofDataPanel);
        mainPanel.getLeftPanel().add(resultDisplayPanel);
        mainPanel.getCenterPanel().add(statusPanel);
        mainPanel.getCenterPanel().add(roofDisplayPanel);
        mainPanel.getCenterPanel().add(primarySwitchPanel);
        mainPanel.getRightPanel().add(houseSideDisplayPanel);
        mainPanel.getRightPanel().add(licenseInfoPanel);
        
        final Rectangle r = getFrameBounds();
        final int width = r.width + mainPanelOffset;
        final int height = r.height;
        mainPanel.setBounds(0, 0, width, height);
        mainPanel.setPreferredSize(new Dimension(width, height));
        mainPanel.setMinimumSize(new Dimension(width, height));
        mainPanel.setMaximumSize(new Dimension(width, height));
    }
    
    @Override
    protected void enableFullScreenDisplay() {
        mainPanel.getLeftPanel().setVisible(false);
        mainPanel.getCenterPanel().setVisible(false);
        mainPanel.getRightPanel().setVisible(false);
        mainPanel.getRightPanel().remove(roofDisplayPanel);
        roofDisplayPanel.setBounds(roofDisplayBoundsFull);
        // A component has only one parent, so adding the roof display to mainPanel takes it out of
        // the center column.
        mainPanel.add(roofDisplayPanel);
        // Scrolling back to 0 and disabling both the scrollbar and the mouse wheel keeps the view
        // on the left part of mainPanel, where the full-screen roof display lies.
        mainContainer.getHorizontalScrollBar().setValue(0);
        mainContainer.getHorizontalScrollBar().setEnabled(false);
        mainContainer.setWheelScrollingEnabled(false);
    }

    @Override
    protected void enableNormalScreenDisplay() {
        roofDisplayPanel.setBounds(roofDisplayBoundsNormal);
        // Adding the roof display to the center column also takes it out of mainPanel, so no
        // explicit remove is needed here. The scroll position then returns to the left edge with
        // scrolling re-enabled.
        mainPanel.getCenterPanel().add(roofDisplayPanel);
        mainPanel.getLeftPanel().setVisible(true);
        mainPanel.getCenterPanel().setVisible(true);
        mainPanel.getRightPanel().setVisible(true);
        mainContainer.getHorizontalScrollBar().setValue(0);
        mainContainer.getHorizontalScrollBar().setEnabled(true);
        mainContainer.setWheelScrollingEnabled(true);        
    }
    
    @Override
    public Rectangle getFrameBounds() {
        return new Rectangle(0, 0, 1280, 720);
    }

    @Override
    public boolean useScrollbars() { return true; }

    @Override
    public boolean isWideScreen() {
        return true;
    }
}
