/*
 * Starts the whole application through main once for all tests, with the temp folder pointed at a
 * prepared directory, and shares the resulting main frame between the tests. The start shows a
 * demo dialog, which setup finds and closes before it looks for the frame. The tests check the
 * demo frame's title, size, locked and open fields and the cleaned temp folder. They also use its
 * menu to switch wide screen and to open the about and licence dialogs. The helpers poll the open
 * windows until a match shows and search component trees breadth-first, failing with an
 * AssertionError when nothing matches.
 */
package com.quaviza.smrcalc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaviza.smrcalc.ui.forms.ProjectDataPanelGUI;
import com.quaviza.smrcalc.ui.forms.RoofDataPanelGUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the program once through its main method, as its users do (needs a display),
 * and runs the jobs of its frame: start, wide screen, full screen, about and licence.
 */
class ProgramStartTest
{
    /**
     * Static because both are set once in the BeforeAll method and used by every test.
     */
    private static Path tmpdir;
    private static JFrame frame;

    @BeforeAll
    static void startTheProgram() throws Exception
    {
        // The former temp folder setting is kept so that it can be put back once main has
        // returned.
        String oldTmpdir = System.getProperty("java.io.tmpdir");
        tmpdir = Files.createTempDirectory("haftenrechner");
        // Two files share a name prefix and one does not, so the start test can tell which ones
        // the program's start removes.
        for (String name : new String[] {"clacrms.a.tmp", "clacrms.b.pdf", "keep.tmp"})
        {
            Files.createFile(tmpdir.resolve(name));
        }
        // Must be set before main runs, since the deletions the start test expects happen while
        // main runs.
        System.setProperty("java.io.tmpdir", tmpdir.toString());

        // main runs on its own thread so that this thread stays free to find and press the button
        // of the demo dialog shown during the start. It then waits at most 120 seconds for main to
        // finish.
        Thread main = new Thread(() -> RoofMetalConfiguratorApplication.main(new String[0]));
        main.start();
        pressButtonOf(waitForDialog("Öffentliche Demoversion"));
        main.join(120000L);
        // Put back even when the join ran out of time, as join returns without an exception in
        // that case.
        System.setProperty("java.io.tmpdir", oldTmpdir);
        // The frame is found by its title prefix among the showing windows, since main returns
        // nothing.
        frame = waitForWindow(JFrame.class, f -> f.getTitle().startsWith("Haftenrechner"));
    }

    @AfterAll
    static void closeTheFrame()
    {
        frame.dispose();
    }

    @Test
    void startShowsTheDemoMainWindowAndCleansTheTempFolder()
    {
        // The demo frame opens at 1280 × 1024 with an icon, and its title ends in the demo mode
        // marker.
        assertEquals("Haftenrechner der Fa. Musterbetrieb Dachbau (Version DEMO) by Beispielsoft [DEMOMODUS]", frame.getTitle());
        assertEquals(1280, frame.getWidth());
        assertEquals(1024, frame.getHeight());
        assertNotNull(frame.getIconImage());
        // Both prefixed files are gone whatever their extension, while keep.tmp, which lacks the
        // prefix, stays.
        assertFalse(Files.exists(tmpdir.resolve("clacrms.a.tmp")));
        assertFalse(Files.exists(tmpdir.resolve("clacrms.b.pdf")));
        assertTrue(Files.exists(tmpdir.resolve("keep.tmp")));

        // String.valueOf turns a missing label text into "null", so startsWith can be tried on
        // every label. The red status line marks the demo mode.
        JLabel status = find(frame, JLabel.class, l -> String.valueOf(l.getText()).startsWith("Öffentlicher Demonstrationsmodus"));
        assertEquals(Color.RED, status.getForeground());

        // The predicate accepts any panel, so the first one found breadth-first is taken.
        ProjectDataPanelGUI project = find(frame, ProjectDataPanelGUI.class, p -> true);
        for (JTextComponent field : new JTextComponent[] {project.getBuilding(), project.getStreet(), project.getCity(),
                project.getDate(), project.getAdditionalInfo()})
        {
            // In the demo each project field shows the locked text and cannot be edited.
            assertEquals("gesperrt", field.getText());
            assertFalse(field.isEnabled());
        }

        RoofDataPanelGUI roof = find(frame, RoofDataPanelGUI.class, p -> true);
        // Only roof angle, cullis length and gable width stay open for input; every other listed
        // roof input is expected to be disabled.
        for (JComponent open : new JComponent[] {roof.getRoofAngle(), roof.getCullisLength(), roof.getGableWidth()})
        {
            assertTrue(open.isEnabled());
        }
        for (JComponent locked : new JComponent[] {roof.getRoofType(), roof.getRidgeHeight(), roof.getRidgeLengthTextField(),
                roof.getWindZone(), roof.getMetalType(), roof.getBaseStickLoad(), roof.getBandWidth(), roof.getFoldLoss()})
        {
            assertFalse(locked.isEnabled());
        }
    }

