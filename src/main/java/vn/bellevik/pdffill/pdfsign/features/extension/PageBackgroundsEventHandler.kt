/*
 * iText event handler that fills the whole page size of the event's page with one colour. Events
 * that are not document events, or that carry no page, are skipped. saveState and restoreState
 * keep the fill colour from carrying over to later drawing on that canvas.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.events.Event
import com.itextpdf.kernel.events.IEventHandler
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.pdf.canvas.PdfCanvas

class PageBackgroundsEventHandler(private val colorBg: Color) : IEventHandler {

    override fun handleEvent(currentEvent: Event) {
        val docEvent = currentEvent as? PdfDocumentEvent
        docEvent ?: return

        val page = docEvent.page
        page ?: return
        val canvas = PdfCanvas(page)
        val rect = page.pageSize
        canvas
            .saveState()
            .setFillColor(colorBg)
            .rectangle(rect)
            .fill()
            .restoreState()
    }
}
