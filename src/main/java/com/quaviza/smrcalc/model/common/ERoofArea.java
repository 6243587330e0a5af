/*
 * Lists the five roof areas used as keys for the suck-load lookup and gives each one a display
 * label and a fixed colour. toString returns the constant name for every area except F_HIGH, which
 * gets its own label. Roof subclasses pair these with result categories for display.
 */
package com.quaviza.smrcalc.model.common;

import java.awt.Color;

/**
 * This enum defines the constants for the five areas used in building
 * roofs.
 *
 */
public enum ERoofArea {

    F, F_HIGH, G, H, J;

    @Override
    public String toString() {
        if (this == F_HIGH) {
            return "F - hoch";
        }

        return name();
    }

    public Color toColor() {
        switch (this) {
        case F:
            return new Color(254, 218, 149);
        case F_HIGH:
            return new Color(250, 249, 123);
        case G:
            return new Color(162, 251, 236);
        case H:
            return new Color(173, 201, 255);
        case J:
            return new Color(253, 190, 181);
        // Reached only if a constant is added without its own case.
        default:
            return Color.WHITE;
        }
    }

}
