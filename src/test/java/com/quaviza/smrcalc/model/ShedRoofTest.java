/*
 * Checks ShedRoof's numbers and messages on a fresh roof in each test. It covers the switch of
 * wind-zone table and area letters just above 30 degrees, and how clip spacing and count follow
 * the load and the 500 cap. It also covers the clamp on ridge height, the lengths derived from the
 * angle, the three message slots, and the error raised when a wind-zone table lookup fails.
 */
package com.quaviza.smrcalc.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quaviza.smrcalc.model.ShedRoof.ECategory;
import com.quaviza.smrcalc.model.common.AdhesionResult;
import com.quaviza.smrcalc.model.common.ERoofArea;
import com.quaviza.smrcalc.model.constants.WindZoneTables;
import com.quaviza.smrcalc.ui.messages.ErrorMessages;

import org.junit.jupiter.api.Test;

/**
 * The rules of the clip calculation for a shed roof and the wind-zone tables behind it.
 */
class ShedRoofTest {

    private final ShedRoof roof = new ShedRoof();

    /**
     * At exactly 30.0 the lower table still applies, with a corner-ridge load of 7.48. At 30.01 it
     * switches to 6.19 and changes four of the six area letters.
     */
    @Test
    void windZoneTableAndAreasChangeAbove30Degrees() {
        roof.setRoofAngle(30.0);
        assertEquals(7.48, roof.getAdhesionResult(ECategory.CORNER_RIDGE).getSuckLoad());
        assertArrayEquals(new String[] {"F - hoch", "F", "G", "G", "F", "J"}, roof.getResultAdhesionStrings());

        roof.setRoofAngle(30.01);
        assertEquals(6.19, roof.getAdhesionResult(ECategory.CORNER_RIDGE).getSuckLoad());
        assertArrayEquals(new String[] {"F - hoch", "F", "F", "F", "G", "H"}, roof.getResultAdhesionStrings());
    }

    @Test
    void clipSpacingFollowsTheLoadAndIsCappedAt500mm() {
        // On the default roof the corner-cullis count is 6.45 / 0.4 = 16.125 and the spacing is
        // 1000000 / (16.125 × 580) ≈ 106.9.
        AdhesionResult corner = roof.getAdhesionResult(ECategory.CORNER_CULLIS);
        assertEquals(1000000.0 / (6.45 / 0.4 * 580.0), corner.getAdhesionDistance(), 1e-9);
        assertEquals(6.45 / 0.4, corner.getAdhesions(), 1e-9);

        // With a band width of 100 every category reaches the 500 spacing cap, and the count then
        // follows from the cap: 1000000 / (30 × 500) ≈ 66.67.
        roof.setBandWidth(100.0);
        for (ECategory category : ECategory.values()) {
            AdhesionResult result = roof.getAdhesionResult(category);
            assertEquals(500.0, result.getAdhesionDistance());
            assertEquals(1000000.0 / (30.0 * 500.0), result.getAdhesions(), 1e-9);
        }
    }

    @Test
    void ridgeHeightIsClampedBelow100() {
        // A ridge height of 100 is stored as 99.99, while 99.0 is kept as given.
        roof.setRidgeHeight(100.0);
        assertEquals(99.99, roof.getRidgeHeight());
        roof.setRidgeHeight(99.0);
        assertEquals(99.0, roof.getRidgeHeight());
    }

    @Test
    void vergeLengthAndCullisHeightFollowTheAngle() {
        // At 45 degrees the verge length is 40 × √2 ≈ 56.57 and the cullis height is 55 − 40 = 15.
        roof.setRoofAngle(45.0);
        assertEquals(40.0 * Math.sqrt(2.0), roof.getVergeLength(), 1e-9);
        assertEquals(55.0 - 40.0, roof.getCullisHeight(), 1e-9);
    }

    @Test
    void messagesWarnOfSteepAndLowRoofsSpecialClipsAndWideBands() {
        // A default roof yields null in all three message slots.
        assertNull(roof.getMessage(0));
        assertNull(roof.getMessage(1));
        assertNull(roof.getMessage(2));

        // Slot 0 covers the angle: 75.5 degrees counts as a wall, and 7 degrees calls for
        // low-pitch measures.
        roof.setRoofAngle(75.5);
        assertEquals("Dach kann als Wand betrachtet werden!", roof.getMessage(0));
        roof.setRoofAngle(7.0);
        assertEquals("Maßnahmen für geringe Dachneigung beachten!", roof.getMessage(0));

        // Slot 1 asks for a special order when the base stick load is 0.6, with the value shown
        // with a decimal comma.
        roof.setBaseStickLoad(0.6);
        assertEquals("Sonderbestellung für 0,60 kN Haften!", roof.getMessage(1));

        // Slot 2 warns of a band width of 670 but also depends on the ridge height: with a ridge
        // height of 20 the warning is gone.
        roof.setBandWidth(670.0);
        assertEquals("Maximale Scharenbreite des Dokuments \"Verarbeitungsrichtlinien Doppelstehfalz\" beachten!",
                roof.getMessage(2));
        roof.setRidgeHeight(20.0);
        assertNull(roof.getMessage(2));
    }

    @Test
    void windZoneTableRefusesHeightsFromItsLastEntryOn() {
        // A lookup at height 100 in the table chosen for 25 degrees and the value 3 must throw.
        // Its message is built by the error text helper from the height and the area letter.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> WindZoneTables.getWindzoneTable(25.0, 3).getSuckLoad(100.0, ERoofArea.F));
        assertEquals(ErrorMessages.ERROR_WZ_TABLE_LOOKUP_FAILED(100.0, "F"), e.getMessage());
    }
}
