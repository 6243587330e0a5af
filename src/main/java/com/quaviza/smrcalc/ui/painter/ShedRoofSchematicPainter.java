/*
 * Draws the schematics for a roof whose data comes from roofData: a side view of its outline, a
 * true-length plan and a fixed 0..100 field plan of its wind zones, plus text overlays for the two
 * plans. Each zone shape or label is drawn only when getAdhesionResult returns a non-null result
 * for that category. Zone colour and label text come from that result's area. Every pushed stroke
 * or font is popped within the same method, so no style leaks into the next call on the shared
 * IDrawUtils.
 */
package com.quaviza.smrcalc.ui.painter;

import com.quaviza.smrcalc.model.ShedRoof;
import com.quaviza.smrcalc.model.ShedRoof.ECategory;
import com.quaviza.smrcalc.model.common.AdhesionResult;
import com.quaviza.smrcalc.ui.draw.IDrawUtils;
import com.quaviza.smrcalc.ui.util.TextUtils;

import java.awt.Color;

/** Eine Klasse, die ShedRoof auf einen IDrawUtils zeichenbaren Output herunterbricht. */
public final class ShedRoofSchematicPainter extends NormalRoofSchematicPainterBase<ShedRoof> {

    public ShedRoofSchematicPainter(final ShedRoof roofData) {
        super(roofData);
    }

    @Override
    public void paintHouseSchematic(final IDrawUtils draw) {
        // Side view: the cullis wall stands at x=0 with height getCullisHeight, the ridge wall at
        // x=gable length with ridge height, and both walls start at y=0.
        final double ridgeTopx = roofData.getGableLength();
        final double ridgeTopy = roofData.getRidgeHeight();
        final double ridgeBottomx = roofData.getGableLength();
        final double ridgeBottomy = 0.0;
        final double cullisBottomx = 0.0;
        final double cullisBottomy = 0.0;
        final double cullisTopx = 0.0;
        final double cullisTopy = roofData.getCullisHeight();

        // The thick stroke covers only the four outline edges and is popped before the dashed
        // stroke is pushed.
        draw.pushBasicStroke(2.0f);
        draw.line(cullisTopx, cullisTopy, ridgeTopx, ridgeTopy);
        draw.line(ridgeTopx, ridgeTopy, ridgeBottomx, ridgeBottomy);
        draw.line(ridgeBottomx, ridgeBottomy, cullisBottomx, cullisBottomy);
        draw.line(cullisBottomx, cullisBottomy, cullisTopx, cullisTopy);
        draw.popStroke();
        
        // A dashed line runs at cullis height across to the ridge wall, marking the level above
        // which the roof slope rises.
        draw.pushDashStroke(1.0f);
        draw.line(cullisTopx, cullisTopy, ridgeTopx, cullisTopy);
        draw.popStroke();

        // The verge length labels the sloped edge at the mean of the two top heights, e.g. cullis
        // 3 and ridge 5 put it at 4.
        draw.centeredHorizontalText(TextUtils.getLengthStringWithMeterUnit(roofData.getVergeLength()), cullisTopx, ridgeTopx - 6, (cullisTopy + ridgeTopy) / 2, -2);
        draw.centeredVerticalText(TextUtils.getLengthStringWithMeterUnit(roofData.getCullisHeight()), cullisBottomx, cullisTopy, cullisBottomy, 1);

        // The gable length sits on the dashed cullis-height line, and the ridge height runs along
        // the right wall.
        draw.centeredHorizontalText(TextUtils.getLengthStringWithMeterUnit(roofData.getGableLength()), cullisTopx, ridgeTopx, cullisTopy, 2);
        draw.centeredVerticalText(TextUtils.getLengthStringWithMeterUnit(roofData.getRidgeHeight()), ridgeTopx, ridgeTopy, ridgeBottomy, 1);
    }

