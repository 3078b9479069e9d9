// Stand-in for iText 7 kernel Event: an event of a given type.
package com.itextpdf.kernel.events;

public class Event {
    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
