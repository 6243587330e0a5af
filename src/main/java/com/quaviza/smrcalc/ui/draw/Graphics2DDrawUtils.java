/*
 * Draws measurement diagrams onto a Graphics2D: every public method maps data coordinates through
 * the inherited translator, and a private draw… method then works in pixels. Fonts and strokes are
 * changed through push/pop pairs backed by two stacks, so callers must pop once for each push.
 * Filled shapes leave the colour at black, and the text helpers leave antialiasing and
 * fractional-metrics hints on, so these settings carry over to later calls. The length indicators
 * reuse the centred-text helpers and size their tick marks and gap lines from the returned text
 * width.
 */
package com.quaviza.smrcalc.ui.draw;

import com.quaviza.smrcalc.ui.util.IDimensionTranslator;
import com.quaviza.smrcalc.ui.util.TextUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.util.Stack;

public final class Graphics2DDrawUtils
     extends DrawUtilsBase
{
   private final Graphics2D graphics;
   /**
    * Each stack holds the value that was current before a push; pop on an empty java.util.Stack
    * throws EmptyStackException.
    */
   private final Stack<Font> fontStack = new Stack<>();
   private final Stack<Stroke> strokeStack = new Stack<>();

   public
   Graphics2DDrawUtils(
      final Graphics2D g,
      final IDimensionTranslator t
   )
   {
      super(t);
      graphics = g;
   }

   public Graphics2D
   getGraphics()
   {
      return graphics;
   }

   @Override
   public void
   pushBoldFont(float sizeIncrement)
   {
      pushNewFont(sizeIncrement, Font.BOLD);
   }

   @Override
   public void
   pushBoldItalicFont(float sizeIncrement)
   {
      pushNewFont(sizeIncrement, Font.BOLD | Font.ITALIC);
   }

   /**
    * The new font keeps the current family but replaces its style with flags and truncates the new
    * size, e.g. size 12 plus 1.5 gives 13.
    */
   private void
   pushNewFont(float sizeIncrement, int flags)
   {
      Font cur = graphics.getFont();

      fontStack.push(cur);
      graphics.setFont(new Font(cur.getName(),
                                flags,
                                (int)(cur.getSize() + sizeIncrement)));
   }

   @Override
   public void
   popFont()
   {
      graphics.setFont(fontStack.pop());
   }

   @Override
   public void
   pushBasicStroke(float width)
   {
      strokeStack.push(graphics.getStroke());
      graphics.setStroke(new BasicStroke(width));
   }

   @Override
   public void
   popStroke()
   {
      graphics.setStroke(strokeStack.pop());
   }

   @Override
   public void
   pushDashStroke(float width)
   {
      strokeStack.push(graphics.getStroke());
      // Dash pattern of 5 pixels drawn, 5 pixels skipped, starting at phase 0.
      graphics.setStroke(new BasicStroke(width,
                                         BasicStroke.CAP_SQUARE,
                                         BasicStroke.JOIN_MITER,
                                         1.0f,
                                         new float[] {5.0f, 5.0f},
                                         0.0f));
   }

   @Override
   public void
   line(
      double x,
      double y,
      double x2,
      double y2
   )
   {
      Point p1, p2;

      p1 = translator.translate(x, y);
      p2 = translator.translate(x2, y2);
      graphics.drawLine(p1.x, p1.y, p2.x, p2.y);
   }

   private int
   drawCenteredHorizontalText(
      final String text,
      int x1,
      int x2,
      final int y,
      final int align
   )
   {
      // These hints stay set on the shared Graphics2D after the call returns.
      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                RenderingHints.VALUE_ANTIALIAS_ON);
      graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
                                RenderingHints.VALUE_FRACTIONALMETRICS_ON);

      FontMetrics fm = graphics.getFontMetrics();
      int yp = TextUtils.getAlignedPosition(y,
                                            align,
                                            fm,
                                            graphics.getTransform().getScaleY());

      int xp, textWidth;

      // Swapping lets callers pass the ends in either order.
      if (x1 > x2)
      {
         int t = x1;

         x1 = x2;
         x2 = t;
      }

      textWidth = fm.stringWidth(text);
      // Centres the text in the span: x1=100, x2=300, width 50 gives xp = 100 + (200 - 50) / 2 =
      // 175. A text wider than the span gives an xp left of x1.
      xp = x1 + (x2 - x1 - textWidth) / 2;

      graphics.drawString(text, xp, yp);
      // Callers use the returned pixel width to fit their tick and gap lines around the text.
      return textWidth;
   }

   @Override
   public int
   centeredHorizontalText(
      final String text,
      double x1,
      double x2,
      double y,
      int align
   )
   {
      Point p1 = translator.translate(x1, y);
      Point p2 = translator.translate(x2, y);

      return drawCenteredHorizontalText(text, p1.x, p2.x, p1.y, align);
   }

   private int
   drawCenteredVerticalText(
      final String text,
      final int x,
      int y1,
      int y2,
      final int align
   )
   {
      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                RenderingHints.VALUE_ANTIALIAS_ON);
      graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
                                RenderingHints.VALUE_FRACTIONALMETRICS_ON);

      FontMetrics fm = graphics.getFontMetrics();
      int xp = TextUtils.getAlignedPosition(x,
                                            align,
                                            fm,
                                            graphics.getTransform().getScaleX());
      int yp;

      if (y1 > y2)
      {
         int t = y1;

         y1 = y2;
         y2 = t;
      }

      int textWidth = fm.stringWidth(text);

      // The rotated text runs upward from yp, so yp sits half a text length below the midpoint:
      // y1=100, y2=300, width 50 gives yp = 225, and the text covers 225 to 175.
      yp = y1 + (y2 - y1 + textWidth) / 2;

      // The transform is saved and restored so the translate and -90 degree rotate affect only
      // this one string.
      AffineTransform old = graphics.getTransform();

      graphics.translate(xp, yp);
      graphics.rotate(Math.toRadians(-90));
      graphics.drawString(text, 0, 0);
      graphics.setTransform(old);

      return textWidth;
   }

   @Override
   public int
   centeredVerticalText(
      final String text,
      double x,
      double y1,
      double y2,
      int align
   )
   {
      Point p1 = translator.translate(x, y1);
      Point p2 = translator.translate(x, y2);

      return drawCenteredVerticalText(text, p1.x, p1.y, p2.y, align);
   }

   @Override
   public void
   rectangle(
      double baseX,
      double baseY,
      double extX,
      double extY,
      Color color,
      boolean fill,
      boolean outline
   )
   {
      // The top edge comes from upperRight.y and the height from lowerLeft.y - upperRight.y. The
      // height is positive only if the translator gives larger data y a smaller screen y.
      Point lowerLeft = translator.translate(baseX, baseY);
      Point upperRight = translator.translate(extX, extY);
      
      if (fill)
      {
         graphics.setColor(color);
         graphics.fillRect(
            lowerLeft.x,
            upperRight.y,
            upperRight.x - lowerLeft.x,
            lowerLeft.y - upperRight.y
         );
         // Fill resets the colour to black, so the outline that follows is always black after a
         // fill. Without a fill, the outline uses whatever colour is current, such as one set by
         // textColor.
         graphics.setColor(Color.BLACK);
      }
      if (outline)
      {
         graphics.drawRect(
            lowerLeft.x,
            upperRight.y,
            upperRight.x - lowerLeft.x,
            lowerLeft.y - upperRight.y
         );
      }
   }

   @Override
   public void
   textColor(Color c)
   {
      graphics.setColor(c);
   }

   @Override
   public void
   polygon(
      Polygon poly,
      Color color,
      boolean fill,
      boolean outline
   )
   {
      if (fill)
      {
         graphics.setColor(color);
         graphics.fillPolygon(poly);
         graphics.setColor(Color.BLACK);
      }
      if (outline)
      {
         graphics.drawPolygon(poly);
      }
   }

   @Override
   public void
   horizontalLineWithAnnotation(
      String annotation,
      double x1,
      double x2,
      double y,
      boolean above
   )
   {
      Point p1, p2;

      p1 = translator.translate(x1, y);
      p2 = translator.translate(x2, y);
      drawHorizontalLineWithAnnotation(annotation, p1.x, p2.x, p1.y, above);
   }

   private void
   drawHorizontalLineWithAnnotation(
      final String annotation,
      final int x1,
      final int x2,
      final int y,
      final boolean above
   )
   {
      // above maps to -1 and anything else to 1, and the value is passed on to
      // TextUtils.getAlignedPosition.
      int align = above? -1 : 1;

      graphics.drawLine(x1, y, x2, y);
      drawCenteredHorizontalText(annotation, x1, x2, y, align);
   }

   @Override
   public void
   verticalLineWithAnnotation(
      String annotation,
      double x,
      double y1,
      double y2,
      boolean left
   )
   {
      Point p1, p2;

      p1 = translator.translate(x, y1);
      p2 = translator.translate(x, y2);
      drawVerticalLineWithAnnotation(annotation, p1.x, p1.y, p2.y, left);
   }

   private void
   drawVerticalLineWithAnnotation(
      final String annotation,
      final int x,
      final int y1,
      final int y2,
      final boolean left
   )
   {
      int align = left? -1 : 1;

      graphics.drawLine(x, y1, x, y2);
      drawCenteredVerticalText(annotation, x, y1, y2, align);
   }

   @Override
   public void
   verticalLengthIndicator(
      String annotation,
      double x,
      double y1,
      double y2,
      double ex
   )
   {
      Point p1, p2;

      p1 = translator.translate(x, y1);
      p2 = translator.translate(ex, y2);
      // p2.y is passed as y1 and p1.y as y2, so the helper receives the two ends in the opposite
      // order from the caller's y1 and y2.
      drawVerticalAnnotationWithWidthIndicator(annotation, p1.x, p2.y, p1.y, p2.x);
   }

   private void
   drawVerticalAnnotationWithWidthIndicator(
      final String annotation,
      final int x,
      int y1,
      int y2,
      final int ex
   )
   {
      int height = drawCenteredVerticalText(annotation,
                                            x,
                                            y1,
                                            y2,
                                            0);

      // The local y1 and y2 are not swapped here (only inside drawCenteredVerticalText), so the
      // ticks and gap lines appear only when y2 exceeds y1 by more than the text length.
      if (height < y2 - y1)
      {
         int gapSpacing = 2;
         // The ticks run from x - delta to x + delta, so they are 2·|x - ex| pixels long and
         // centred on the line.
         int delta = (x - ex);

         graphics.drawLine(x - delta, y1, x + delta, y1);
         graphics.drawLine(x - delta, y2, x + delta, y2);
         if (height + (gapSpacing * 2) < y2 - y1)
         {
            // Each stub fills the space left after the text and a 2-pixel gap on both sides: a
            // span of 200 with text 50 gives side = (200 - 50 - 4) / 2 = 73.
            int side = (y2 - y1 - height - (gapSpacing * 2)) / 2;

            graphics.drawLine(x, y1, x, y1 + side);
            graphics.drawLine(x, y2, x, y2 - side);
         }
      }
   }

   @Override
   public void
   horizontalLengthIndicator(
      String annotation,
      double x1,
      double x2,
      double y,
      double ey
   )
   {
      Point p1, p2;

      p1 = translator.translate(x1, y);
      p2 = translator.translate(x2, ey);
      drawHorizontalAnnotationWithWidthIndicator(annotation, p1.x, p2.x, p1.y, p2.y);
   }

   private void
   drawHorizontalAnnotationWithWidthIndicator(
      final String annotation,
      int x1,
      int x2,
      final int y,
      final int ey
   )
   {
      int width = drawCenteredHorizontalText(annotation,
                                             x1,
                                             x2,
                                             y,
                                             0);

      if (width < x2 - x1)
      {
         int gapSpacing = 2;
         // The end ticks are vertical, 2·|y - ey| pixels long and centred on y.
         int delta = (y - ey);

         graphics.drawLine(x1, y - delta, x1, y + delta);
         graphics.drawLine(x2, y - delta, x2, y + delta);
         if (width + (gapSpacing * 2) < x2 - x1)
         {
            // With x1=100, x2=300 and width 50, side is 73, so stubs run 100–173 and 227–300
            // around text at 175–225.
            int side = (x2 - x1 - width - (gapSpacing * 2)) / 2;

            graphics.drawLine(x1, y, x1 + side, y);
            graphics.drawLine(x2, y, x2 - side, y);
         }
      }
   }

   @Override
   public void
   drawTextInTopInsetArea(
      final String text,
      final int x,
      final int y
   )
   {
      // Takes the screen point of data coordinate (0, getDataHeight()) and backs off by the
      // viewport's left and top insets. x and y are then pixel offsets from that origin, not data
      // coordinates.
      Point p = translator.translate(0.0, translator.getDataHeight());
      Insets insets = translator.getViewportInsets();

      graphics.drawString(text, p.x - insets.left + x, p.y - insets.top + y);
   }
}
