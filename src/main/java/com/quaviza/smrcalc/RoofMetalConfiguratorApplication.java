package com.quaviza.smrcalc;

import com.quaviza.smrcalc.model.ShedRoof;
import com.quaviza.smrcalc.model.license.LicenseData;
import com.quaviza.smrcalc.model.project.Project;
import com.quaviza.smrcalc.model.project.ProjectData;
import com.quaviza.smrcalc.ui.controller.ProjectDataController;
import com.quaviza.smrcalc.ui.controller.RoofDataController;
import com.quaviza.smrcalc.ui.controller.RoofDisplayController;
import com.quaviza.smrcalc.ui.controller.RoofResultController;
import com.quaviza.smrcalc.ui.display.DisplayConfigurationBase;
import com.quaviza.smrcalc.ui.display.Standard1280x1024Display;
import com.quaviza.smrcalc.ui.display.Wide1280x720Display;
import com.quaviza.smrcalc.ui.forms.HouseSideDisplayPanelGUI;
import com.quaviza.smrcalc.ui.forms.LicenseInfoPanelGUI;
import com.quaviza.smrcalc.ui.forms.MainPanelGUI;
import com.quaviza.smrcalc.ui.forms.PrimarySwitchPanelGUI;
import com.quaviza.smrcalc.ui.forms.ProjectDataPanelGUI;
import com.quaviza.smrcalc.ui.forms.ResultDisplayPanelGUI;
import com.quaviza.smrcalc.ui.forms.RoofDataPanelGUI;
import com.quaviza.smrcalc.ui.forms.RoofDisplayPanelGUI;
import com.quaviza.smrcalc.ui.messages.AboutDialog;
import com.quaviza.smrcalc.ui.messages.LicenseDialog;
import com.quaviza.smrcalc.ui.painter.SchematicPainterBase;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Main application class of the metal configurator.
 */
public class RoofMetalConfiguratorApplication implements ActionListener
{
    
    /** Root frame -- everything else goes into this. */
    private static volatile JFrame frame;

    /** Reference to the main menu bar. */
    private JMenuBar menuBar;
    
    /** The main layout container -- everything goes into this. */
    private JScrollPane mainContainer;

    /** Reference to the main panel that holds the entire application GUI. */
    private MainPanelGUI mainPanel;

    /** Reference to the project panel. */
    private ProjectDataPanelGUI projectPanel;
    
    /** Reference to the roof data panel. */
    private RoofDataPanelGUI roofDataPanel;
    
    /** Reference to the roof display panel. */
    private RoofDisplayPanelGUI roofDisplayPanel;
    
    /** Reference to the result display panel. */
    private ResultDisplayPanelGUI resultDisplayPanel;
    
    /** Reference to the house-side display panel. */
    private HouseSideDisplayPanelGUI houseSideDisplayPanel;
    
    /** Reference to the license info panel. */
    private LicenseInfoPanelGUI licenseInfoPanel;
    
    /** Reference to the primary switch panel. */
    private PrimarySwitchPanelGUI primarySwitchPanel;
    
    /** Reference to the status panel. */
    private JPanel statusPanel;
    private JLabel statusLabel;

    
    /** Reference to the controllers. */
    private ProjectDataController projectDataController;
    private RoofDataController roofDataController;
    private RoofResultController roofResultController;
    private RoofDisplayController roofDisplayController;

    
    /** The project that this application displays. */
    private Project project;
    
    /** The license data, if any. */
    private final LicenseData licenseData = null;
    
    
    
    /** Reference to the current display configuration. */
    private static volatile DisplayConfigurationBase displayConfiguration = null;


    
    /**
     * The current product's version number.
     */
    public static final String VERSION = "DEMO";
    public static final String STAMP = "2014-03-28";
    public static final String TAG = "Public Demo";
    
    
    
    /** Contents of the various menu items. */
    private final static String[] DOC_MENU_ITEMS = {
        "Verarbeitungsrichtlinien Doppelstehfalz",
        "Verarbeitungsrichtlinien Snap Falz",
        "Windlastzonen in Deutschland",
        "Festhaftenschema" };

    /** The file name prefix to use for temporary files. */
    public static final String TMP_PREFIX = "clacrms.";
    
    /** Possible suffixes of temp files -- needed to create the temp dir filter. */
    public static final String[] TMP_SUFFIXES = {".tmp", ".pdf"};
    
    
    
    
    
