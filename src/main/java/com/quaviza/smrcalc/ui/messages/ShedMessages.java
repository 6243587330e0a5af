/*
 * Maps shed-roof zone categories to German display labels through one shared instance; the private
 * constructor prevents creating others.
 */
package com.quaviza.smrcalc.ui.messages;

import com.quaviza.smrcalc.model.ShedRoof;

public final class ShedMessages {
    
    public static ShedMessages SHED_MESSAGES = new ShedMessages();
    
    private ShedMessages() {
        
    }

    public String category(ShedRoof.ECategory cat) {
        switch (cat) {
            case CORNER_RIDGE: return "Ecke First";
            case CORNER_CULLIS: return "Ecke Traufe";
            case BORDER_RIDGE: return "Rand First";
            case BORDER_CULLIS: return "Rand Traufe";
            case BORDER_VERGE: return "Rand Ortgang";
            case FIELD: return "Feld";
            // Reached for constants not listed above; a null category throws NullPointerException
            // at the switch instead.
            default: return "FEHLER!";
        }
    }
    
}
