/*
 * Container holding three empty null-layout sub-panels (left, center and right) plus a stored
 * display configuration. This class never positions or fills the sub-panels; callers obtain them
 * through the getters and set their bounds and contents.
 */
package com.quaviza.smrcalc.ui.forms;

import com.quaviza.smrcalc.ui.display.DisplayConfigurationBase;

import javax.swing.JPanel;

public class MainPanelGUI extends JPanel {
	private static final long serialVersionUID = -4904635605939077115L;
	
	private JPanel leftPanel;
	private JPanel centerPanel;
	private JPanel rightPanel;

	/**
	 * This class only stores and returns the configuration; nothing here reads it.
	 */
	private DisplayConfigurationBase displayConfig;


	/**
	 * Create the panel.
	 */
	public MainPanelGUI() {
		super(null);
		leftPanel = new JPanel();
		leftPanel.setLayout(null);
		add(leftPanel);
		
		centerPanel = new JPanel();
		centerPanel.setLayout(null);
		add(centerPanel);
		
		rightPanel = new JPanel();
		rightPanel.setLayout(null);
		add(rightPanel);
	}
	
	public void setDisplayConfig(DisplayConfigurationBase displayConfig) {
		this.displayConfig = displayConfig;
	}
	
	public DisplayConfigurationBase getDisplayConfig() {
		return this.displayConfig;
	}


	public JPanel getLeftPanel() {
		return leftPanel;
	}


	public JPanel getCenterPanel() {
		return centerPanel;
	}


	public JPanel getRightPanel() {
		return rightPanel;
	}
	
	
}
