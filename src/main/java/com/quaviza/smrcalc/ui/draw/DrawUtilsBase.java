/*
 * Builds shapes from data coordinates by mapping each vertex through the shared translator into
 * screen points, then hands the finished polygon to polygon(), which a subclass supplies.
 * Triangles, trapezoids and the six-corner angular outline all follow this path, so their colour,
 * fill and outline handling lives in one place. adhesionResultText likewise defers to the
 * subclass's centeredHorizontalText.
 */
package com.quaviza.smrcalc.ui.draw;

import com.quaviza.smrcalc.model.common.AdhesionResult;
import com.quaviza.smrcalc.ui.util.IDimensionTranslator;

import java.awt.Color;
import java.awt.Point;
import java.awt.Polygon;

public abstract class DrawUtilsBase
     implements IDrawUtils
{
   /**
    * Maps data coordinates to screen Points for this class and for subclasses, which read it
    * directly.
    */
   protected final IDimensionTranslator translator;

   public
   DrawUtilsBase(
      final IDimensionTranslator t
   )
   {
      translator = t;
   }

   @Override
   public void
   triangle(
      double tx,
      double ty,
      double blx,
      double bly,
      double brx,
      double bry,
      Color color,
      boolean fill,
      boolean outline
   )
   {
      // Vertices go in top, bottom-left, bottom-right order, so the outline is drawn along that
      // path and closed back to the top.
      Polygon poly = new Polygon();
      Point top, bl, br;

      top = translator.translate(tx, ty);
      poly.addPoint(top.x, top.y);
      bl = translator.translate(blx, bly);
      poly.addPoint(bl.x, bl.y);
      br = translator.translate(brx, bry);
      poly.addPoint(br.x, br.y);
      polygon(poly, color, fill, outline);
   }

   @Override
   public void
   trapezoid(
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
   )
   {
      // Vertices are added clockwise (tl, tr, br, bl) rather than in parameter order, so the
      // outline does not cross itself.
      Polygon poly = new Polygon();
      Point tl, tr, br, bl;

      tl = translator.translate(txl, tyl);
      poly.addPoint(tl.x, tl.y);
      tr = translator.translate(txr, tyr);
      poly.addPoint(tr.x, tr.y);
      br = translator.translate(bxr, byr);
      poly.addPoint(br.x, br.y);
      bl = translator.translate(bxl, byl);
      poly.addPoint(bl.x, bl.y);
      polygon(poly, color, fill, outline);
   }

   @Override
   public void
   angular(
      double cx,
      double cy,
      double exl,
      double eyl,
      double exs,
      double eys,
      Color color,
      boolean fill,
      boolean outline
   )
   {
      // Traces an L-shaped outline: from (cx,cy) down to (cx,eyl), across to (exs,eyl), up to the
      // inner corner (exs,eys), across to (exl,eys), then to (exl,cy) and closed back to the
      // start.
      Polygon poly = new Polygon();
      Point c, down, downLeft, ic, upLeft, cl;

      c = translator.translate(cx, cy);
      poly.addPoint(c.x, c.y);
      down = translator.translate(cx, eyl);
      poly.addPoint(down.x, down.y);
      downLeft = translator.translate(exs, eyl);
      poly.addPoint(downLeft.x, downLeft.y);
      ic = translator.translate(exs, eys);
      poly.addPoint(ic.x, ic.y);
      upLeft = translator.translate(exl, eys);
      poly.addPoint(upLeft.x, upLeft.y);
      cl = translator.translate(exl, cy);
      poly.addPoint(cl.x, cl.y);
      polygon(poly, color, fill, outline);
   }

   @Override
   public void
   adhesionResultText(
      double x1,
      double x2,
      double y,
      AdhesionResult ar
   )
   {
      // A null result draws nothing; otherwise the area text is centred between x1 and x2 with
      // align 0.
      if (ar != null)
      {
         centeredHorizontalText(ar.getArea().toString(), x1, x2, y, 0);
      }
   }
}
