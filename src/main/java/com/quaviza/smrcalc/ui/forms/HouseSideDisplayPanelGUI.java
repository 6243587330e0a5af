/*
 * Bordered panel that paints a house schematic through the painter last passed to setPainter. Each
 * paint asks the painter for a translator fitted to the current size, flips its y axis, and hands
 * a Graphics2D drawing helper back to the painter; with no painter only the background is drawn.
 */
package com.quaviza.smrcalc.ui.forms;

import com.quaviza.smrcalc.model.common.RoofBase;
import com.quaviza.smrcalc.ui.draw.Graphics2DDrawUtils;
import com.quaviza.smrcalc.ui.draw.IDrawUtils;
import com.quaviza.smrcalc.ui.painter.SchematicPainterBase;
import com.quaviza.smrcalc.ui.util.IDimensionTranslator;
import com.quaviza.smrcalc.ui.util.InvertYAxisTranslator;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class HouseSideDisplayPanelGUI extends JPanel {
	private SchematicPainterBase<?> painter; 

	/**
	 * This is the default constructor
	 */
	public HouseSideDisplayPanelGUI() {
		super();
		setBorder(BorderFactory.createLineBorder(Color.black));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (painter != null) {
			// The translator is rebuilt on every paint so the drawing follows resizes; the margins
			// are 25 pixels on top and 15 on the other sides.
			IDimensionTranslator translator = painter.createHouseSchematicTranslator(getSize(), new Insets(25, 15, 15, 15));
			IDrawUtils draw = new Graphics2DDrawUtils((Graphics2D)g, new InvertYAxisTranslator(translator));
			painter.paintHouseSchematic(draw);
		}
	}
	
	public void setPainter(SchematicPainterBase<? extends RoofBase<?>> painter) {
		this.painter = painter;
		repaint();
	}
}