    @Test
    void wideScreenSwitchesTo1280x720AndBack() throws Exception
    {
        // The scroll pane sought is the one placed directly in the frame's content pane.
        JMenuItem wide = menuItem("Breitbild an/aus");
        JScrollPane container = find(frame, JScrollPane.class, s -> s.getParent() == frame.getContentPane());

        // invokeAndWait runs the click on the event thread and returns after its handler has run,
        // so the size can be read at once. Wide screen gives 1280 × 720 with an enabled horizontal
        // scroll bar.
        SwingUtilities.invokeAndWait(wide::doClick);
        assertEquals(1280, frame.getWidth());
        assertEquals(720, frame.getHeight());
        assertTrue(container.getHorizontalScrollBar().isEnabled());

        // A second click restores 1280 × 1024 and the disabled scroll bar, leaving the shared
        // frame as the other tests expect it.
        SwingUtilities.invokeAndWait(wide::doClick);
        assertEquals(1280, frame.getWidth());
        assertEquals(1024, frame.getHeight());
        assertFalse(container.getHorizontalScrollBar().isEnabled());
    }

    @Test
    void fullScreenIsLockedInTheDemo()
    {
        // The full-screen entry exists but is disabled in the demo.
        assertFalse(menuItem("Vollbild an/aus").isEnabled());
    }

    @Test
    void aboutOpensTheProgramInformation() throws Exception
    {
        // The dialog is found by its title and checked for its text, then closed through its
        // button, after which it must no longer show.
        JDialog about = openDialog("Info ...", "Programminformationen");
        assertNotNull(find(about, JLabel.class, l -> "Ein Programm zur professionellen Haftenberechnung".equals(l.getText())));
        pressButtonOf(about);
        assertFalse(about.isShowing());
    }

    @Test
    void licenceInfoSaysItIsThePublicDemo() throws Exception
    {
        JDialog licence = openDialog("Lizenz ...", "Programmlizensierung");
        assertNotNull(find(licence, JLabel.class, l -> "Öffentliche Demoversion des Haftenrechners!".equals(l.getText())));
        pressButtonOf(licence);
        assertFalse(licence.isShowing());
    }

    /** Clicks a menu entry that opens a modal dialog and waits for that dialog. */
    private static JDialog openDialog(String menuText, String title) throws InterruptedException
    {
        // invokeLater is used rather than invokeAndWait because the click opens a modal dialog,
        // and showing it does not return until the dialog is closed. Closing it is left to this
        // thread afterwards, so waiting here would never end.
        SwingUtilities.invokeLater(menuItem(menuText)::doClick);
        return waitForDialog(title);
    }

    private static JDialog waitForDialog(String title) throws InterruptedException
    {
        return waitForWindow(JDialog.class, d -> title.equals(d.getTitle()));
    }

    private static <T extends Window> T waitForWindow(Class<T> type, Predicate<T> test) throws InterruptedException
    {
        // Up to 600 rounds of 100 ms, about one minute, before giving up.
        for (int i = 0; i < 600; i++)
        {
            for (Window w : Window.getWindows())
            {
                // Window.getWindows also lists hidden and disposed windows, so only showing ones
                // are tested.
                if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w)))
                {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " found");
    }

    private static void pressButtonOf(JDialog dialog) throws Exception
    {
        // Clicks the first button found breadth-first, on the event thread, and waits for its
        // handler to finish.
        SwingUtilities.invokeAndWait(find(dialog, JButton.class, b -> true)::doClick);
    }

    private static JMenuItem menuItem(String text)
    {
        // getMenu gives null for a menu bar child that is not a menu. Only the entries placed
        // directly in each top menu are searched, not those inside submenus.
        for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++)
        {
            if (frame.getJMenuBar().getMenu(m) != null)
            {
                for (Component item : frame.getJMenuBar().getMenu(m).getMenuComponents())
                {
                    if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText()))
                    {
                        return (JMenuItem) item;
                    }
                }
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    private static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test)
    {
        // Breadth-first: components are taken from the front and their children appended at the
        // back, so shallower matches win. The root itself is never tested.
        List<Component> open = new ArrayList<>(List.of(root.getComponents()));
        while (!open.isEmpty())
        {
            Component c = open.remove(0);
            if (type.isInstance(c) && test.test(type.cast(c)))
            {
                return type.cast(c);
            }
            if (c instanceof Container)
            {
                open.addAll(List.of(((Container) c).getComponents()));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " found");
    }
}
