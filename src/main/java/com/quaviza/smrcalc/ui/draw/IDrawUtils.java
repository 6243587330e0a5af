/*
 * Declares the drawing operations a diagram renderer calls in data coordinates, together with
 * paired push/pop methods for font and stroke state. The implementation shown maps coordinates
 * through a translator and draws with Graphics2D.
 */
package com.quaviza.smrcalc.ui.draw;

import com.quaviza.smrcalc.model.common.AdhesionResult;

import java.awt.Color;
import java.awt.Polygon;

public interface IDrawUtils
{
   /**
    * Each push must be matched by the pop of the same kind. The implementation keeps a stack per
    * kind, so an unmatched pop throws.
    */
   void pushBoldFont(float sizeIncrement);
   void pushBoldItalicFont(float sizeIncrement);
   void popFont();

   void pushBasicStroke(float width);
   void pushDashStroke(float width);
   void popStroke();

   void textColor(Color c);

   /**
    * The implementation shown returns the drawn text's width in pixels. align 0 is used for
    * centred text; the line annotations pass -1 or 1.
    */
   int centeredHorizontalText(
      String text, double x1, double x2, double y, int align
   );

   int centeredVerticalText(
      String text, double x, double y1, double y2, int align
   );

   /**
    * ey (and ex below) is a data coordinate whose offset from the line sets half the length of the
    * end ticks.
    */
   void horizontalLengthIndicator(
      String text, double x1, double x2, double y, double ey
   );

   void verticalLengthIndicator(
      String text, double x, double y1, double y2, double ex
   );

   void horizontalLineWithAnnotation(
      String annotation, double x1, double x2, double y, boolean above
   );

   void verticalLineWithAnnotation(
      String annotation, double x, double y1, double y2, boolean left
   );

   void adhesionResultText(
      double x1, double x2, double y, AdhesionResult ar
   );

   /**
    * x and y are pixel offsets from the top-left of the inset area, not data coordinates.
    */
   void drawTextInTopInsetArea(final String text, int x, int y);

   void line(double x, double y, double x2, double y2);

   void polygon(Polygon poly, Color color, boolean fill, boolean outline);

   void rectangle(
      double baseX,
      double baseY,
      double extX,
      double extY,
      Color color,
      boolean fill,
      boolean outline
   );

   void triangle(
      double tx,
      double ty,
      double blx,
      double bly,
      double brx,
      double bry,
      Color color,
      boolean fill,
      boolean outline
   );

   void trapezoid(
      double txl,
      double tyl,
      double txr,
      double tyr,
      double bxl,
      double byl,
      double bxr,
      double byr,
      Color color,
      boolean fill,
      boolean outline
   );

   void angular(
      double cx,
      double cy,
      double exl,
      double eyl,
      double exs,
      double eys,
      Color color,
      boolean fill,
      boolean outline
   );
}
