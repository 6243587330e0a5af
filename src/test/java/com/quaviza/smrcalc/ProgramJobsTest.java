/*
 * Joins a project holding ProjectData and a ShedRoof to the project, roof data, result and drawing
 * panels through their controllers. It then drives the panels as a user would and checks both the
 * model and what the panels show. Text goes in through the panels' fields, and results come back
 * through the result table's data model. Drawings are checked by printing a panel into an
 * off-screen image and counting pixels of given colours. All parts are instance fields or are
 * built in the setup, so each test starts from a new, unchanged project.
 */
package com.quaviza.smrcalc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaviza.smrcalc.model.ShedRoof;
import com.quaviza.smrcalc.model.common.ERoofArea;
import com.quaviza.smrcalc.model.project.Project;
import com.quaviza.smrcalc.model.project.ProjectData;
import com.quaviza.smrcalc.ui.controller.ProjectDataController;
import com.quaviza.smrcalc.ui.controller.RoofDataController;
import com.quaviza.smrcalc.ui.controller.RoofDisplayController;
import com.quaviza.smrcalc.ui.controller.RoofResultController;
import com.quaviza.smrcalc.ui.forms.HouseSideDisplayPanelGUI;
import com.quaviza.smrcalc.ui.forms.ProjectDataPanelGUI;
import com.quaviza.smrcalc.ui.forms.ResultDisplayPanelGUI;
import com.quaviza.smrcalc.ui.forms.RoofDataPanelGUI;
import com.quaviza.smrcalc.ui.forms.RoofDisplayPanelGUI;
import com.quaviza.smrcalc.ui.painter.SchematicPainterBase.EDisplayType;
import com.quaviza.smrcalc.ui.table.SimpleTableDataModel;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the main window's panels, run through the model, panels and controllers
 * joined as RoofMetalConfiguratorApplication joins them, without its frame.
 */
class ProgramJobsTest
{
    /**
     * JUnit Jupiter creates a new test instance for each test method by default, so these models
     * and panels are fresh in every test and no edit carries over into the next one.
     */
    private final Project project = new Project();
    private final ProjectData projectData = new ProjectData();
    private final ProjectDataPanelGUI projectPanel = new ProjectDataPanelGUI();
    private final RoofDataPanelGUI roofDataPanel = new RoofDataPanelGUI();
    private final ResultDisplayPanelGUI resultDisplayPanel = new ResultDisplayPanelGUI();
    private final RoofDisplayPanelGUI roofDisplayPanel = new RoofDisplayPanelGUI();
    private final HouseSideDisplayPanelGUI houseSideDisplayPanel = new HouseSideDisplayPanelGUI();
    /**
     * Only the controllers that a test calls directly are kept; the others are reached through the
     * panels they are joined to.
     */
    private ProjectDataController projectDataController;
    private RoofDisplayController roofDisplayController;

    @BeforeEach
    void joinModelViewAndControllers()
    {
        // The project gets its data and roof before any controller is built, so each controller is
        // handed a project that already holds both.
        project.setProjectData(projectData);
        project.setRoofData(new ShedRoof());
        projectDataController = new ProjectDataController(project, projectPanel);
        RoofDataController roofDataController = new RoofDataController(project, roofDataPanel);
        // This controller is not stored: its work shows only in the result panel's table, which
        // row reads.
        new RoofResultController(resultDisplayPanel, roofDataController);
        roofDisplayController = new RoofDisplayController(roofDataController, roofDisplayPanel, houseSideDisplayPanel);
    }

    @Test
    void projectDataPanelShowsAndTakesTheProjectData()
    {
        // The data is written straight into the model, and setProject makes the controller show
        // it, so these first checks run from model to panel.
        projectData.setBuilding("Halle 3");
        projectData.setAddress("Hauptstr. 1");
        projectData.setPostalCodeAndCity("12345 Musterstadt");
        projectData.setDate("10.12.2026");
        projectData.setNotes("Nordseite");
        projectDataController.setProject(project);
        assertEquals("Halle 3", projectPanel.getBuilding().getText());
        assertEquals("Hauptstr. 1", projectPanel.getStreet().getText());
        assertEquals("12345 Musterstadt", projectPanel.getCity().getText());
        assertEquals("10.12.2026", projectPanel.getDate().getText());
        assertEquals("Nordseite", projectPanel.getAdditionalInfo().getText());

        // Here the direction is reversed: plain setText on the panel fields, with no commit step,
        // is expected to reach the model at once.
        projectPanel.getBuilding().setText("Lager");
        projectPanel.getStreet().setText("Ringweg 7");
        projectPanel.getCity().setText("54321 Beispielstadt");
        projectPanel.getDate().setText("11.12.2026");
        projectPanel.getAdditionalInfo().setText("Südseite");
        assertEquals("Lager", projectData.getBuilding());
        assertEquals("Ringweg 7", projectData.getAddress());
        assertEquals("54321 Beispielstadt", projectData.getPostalCodeAndCity());
        assertEquals("11.12.2026", projectData.getDate());
        assertEquals("Südseite", projectData.getNotes());
    }

