/*
 * Builds the German error text for a failed wind-suction table lookup, naming the height and area.
 */
package com.quaviza.smrcalc.ui.messages;

public final class ErrorMessages {
    
    public static String ERROR_WZ_TABLE_LOOKUP_FAILED(double Href, String area) {
        return "Undefinierter Windsoglast für Höhe "+Href+" und Fläche "+area;
    }
    
}
