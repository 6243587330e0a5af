/*
 * A Swing panel with a black border that draws a top-view roof schematic through an optional
 * painter. Each paint builds a size-fitted translator from the painter, flips its y axis and hands
 * a drawing helper to the painter.
 */
package com.quaviza.smrcalc.ui.forms;

import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.ui.draw.Graphics2DDrawUtils;
import com.quaviza.smrcalc.ui.painter.SchematicPainterBase;
import com.quaviza.smrcalc.ui.util.IDimensionTranslator;
import com.quaviza.smrcalc.ui.util.InvertYAxisTranslator;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class RoofDisplayPanelGUI extends JPanel {

	private static final long serialVersionUID = 6156738973946763208L;
	
	private SchematicPainterBase<?> painter;

	public RoofDisplayPanelGUI() {
		setBorder(BorderFactory.createLineBorder(Color.black));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// With no painter set, only the background and border are drawn.
		if(painter == null) return;
		
		// Rebuilt on every paint so it follows the current panel size; screen y grows downward,
		// hence the inversion.
		IDimensionTranslator translator = new InvertYAxisTranslator(painter.createTranslator(getSize()));

		Graphics2DDrawUtils draw = new Graphics2DDrawUtils((Graphics2D) g, translator);
		painter.paintTopRoofSchematic(draw);
	}

	public void setPainter(SchematicPainterBase<? extends RoofBase<?>> painter) {
		this.painter = painter;
		repaint();
	}

	/**
	 * Ignored while no painter is set, and unlike setPainter it requests no repaint.
	 */
	public void setDisplayType(SchematicPainterBase.EDisplayType t) {
		if(painter != null) {
			painter.setDisplayType(t);
		}
	}
	
}
