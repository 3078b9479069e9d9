// Stand-in for iText 7 kernel IEventHandler: receives the events of a PdfDocument.
package com.itextpdf.kernel.events;

public interface IEventHandler {
    void handleEvent(Event event);
}