    /**
     * Startup runs in three steps, each waiting on the one before it. The frame is built on the
     * event thread, then sized to the display configuration, and then grown if the title bar is
     * tall. The main thread polls between steps, and each wait gives up after 60 s and skips
     * everything that follows.
     */
    public static void main(String[] args)
    {
        // Once set, no later step runs. It is set only when one of the waits below times out.
        boolean stop = false;
        
        // housekeeping
        cleanupTempFiles();
        
        // kick off screen creation
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The constructor opens a modal message first, so this call does not return
                    // until that message is closed. The 60 s wait below runs during that time too.
                    @SuppressWarnings("unused")
                    RoofMetalConfiguratorApplication window = new RoofMetalConfiguratorApplication();
                    // This runs in the same event-thread task as the constructor. The bound tasks
                    // that main queues later therefore always run after the frame is visible.
                    frame.setVisible(true);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        
        
        // wait a while for the frame and its display configuration to be created
        long timeout = System.currentTimeMillis() + 60000L;
        // Both fields are static volatile, so the main thread sees the values written on the event
        // thread. displayConfiguration is set in initializeView before createFrame assigns frame.
        while (!stop && ((frame == null) || (displayConfiguration == null)))
        {
            try
            {
                if (System.currentTimeMillis() > timeout)
                {
                    stop = true;
                    break;
                }
                // Polls every 60 ms. An interrupt is ignored and the loop keeps polling until the
                // deadline.
                Thread.sleep(60);
            }
            catch (InterruptedException e)
            {
                /* ignore */
            }
        }
        
        // then set the intended frame bounds
        if (!stop)
        {
            // Frame changes are queued onto the event thread instead of being made here.
            EventQueue.invokeLater(() -> setBounds(displayConfiguration));
        }
        
        
        // now, wait again for the frame to acquire its intended bounds
        timeout = System.currentTimeMillis() + 60000L;
        // This compares the size the frame actually has with the requested size, and it needs an
        // exact match in both dimensions. A null configuration counts as reached.
        while (!stop && !checkBounds(displayConfiguration))
        {
            try
            {
                if (System.currentTimeMillis() > timeout)
                {
                    stop = true;
                    break;
                }
                Thread.sleep(60);
            }
            catch (InterruptedException e)
            {
                /* ignore */
            }
        }
        
        
        // okay, time to grow, if needed -- situation is "stable" now
        if (!stop)
        {
            // The inset-based height correction is only reliable once the frame has settled at its
            // intended size.
            EventQueue.invokeLater(() -> adjustBounds(displayConfiguration));
        }
    }

    
    
    /**
     * Deletes left over temporary files.
     */
    private static void cleanupTempFiles()
    {
        // Only names that start with TMP_PREFIX and end with one of TMP_SUFFIXES are deleted. For
        // example, "clacrms.x.pdf" is removed, while "clacrms.x.txt" and "a.tmp" are kept.
        File tmpdir = new File(System.getProperty("java.io.tmpdir"));

        if (tmpdir.exists() && tmpdir.isDirectory())
        {
            File[] tmpfiles = tmpdir.listFiles(new FilenameFilter()
            {
                @Override
                public boolean accept(File dir, String name)
                {
                    if (!name.startsWith(TMP_PREFIX) || !endsWithOneOf(name, TMP_SUFFIXES))
                    {
                        return false;
                    }
                    return true;
                }
            });

            for (File tmpfile : tmpfiles)
            {
                tmpfile.delete();
            }
        }
    }
    
    
    
    
    /**
     * Creates the application.
     */
    public RoofMetalConfiguratorApplication()
    {
    	// is there a valid license?
        this.initLicense();
    	
        // initialize model - view - controller
        this.initializeModel();
        // The order matters. The controllers take the project and the panels, so model and view
        // must exist first. The listeners reach primarySwitchPanel and roofDisplayController, so
        // they are added last.
        this.initializeView();
        this.initializeControllers();
        
        this.initializeActionListeners();
    }
    
    
    
    /**
     * This always returns null and only shows the demo notice. frame is still null here, so the
     * notice is not placed relative to the application window.
     */
    private String initLicense()
    {
    	JOptionPane.showMessageDialog(frame, 
    			"Öffentliche Demoversion des Haftenrechners.\n\n" +
    			"Der Funktionsumfang ist nur sehr eingeschränkt verfügbar.\n" +
    			"Die Verwendung berechneter Werte unterliegt Ihrer eigenen Verantwortung.",
    			"Öffentliche Demoversion",
    			JOptionPane.WARNING_MESSAGE);
    	return null;
    }
    
    
    
    
    