    @Override
    protected void drawTrueLengthZoneShapes(final IDrawUtils draw) {
        // In the true-length plan x runs 0..vergeLen from the cullis (x=0) to the ridge
        // (x=vergeLen), and y runs 0..cullisLen along the cullis. The e4/e10 values are depths
        // measured from the verge edges in y, and ve4/ve10 are depths measured from the cullis and
        // ridge edges in x.
        final double cullisLen = roofData.getCullisLength();
        final double vergeLen = roofData.getVergeLength();
        final double e4 = roofData.getEValue_4();
        final double e10 = roofData.getEValue_10();
        final double ve4 = roofData.getVergeEValue_4();
        final double ve10 = roofData.getVergeEValue_10();

        draw.pushBoldFont(2.0f);
        AdhesionResult ar = roofData.getAdhesionResult(ECategory.BORDER_VERGE);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            String s = ar.getArea().toString();
            // Two strips, each e10 deep, lie along the verge edges at y=0 and y=cullisLen, between
            // x=ve4 and x=vergeLen-ve4.
            draw.rectangle(ve4, 0.0, vergeLen - ve4, e10, c, true, true);
            draw.centeredHorizontalText(s, ve4, vergeLen - ve4, e10 / 2.0, 0);
            draw.rectangle(ve4, cullisLen - e10, vergeLen - ve4, cullisLen, c, true, true);
            draw.centeredHorizontalText(s, ve4, vergeLen - ve4, cullisLen - e10 / 2.0, 0);
        }
        ar = roofData.getAdhesionResult(ECategory.BORDER_CULLIS);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            // A strip ve10 wide along the cullis edge spans the height left between the e4-deep
            // corners.
            draw.rectangle(0.0, e4, ve10, cullisLen - e4, c, true, true);
            draw.centeredHorizontalText(ar.getArea().toString(), 0.0, ve10, cullisLen / 2.0, 0);
        }
        ar = roofData.getAdhesionResult(ECategory.BORDER_RIDGE);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            // A strip ve10 wide, mirrored onto the ridge edge.
            draw.rectangle(vergeLen - ve10, e4, vergeLen, cullisLen - e4, c, true, true);
            draw.centeredHorizontalText(ar.getArea().toString(), vergeLen - ve10, vergeLen, cullisLen / 2.0, 0);
        }
        ar = roofData.getAdhesionResult(ECategory.CORNER_CULLIS);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            String s = ar.getArea().toString();
            // links unten
            draw.rectangle(0.0, 0.0, Math.min(vergeLen, ve4), e4, c, true, true);
            draw.centeredHorizontalText(s, 0.0, ve10, e10 / 2.0, 0);
            // links oben
            draw.rectangle(0.0, cullisLen - e4, Math.min(vergeLen, ve4), cullisLen, c, true, true);
            draw.centeredHorizontalText(s, 0.0, ve10, cullisLen - e10 / 2.0, 0);
        }
        ar = roofData.getAdhesionResult(ECategory.CORNER_RIDGE);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            String s = ar.getArea().toString();
            // rechts oben
            draw.angular(vergeLen, cullisLen, Math.max(vergeLen - ve4, 0.0), cullisLen - e4, vergeLen - ve10, cullisLen - e10, c, true, true);
            draw.centeredHorizontalText(s, vergeLen, vergeLen - ve4, cullisLen - e10 / 2.0, 0);
            // rechts unten
            draw.angular(vergeLen, 0.0, Math.max(vergeLen - ve4, 0.0), e4, vergeLen - ve10, e10, c, true, true);
            draw.centeredHorizontalText(s, vergeLen, vergeLen - ve4, e10 / 2.0, 0);
        }
        ar = roofData.getAdhesionResult(ECategory.FIELD);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            // The field is the inner rectangle inset by ve10 in x and e10 in y, e.g. vergeLen 10,
            // cullisLen 20, ve10 1, e10 2 give x 1..9 and y 2..18.
            draw.rectangle(ve10, e10, vergeLen - ve10, cullisLen - e10, c, true, true);
            draw.centeredHorizontalText(ar.getArea().toString(), ve10, vergeLen - ve10, cullisLen / 2, 0); 
        }
        // Restores the font pushed before the first zone.
        draw.popFont();
    }

    @Override
    protected void drawFieldPlanZoneShapes(final IDrawUtils draw) {
        // The field plan uses fixed 0..100 coordinates, whatever the real dimensions. Corners are
        // 20x20 squares at x 5..25 and 65..85, in the ridge row y 80..100 and the cullis row y
        // 20..40.
        AdhesionResult ar = roofData.getAdhesionResult(ECategory.CORNER_RIDGE);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            draw.rectangle(5, 80, 25, 100, c, true, true);
            draw.rectangle(65, 80, 85, 100, c, true, true);
        }
        ar = roofData.getAdhesionResult(ECategory.CORNER_CULLIS);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            draw.rectangle(5, 20, 25, 40, c, true, true);
            draw.rectangle(65, 20, 85, 40, c, true, true);
        }
        // The verge borders fill the side columns between the corner rows, y 40..80.
        ar = roofData.getAdhesionResult(ECategory.BORDER_VERGE);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            draw.rectangle(5, 40, 25, 80, c, true, true);
            draw.rectangle(65, 40, 85, 80, c, true, true);
        }
        ar = roofData.getAdhesionResult(ECategory.BORDER_CULLIS);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            draw.rectangle(25, 20, 65, 40, c, true, true);
        }
        ar = roofData.getAdhesionResult(ECategory.BORDER_RIDGE);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            draw.rectangle(25, 80, 65, 100, c, true, true);
        }
        // The field is painted last, so it covers the parts of the earlier squares it overlaps,
        // e.g. x 15..25, y 80..90 of the upper-left corner.
        ar = roofData.getAdhesionResult(ECategory.FIELD);
        if (ar != null) {
            Color c = ar.getArea().toColor();
            draw.rectangle(15, 30, 75, 90, c, true, true);
        }
    }

    @Override
    protected void drawFieldPlanTextOverlay(final IDrawUtils draw) {
        // abgrenzende Texte werden als 'Lengthindicator' im Außenbereich dargestellt.
        // Textpositionen ab hier relativ zum unskalierten Ursprung [0..100]
        final double vergeLen = roofData.getVergeLength();
        final double cullisLen = roofData.getCullisLength();
        // The cullis length runs along the bottom from 5 to 85, the verge length down the right
        // side at x 97, and the ridge line ("First") across the top at y 100.
        String cullis = new StringBuilder().append("Traufe: ").append(TextUtils.getLengthStringWithMeterUnit(cullisLen)).toString();
        draw.horizontalLengthIndicator(cullis, 5, 85, 7, 5);
        String verge = new StringBuilder().append("Ortgang: ").append(TextUtils.getLengthStringWithMeterUnit(vergeLen)).toString();
        draw.verticalLengthIndicator(verge, 97, 20, 100, 99);
        String first = "First";
        draw.horizontalLineWithAnnotation(first, 5, 85, 100, true);
        
        // Angaben zu den Zonen dargestellt für den Mittelbereich.
        // Textpositionen ab hier relativ zum unskalierten Ursprung [0..100]
        final double e4 = roofData.getEValue_4();
        final double e10 = roofData.getEValue_10();
        final double ve4 = roofData.getVergeEValue_4();
        final double ve10 = roofData.getVergeEValue_10();

        // für das Feld
        String h = TextUtils.getLengthStringWithMeterUnit(vergeLen - 2*ve10);
        draw.verticalLengthIndicator(h, 22, 30, 90, 24);
        String w = TextUtils.getLengthStringWithMeterUnit(cullisLen - 2*e10);
        draw.horizontalLengthIndicator(w, 15, 75, 37, 39);
        // für die Rand(e)-Bereiche
        String s = TextUtils.getLengthStringWithMeterUnit(ve10);
        // The ve10 depth is shown at the left for both the ridge end (90..100) and the cullis end
        // (20..30).
        draw.verticalLengthIndicator(s, 2, 90, 100, 0);
        draw.verticalLengthIndicator(s, 2, 20, 30, 0);
        s = TextUtils.getLengthStringWithMeterUnit(ve4);
        draw.verticalLengthIndicator(s, 90, 80, 100, 92);
        // The cullis-side corner shows only what is left after the ridge-side corner. For vergeLen
        // 10 and ve4 6 that is min(6, 4) = 4, and the middle segment 10-12 = -2 is clamped to 0
        // below.
        double remainE4 = Math.min(ve4, vergeLen - ve4);
        s = TextUtils.getLengthStringWithMeterUnit(remainE4);
        draw.verticalLengthIndicator(s, 90, 20, 40, 92);
        // Clamping keeps the middle label from showing a negative length when the two ve4 corners
        // overlap.
        double vergeLenTest = vergeLen - 2*ve4;
        if (vergeLenTest < 0.0) {
            vergeLenTest = 0.0;
        }
        s = TextUtils.getLengthStringWithMeterUnit(vergeLenTest);
        draw.verticalLengthIndicator(s, 90, 40, 80, 92);

        s = TextUtils.getLengthStringWithMeterUnit(e10);
        draw.horizontalLengthIndicator(s, 5, 15, 17, 19);
        draw.horizontalLengthIndicator(s, 75, 85, 17, 19);
        // The corner width is capped at half the cullis, e.g. cullisLen 6 and e4 4 give 3, while
        // the middle 6-8 clamps to 0.
        s = TextUtils.getLengthStringWithMeterUnit(Math.min(e4, cullisLen / 2));
        draw.horizontalLengthIndicator(s, 5, 25, 12, 14);
        draw.horizontalLengthIndicator(s, 65, 85, 12, 14);
        double cullisLenTest = cullisLen - 2 * e4;
        if (cullisLenTest < 0.0) {
            cullisLenTest = 0.0;
        }
        s = TextUtils.getLengthStringWithMeterUnit(cullisLenTest);
        draw.horizontalLengthIndicator(s, 25, 65, 12, 14);
        
        // Zone-Labels einzeichnen
        draw.pushBoldFont(2.0f);
        draw.adhesionResultText(20, 70, 60, roofData.getAdhesionResult(ECategory.FIELD));
        draw.adhesionResultText(5, 25, 95, roofData.getAdhesionResult(ECategory.CORNER_RIDGE));
        draw.adhesionResultText(65, 85, 95, roofData.getAdhesionResult(ECategory.CORNER_RIDGE));
        draw.adhesionResultText(5, 25, 25, roofData.getAdhesionResult(ECategory.CORNER_CULLIS));
        draw.adhesionResultText(65, 85, 25,  roofData.getAdhesionResult(ECategory.CORNER_CULLIS));
        draw.adhesionResultText(5, 15, 60, roofData.getAdhesionResult(ECategory.BORDER_VERGE));
        draw.adhesionResultText(75, 85, 60, roofData.getAdhesionResult(ECategory.BORDER_VERGE));
        draw.adhesionResultText(30, 60, 95, roofData.getAdhesionResult(ECategory.BORDER_RIDGE));
        draw.adhesionResultText(30, 60, 25, roofData.getAdhesionResult(ECategory.BORDER_CULLIS));

        // Hinweistext
        draw.textColor(Color.RED);
        draw.centeredHorizontalText("Baustellenzeichnung: NICHT maßstabsgetreu !", 5, 85, 3, 0);
        draw.textColor(Color.BLACK);
        draw.popFont();
    }

    @Override
    protected void drawTrueLengthTextOverlay(final IDrawUtils draw) {
        // These corners span the same true-length plane as drawTrueLengthZoneShapes, so the labels
        // frame the zone shapes.
        final double lowerLeftx = 0.0;
        final double lowerLefty = 0.0;
        final double upperRightx = roofData.getVergeLength();
        final double upperRighty = roofData.getCullisLength();

        // abgrenzende Texte.
        // Textpositionen ab hier relativ zum unskalierten Ursprung
        String cullis = new StringBuilder().append("Traufe: ").append(TextUtils.getLengthStringWithMeterUnit(roofData.getCullisLength())).toString();
        // The cullis label runs along the x=0 edge, the verge label sits on both the top and
        // bottom edges with offsets of opposite sign, and "First" marks the ridge edge at
        // x=vergeLen.
        draw.centeredVerticalText(cullis, lowerLeftx, lowerLefty, upperRighty, -3);
        String verge = new StringBuilder().append("Ortgang: ").append(TextUtils.getLengthStringWithMeterUnit(roofData.getVergeLength())).toString();
        draw.centeredHorizontalText(verge, lowerLeftx, upperRightx, upperRighty, -3);
        draw.centeredHorizontalText(verge, lowerLeftx, upperRightx, lowerLefty, 3);
        String first = "First";
        draw.centeredVerticalText(first, upperRightx, lowerLefty, upperRighty, 3);
    }
}