    @Test
    void roofDataEntryRecomputesTheResultTable() throws ParseException
    {
        // A roof angle of 35 degrees lies above the 30-degree switch that ShedRoofTest checks, and
        // the 6,19 load matches the corner-ridge value expected there above 30 degrees. Numbers
        // are shown with a decimal comma, and some cells hold the text DEMO instead of a value.
        commit(roofDataPanel.getRoofAngle(), "35");
        assertEquals(35.0, project.getRoofData().getRoofAngleDegree());
        assertEquals(Arrays.asList("Ecke First", "F - hoch", "6,19 kN/m²", "DEMO", "DEMO"), row(0));
        assertEquals(Arrays.asList("Ecke Traufe", "F", "DEMO", "DEMO", "17,8 cm"), row(1));
        assertEquals(Arrays.asList("Rand First", "F", "DEMO", "9,67 St.", "DEMO"), row(2));
        assertEquals(Arrays.asList("Feld", "H", "3,10 kN/m²", "DEMO", "DEMO"), row(5));
        // Column 1 holds the roof area, and its cell is painted in that area's colour, here H for
        // the field row.
        assertEquals(ERoofArea.H.toColor(), resultDisplayPanel.getTable().getDataModel().getBackground(5, 1));

        // Text that cannot be parsed makes commitEdit throw. The field keeps its last good value
        // of 35, and neither the model nor the table changes.
        roofDataPanel.getRoofAngle().setText("steil");
        assertThrows(ParseException.class, roofDataPanel.getRoofAngle()::commitEdit);
        assertEquals(35.0, ((Number) roofDataPanel.getRoofAngle().getValue()).doubleValue());
        assertEquals(35.0, project.getRoofData().getRoofAngleDegree());
        assertEquals("6,19 kN/m²", row(0).get(2));

        // The gable width field is expected to set the roof's gable length, and the cullis length
        // field its cullis length.
        commit(roofDataPanel.getCullisLength(), "30");
        commit(roofDataPanel.getGableWidth(), "20");
        assertEquals(30.0, project.getRoofData().getCullisLength());
        assertEquals(20.0, project.getRoofData().getGableLength());
    }

    @Test
    void roofDrawingShowsTheViewsAndTheLowRoofHint()
    {
        // These four area colours are looked for in every display type. Each must appear at least
        // once, except in FIXED_SCHEMA, where none of them may.
        ERoofArea[] shown = {ERoofArea.F_HIGH, ERoofArea.F, ERoofArea.G, ERoofArea.J};
        for (EDisplayType type : EDisplayType.values())
        {
            roofDisplayController.setDisplayType(type);
            BufferedImage image = paint(roofDisplayPanel, 865, 700);
            for (ERoofArea area : shown)
            {
                assertEquals(type != EDisplayType.FIXED_SCHEMA, count(image, area.toColor().getRGB()) > 0, type + " " + area);
            }
        }

        // In the true-length view at the default angle no strongly red pixel is drawn. Setting 5
        // degrees directly on the model, with no field involved, must bring red pixels in on the
        // next paint.
        roofDisplayController.setDisplayType(EDisplayType.TRUE_LENGTH);
        assertEquals(0, countRed(paint(roofDisplayPanel, 865, 700)));
        project.getRoofData().setRoofAngle(5.0);
        assertTrue(countRed(paint(roofDisplayPanel, 865, 700)) > 0);
    }

    @Test
    void houseSideViewDrawsTheProfileAndFollowsTheGableLength() throws ParseException
    {
        // A panel never joined to a controller serves as the blank reference, so any difference
        // shows that the joined panel draws from the roof data.
        BufferedImage blank = paint(new HouseSideDisplayPanelGUI(), 390, 360);
        BufferedImage house = paint(houseSideDisplayPanel, 390, 360);
        assertFalse(Arrays.equals(pixels(blank), pixels(house)));

        // Changing the gable width through its field must change the drawing.
        commit(roofDataPanel.getGableWidth(), "20");
        assertFalse(Arrays.equals(pixels(house), pixels(paint(houseSideDisplayPanel, 390, 360))));
    }

    /**
     * setText only replaces the shown text. commitEdit parses it into the field's value and throws
     * ParseException when the text does not parse; this is how the roof tests expect an entry to
     * reach the model.
     */
    private static void commit(JFormattedTextField field, String text) throws ParseException
    {
        field.setText(text);
        field.commitEdit();
    }

    /**
     * Reads one result row cell by cell through the table's data model, so whole rows can be
     * compared as lists.
     */
    private List<String> row(int row)
    {
        SimpleTableDataModel data = resultDisplayPanel.getTable().getDataModel();
        String[] cells = new String[data.getColCount()];
        for (int col = 0; col < cells.length; col++)
        {
            cells[col] = data.get(row, col);
        }
        return Arrays.asList(cells);
    }

    private static BufferedImage paint(JComponent panel, int width, int height)
    {
        // A panel that is not laid out in a shown frame has a size of zero, so it is sized here
        // before printing. The image type has no alpha, so every pixel reads back as opaque.
        panel.setSize(width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        panel.print(g);
        g.dispose();
        return image;
    }

    private static int[] pixels(BufferedImage image)
    {
        // Reads the whole image row by row into one array of packed ARGB ints, width times height
        // long: 865 × 700 = 605500 for the roof panel.
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    private static long count(BufferedImage image, int rgb)
    {
        // Counts exact matches only, so a colour counts only where it is drawn unblended.
        // Comparing with Color.getRGB works for opaque colours, because the image's pixels carry
        // full alpha.
        return Arrays.stream(pixels(image)).filter(p -> p == rgb).count();
    }

    private static long countRed(BufferedImage image)
    {
        // Counts clearly red pixels: red channel above 200, green and blue below 80. Pure red
        // 0xFF0000 counts; a pink edge such as 0xFF8080 does not, since its green is 128.
        return Arrays.stream(pixels(image)).filter(p -> (p >> 16 & 0xff) > 200 && (p >> 8 & 0xff) < 80 && (p & 0xff) < 80).count();
    }
}