    /**
     * Initializes all listeners that cannot be set automatically.
     */
    private void initializeActionListeners()
    {
        primarySwitchPanel.getLengthModeButton().addActionListener(this);
        primarySwitchPanel.getFieldPlanButton().addActionListener(this);
        primarySwitchPanel.getFixedSchemaRadioButton().addActionListener(this);
    }
    
    
    
    /**
     * Initializes the model.
     */
    private void initializeModel()
    {
        this.project = new Project();
        // The demo branch below fills in pd after it has been attached to the project.
        ProjectData pd = new ProjectData();
        project.setProjectData(pd);
        project.setRoofData(new ShedRoof());
        project.getRoofData().updateData();

        // set some (demo) content if there is no license
        if (licenseData == null)
        {
        	String demo = "gesperrt";
            pd.setBuilding(demo);
            pd.setAddress(demo);
            pd.setDate(demo);
            pd.setPostalCodeAndCity(demo);
            pd.setNotes(demo);
        }
        
    }
    
    
    
    
    /**
     * Initializes the controllers.
     */
    private void initializeControllers()
    {
        this.projectDataController = new ProjectDataController(this.project, this.projectPanel);
        this.roofDataController = new RoofDataController(this.project, this.roofDataPanel);
        this.roofResultController = new RoofResultController(this.resultDisplayPanel, this.roofDataController);
        this.roofDisplayController = new RoofDisplayController(this.roofDataController, this.roofDisplayPanel, this.houseSideDisplayPanel);
    }
    
    
    

