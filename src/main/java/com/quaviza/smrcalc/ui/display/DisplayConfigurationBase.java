/*
 * Holds the calculator's shared sub-panels and fixes the order in which a screen layout is applied
 * to them. enableDisplayConfiguration first detaches every sub-panel from whatever container holds
 * it. It then lets the subclass position and re-add them in setupComponents, and finally switches
 * to the normal layout or to a full-screen layout built around the roof display. Subclasses supply
 * the pixel geometry, the frame size and whether the layout is wide and scrolls; the panel
 * references are fixed at construction.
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

import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public abstract class DisplayConfigurationBase {

    /**
     * The base class never touches mainContainer or mainPanel when detaching, so mainPanel stays
     * in place while its sub-panels are rearranged; both are kept for the subclasses' layout code.
     */
    protected final JScrollPane mainContainer;
    protected final MainPanelGUI mainPanel;
    protected final ProjectDataPanelGUI projectPanel;
    protected final RoofDataPanelGUI roofDataPanel;
    protected final RoofDisplayPanelGUI roofDisplayPanel;
    protected final ResultDisplayPanelGUI resultDisplayPanel;
    protected final HouseSideDisplayPanelGUI houseSideDisplayPanel;
    protected final LicenseInfoPanelGUI licenseInfoPanel;
    protected final PrimarySwitchPanelGUI primarySwitchPanel;
    protected final JPanel statusPanel;

    public DisplayConfigurationBase(final JScrollPane mainContainer, final MainPanelGUI mainPanel, final ProjectDataPanelGUI projectPanel, 
                                    final RoofDataPanelGUI roofPanel, 
                                    final RoofDisplayPanelGUI roofDisplayPanel,
                                    final ResultDisplayPanelGUI resultDisplayPanel,
                                    final HouseSideDisplayPanelGUI houseSideDisplayPanel,
                                    final LicenseInfoPanelGUI licInfoPanel,
                                    final PrimarySwitchPanelGUI primarySwitchPanel,
                                    final JPanel statusPanel) {
        this.mainContainer = mainContainer;
        this.mainPanel = mainPanel;
        this.projectPanel = projectPanel;
        this.roofDataPanel = roofPanel;
        this.roofDisplayPanel = roofDisplayPanel;
        this.resultDisplayPanel = resultDisplayPanel;
        this.houseSideDisplayPanel = houseSideDisplayPanel;
        this.licenseInfoPanel = licInfoPanel;
        this.primarySwitchPanel = primarySwitchPanel;
        this.statusPanel = statusPanel;
    }

    /**
     * Defaults to no scrolling; a layout whose mainPanel is wider than its frame overrides this to
     * return true.
     */
    public boolean useScrollbars() { return false; }
    public abstract Rectangle getFrameBounds();

    protected abstract void setupComponents();

    protected abstract void enableNormalScreenDisplay();
    protected abstract void enableFullScreenDisplay();
    public abstract boolean isWideScreen();
    
    
    /**
     * Detaching comes first so that setupComponents can add each panel to a fresh parent whatever
     * the previous layout was, including full-screen mode, where the roof display sits directly in
     * mainPanel. The full-screen or normal step then adjusts the layout that setupComponents has
     * just built.
     */
    public final void enableDisplayConfiguration(final boolean fullscreen) {
        removeAllFromParent();
        setupComponents();
        if (fullscreen) {
            enableFullScreenDisplay();
        } else {
            enableNormalScreenDisplay();
        }
    }
    
    /**
     * Covers the eight sub-panels but not mainPanel itself, whose left, center and right
     * containers are reused by every layout.
     */
    private final void removeAllFromParent() {
        doRemove(projectPanel);
        doRemove(roofDataPanel);
        doRemove(roofDisplayPanel);
        doRemove(resultDisplayPanel);
        doRemove(houseSideDisplayPanel);
        doRemove(licenseInfoPanel);
        doRemove(primarySwitchPanel);
        doRemove(statusPanel);
    }
     
    /**
     * A component that was never added has a null parent and is skipped, so the first
     * configuration call works on panels that have not yet been placed.
     */
    private void doRemove(final JComponent comp) {
        if (comp.getParent() != null) {
            comp.getParent().remove(comp);
        }
    }
    
    public ProjectDataPanelGUI getProjectPanel() {
        return projectPanel;
    }

    public RoofDataPanelGUI getRoofDataPanel() {
        return roofDataPanel;
    }

    public RoofDisplayPanelGUI getRoofDisplayPanel() {
        return roofDisplayPanel;
    }

    public ResultDisplayPanelGUI getResultDisplayPanel() {
        return resultDisplayPanel;
    }

    public HouseSideDisplayPanelGUI getHouseSideDisplayPanel() {
        return houseSideDisplayPanel;
    }

    public LicenseInfoPanelGUI getLicenseInfoPanel() {
        return licenseInfoPanel;
    }
    
}