    /**
     * Initializes the view.
     */
    private void initializeView()
    {
        // create individual panels
        projectPanel = new ProjectDataPanelGUI();
        // This matches the standard (non-wide) configuration created below. switchWideScreen keeps
        // the two in step.
        projectPanel.setWideScreenLayout(false);
        roofDataPanel = new RoofDataPanelGUI();
        resultDisplayPanel = new ResultDisplayPanelGUI();
        primarySwitchPanel = new PrimarySwitchPanelGUI();
        roofDisplayPanel = new RoofDisplayPanelGUI();
        houseSideDisplayPanel = new HouseSideDisplayPanelGUI();
        licenseInfoPanel = new LicenseInfoPanelGUI(licenseData);

        // status panel
        this.statusPanel = new JPanel();
        statusPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        statusLabel = new JLabel("Öffentlicher Demonstrationsmodus mit stark eingeschränkter Funktionalität.");
        statusLabel.setFont(statusLabel.getFont().deriveFont(16.0f));
        statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        statusLabel.setForeground(Color.RED);
        statusPanel.add(statusLabel);
        
        
        // set up main container
        mainPanel = new MainPanelGUI();
        // Content wider than the window is reached by horizontal scrolling only.
        mainContainer = new JScrollPane(
                mainPanel, 
                JScrollPane.VERTICAL_SCROLLBAR_NEVER, 
                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        mainContainer.getHorizontalScrollBar().setUnitIncrement(425);

        
        // we set up the first display configuration
        displayConfiguration = new Standard1280x1024Display(
                mainContainer, mainPanel, projectPanel, roofDataPanel, 
                roofDisplayPanel, resultDisplayPanel, houseSideDisplayPanel, licenseInfoPanel,
                primarySwitchPanel, statusPanel);
        // fullScreen is false here, since it is declared further down with that initial value.
        displayConfiguration.enableDisplayConfiguration(fullScreen);
        mainPanel.setDisplayConfig(displayConfiguration);

        
        // we allow entering all data only if we have a valid license
        if (licenseData == null)
        {
            projectPanel.disableAll();
            roofDataPanel.disableAllExceptLengthAngleAndWidth();
        }
        

        // add menu bar & create frame
        this.createMenuBar();
        // The menu bar must exist first, because createFrame passes menuBar to the frame.
        this.createFrame();
    }

    
    
    /**
     * Creates the main application frame. Sets its title, adds the menu bar, etc.
     */
    private void createFrame() 
    {
        // set up main frame
        frame = new JFrame();
        
        // customize the window
        URL imgURL = getClass().getResource("/small.png");
        ImageIcon img = new ImageIcon(imgURL);
        frame.setIconImage(img.getImage());

        String title = "Haftenrechner der Fa. Musterbetrieb Dachbau" + " (Version " + VERSION + ")" + " by Beispielsoft";
        if (licenseData == null)
        {
            title += " [DEMOMODUS]";
        }
        
        frame.setTitle(title);
        // This size is provisional. main applies the configuration bounds again once the frame
        // exists and adjusts them afterwards.
        frame.setBounds(displayConfiguration.getFrameBounds());
        
        // closing is handled by the window listener below
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        
        // add a window listener in order to intercept close button clicks.
        frame.addWindowListener(new WindowAdapter() 
        {
            public void windowClosing(WindowEvent event)
            {
                System.exit(0);
            }
        });
        
        // add menu bar
        frame.setJMenuBar(menuBar);
        
        
        // add main layout container
        frame.getContentPane().add(mainContainer);
        
        // select initial position
        frame.setLocationRelativeTo(null);
        
        // prevent resizing
        frame.setResizable(false);
    }
    
    
    
    /**
     * Turns the full screen mode on or off.
     */
    private void switchFullScreen() 
    {
		// This reapplies the toggled mode to the current configuration only. switchWideScreen
		// carries the flag over into a new configuration.
		fullScreen = !fullScreen;
		displayConfiguration.enableDisplayConfiguration(fullScreen);
	}
    
    
    
    
    /**
     * Sets a wide screen layout for the display configuration.
     */
    private void switchWideScreen() 
    {
        // Each switch builds a fresh configuration object from the same panels. The static field
        // is replaced, not changed in place.
        wideScreen = !wideScreen;
        
        // select matching display configuration
        if (wideScreen)
        {
            displayConfiguration = new Wide1280x720Display(
                    mainContainer, mainPanel, projectPanel, roofDataPanel, 
                    roofDisplayPanel, resultDisplayPanel, houseSideDisplayPanel, licenseInfoPanel,
                    primarySwitchPanel, statusPanel);
        }
        else
        {
            displayConfiguration = new Standard1280x1024Display(
                    mainContainer, mainPanel, projectPanel, roofDataPanel, 
                    roofDisplayPanel, resultDisplayPanel, houseSideDisplayPanel, licenseInfoPanel,
                    primarySwitchPanel, statusPanel);
        }
        
        // adjust appearance
        this.mainContainer.getHorizontalScrollBar().setEnabled(wideScreen);
        this.mainContainer.getHorizontalScrollBar().setValue(0);
        displayConfiguration.enableDisplayConfiguration(fullScreen);
        this.projectPanel.setWideScreenLayout(wideScreen);
        this.mainPanel.setDisplayConfig(displayConfiguration);

        
        // make the frame expand, if needed
        adjustBounds(displayConfiguration);
    }

    
    
    /**
     * These flags belong to the instance, while displayConfiguration is static. They are read when
     * a configuration is enabled.
     */
    private boolean wideScreen = false;
    private boolean fullScreen = false;
    
    
    
    /**
     * Creates the application's main menu bar.
     */
    private void createMenuBar()
    {
        menuBar = new JMenuBar();
        
        // main menu
        JMenu file = new JMenu("Datei");
        file.setMnemonic('D');
        menuBar.add(file);
        
        // menu entries
        JMenuItem load = new JMenuItem("Laden ...");
        load.setMnemonic('L');
        load.setEnabled(false);
        file.add(load);
        JMenuItem save = new JMenuItem("Speichern ...");
        save.setMnemonic('S');
        save.setEnabled(false);
        file.add(save);
        file.addSeparator();
        JMenuItem export = new JMenuItem("Export ...");
        export.setMnemonic('E');
        export.setEnabled(false);
        file.add(export);
        JMenuItem print = new JMenuItem("Drucken ...");
        print.setMnemonic('P');
        print.setEnabled(false);
        file.add(print);
        file.addSeparator();
        JMenuItem exit = new JMenuItem("Beenden");
        exit.setMnemonic('B');
        exit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                System.exit(0);
            }
        });
        file.add(exit);

        // add function selection menu
        addFunctionSelectionMenu();
        
        // menu for display settings
        JMenu view = new JMenu("Ansicht");
        view.setMnemonic('A');
        menuBar.add(view);

        // wide screen
        JMenuItem wideScreen = new JMenuItem("Breitbild an/aus", KeyEvent.VK_B);
        wideScreen.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                switchWideScreen();
            }
        });
        view.add(wideScreen);
        
        // full screen
        JMenuItem fullScreen = new JMenuItem("Vollbild an/aus", KeyEvent.VK_V);
        // licenseData is always null, so this item stays disabled.
        fullScreen.setEnabled(licenseData != null);
        fullScreen.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent event) 
            {
                switchFullScreen();
            }
        });
        view.add(fullScreen);

        
        // menu to access documents (building guides etc)
        JMenu docs = new JMenu("Dokumente");
        // 'D' is already the mnemonic of the Datei menu.
        docs.setMnemonic('k');
        menuBar.add(docs);
        
        for (int i = 0; i < DOC_MENU_ITEMS.length; i++)
        {
            JMenuItem mi = new JMenuItem(DOC_MENU_ITEMS[i]);
            mi.setEnabled(false);
            docs.add(mi);
        }

        
        // help menu
        JMenu help = new JMenu("Hilfe");
        help.setMnemonic('H');
        JMenuItem doc = new JMenuItem("Benutzerdokumentation");
        doc.setMnemonic('B');
        doc.setEnabled(false);
        help.add(doc);
        help.addSeparator();
        JMenuItem about = new JMenuItem("Info ...");
        about.setMnemonic('I');
        about.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                centerAndShow(new AboutDialog(frame));
            }
        });
        help.add(about);
        JMenuItem lic = new JMenuItem("Lizenz ...");
        lic.setMnemonic('L');
        lic.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                centerAndShow(new LicenseDialog(frame, licenseData));
            }
        });
        help.add(lic);
        // The glue pushes the help menu to the right end of the bar.
        menuBar.add(Box.createHorizontalGlue());
        menuBar.add(help);
    }
    
    
    
    /**
     * Creates the "Funktionswahl" menu and adds it to the menu bar.
     */
    private void addFunctionSelectionMenu()
    {
        JMenu functions = new JMenu("Funktionswahl");
        functions.setMnemonic('F');
        menuBar.add(functions);
        
        // Button to switch to standard mode
        JRadioButtonMenuItem standardMode = new JRadioButtonMenuItem("Haftenberechnung");
        standardMode.setHorizontalTextPosition(SwingConstants.RIGHT);
        standardMode.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                // nothing to do yet
            }
        });
        functions.add(standardMode);
        
        // Button to switch to snow mode
        JRadioButtonMenuItem snowMode = new JRadioButtonMenuItem("Schneelastberechnung");
        snowMode.setEnabled(false);
        snowMode.setHorizontalTextPosition(SwingConstants.RIGHT);
        snowMode.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                // nothing to do yet
            }
        });
        functions.add(snowMode);

        // Button to switch to solar panels mode
        JRadioButtonMenuItem solarMode = new JRadioButtonMenuItem("Solarpanelberechnung");
        solarMode.setEnabled(false);
        solarMode.setHorizontalTextPosition(SwingConstants.RIGHT);
        solarMode.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                // nothing to do yet
            }
        });
        functions.add(solarMode);

        // switch for selection buttons
        ButtonGroup modeButtonGroup = new ButtonGroup();
        modeButtonGroup.add(standardMode);
        modeButtonGroup.add(snowMode);
        modeButtonGroup.add(solarMode);
        
        // set standard mode initially
        modeButtonGroup.setSelected(standardMode.getModel(), true);
    }

    
    
    
    /**
     * Returns a reference to the project panel's controller.
     * 
     * @return Reference to the project panel's controller.
     */
    public ProjectDataController getProjectDataController()
    {
        return this.projectDataController;
    }

    
    
    /**
     * Returns a reference to the roof panel's controller.
     * 
     * @return Reference to the roof panel's controller.
     */
    public RoofDataController getRoofDataController()
    {
        return this.roofDataController;
    }
    
    public RoofResultController getRoofResultController()
    {
        return this.roofResultController;
    }

    public RoofDisplayController getRoofDisplayController()
    {
        return this.roofDisplayController;
    }
    
    
    
    /**
     * Shows the given dialog so that its center is placed on the center 
     * of the main application frame.
     * 
     * @param dlg The dialog to be displayed.
     */
    private void centerAndShow(JDialog dlg)
    {
        // The dialog's own size must already be set before this call. Example: a frame at (100,
        // 50) of 1280x1024 with a 400x300 dialog gives x = 100 + 440 = 540 and y = 50 + 362 = 412.
        // A dialog larger than the frame gets a smaller x or y than the frame and sticks out on
        // every side.
        Rectangle window = frame.getBounds();
        Dimension d = dlg.getSize();
        Point p = new Point(
                window.x + (window.width - d.width) / 2, 
                window.y + (window.height - d.height) / 2);
        dlg.setBounds(new Rectangle(p, d));
        
        dlg.setVisible(true);
    }

    
    
    
    /**
     * Handles all ActionEvents from the primary switch panel.
     */
    @Override
	public void actionPerformed(ActionEvent e) 
    {
        // Sources are matched by identity. Events from any other source are ignored.
        Object s = e.getSource();
        
        if (s == primarySwitchPanel.getLengthModeButton())
        {
            roofDisplayController.setDisplayType(SchematicPainterBase.EDisplayType.TRUE_LENGTH);
        }
        else if (s == primarySwitchPanel.getFieldPlanButton())
        {
            roofDisplayController.setDisplayType(SchematicPainterBase.EDisplayType.FIELD_PLAN);
        }
        else if (s == primarySwitchPanel.getFixedSchemaRadioButton())
        {
            roofDisplayController.setDisplayType(SchematicPainterBase.EDisplayType.FIXED_SCHEMA);
        }
	}

    
    
    
    /**
     * Compares the given string to a list of possible endings 
     * and returns true if it ends with at least one of these.
     */
    private static boolean endsWithOneOf(final String string, final String[] list)
    {
        // An empty list always yields false.
        for (String element : list)
        {
            if (string.endsWith(element))
            {
                return true;
            }
        }
        return false;
    }

    
    
    /**
     * Checks the application's root frame size in order to determine whether we can 
     * get the intended frame bounds onto it.
     * 
     * @param displayConfiguration The display configuration with info about the intended application window bounds.
     * @return True if the frame has reached the intended bounds; false otherwise.
     */
    private static boolean checkBounds(final DisplayConfigurationBase displayConfiguration)
    {
        // Returning true on null ends the wait loop in main, so it does not spin until the
        // timeout.
        if (displayConfiguration == null)
        {
            return true;
        }

        int reqWidth = displayConfiguration.getFrameBounds().width;
        int reqHeight = displayConfiguration.getFrameBounds().height;
        // The size is the root pane plus the frame insets. Example: a root pane of 1264x985 with
        // insets of 8 left, 8 right, 31 top and 8 bottom gives 1264 + 16 = 1280 by 985 + 39 =
        // 1024.
        int actWidth = frame.getRootPane().getWidth() + frame.getInsets().left + frame.getInsets().right;
        int actHeight = frame.getRootPane().getHeight() + frame.getInsets().top + frame.getInsets().bottom;

        if ((reqWidth == actWidth) && (reqHeight == actHeight))
        {
            System.out.println("The application frame has now reached its full size ...");
            return true;
        }
        else
        {
            // This prints once per poll, about every 60 ms, until the sizes match.
            System.out.println("Waiting for the application reaching its full size ...");
            return false;
        }
    }



    /**
     * Sets the main application frame's bounds.
     * 
     * @param displayConfiguration The display configuration with info about the intended application window bounds.
     */
    private static void setBounds(final DisplayConfigurationBase displayConfiguration)
    {
        if (displayConfiguration != null)
        {
            frame.setBounds(displayConfiguration.getFrameBounds());
            System.out.println("Setting the intended frame bounds.");
        }
    }



    /**
     * Adjust the main application frame's bounds if necessary.
     * 
     * @param displayConfiguration The display configuration with info about the intended application window bounds.
     */
    private static void adjustBounds(final DisplayConfigurationBase displayConfiguration)
    {
        if (displayConfiguration == null)
        {
            return;
        }

        final int titleHeight = frame.getInsets().top;
        // Only a top inset above 25 px changes the height, and only by the excess. Example: a top
        // inset of 31 with a configured height of 1024 gives 1030. The width is always kept.
        if (titleHeight > 25)
        {
            Rectangle newBounds = displayConfiguration.getFrameBounds();
            newBounds.height += titleHeight - 25;
            frame.setBounds(newBounds);
            System.out.println("Had to adjust the frame's bounds to be able to host its contents.");
        }
        else
        {
            frame.setBounds(displayConfiguration.getFrameBounds());
            System.out.println("The intended frame's bounds were sufficient to host its contents.");
        }
    }

    
    
    
} // class RoofMetalConfiguratorApplication
