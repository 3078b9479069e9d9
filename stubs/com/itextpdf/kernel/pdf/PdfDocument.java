// Stand-in for iText 7 kernel PdfDocument over pdfbox-android: reading, stamping (read, change, write unencrypted) and new documents.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.bellevik.pdffill.pdfsign.pdfbox.PdfBoxSupport;

public class PdfDocument {
    private final PDDocument document;
    private final PdfWriter writer;
    private final Map<String, List<IEventHandler>> handlers = new HashMap<>();
    private final List<Closeable> openStreams = new ArrayList<>();
    private PageSize defaultPageSize = PageSize.A4;
    private boolean closed;

    public PdfDocument(PdfReader reader) {
        this(reader.document, null);
    }

    public PdfDocument(PdfWriter writer) {
        this(PdfBoxSupport.newDocument(), writer);
    }

    public PdfDocument(PdfReader reader, PdfWriter writer) {
        this(reader.document, writer);
    }

    private PdfDocument(PDDocument document, PdfWriter writer) {
        this.document = document;
        this.writer = writer;
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    public PdfPage getPage(int pageNum) {
        return new PdfPage(this, document.getPage(pageNum - 1));
    }

    public int getPageNumber(PdfPage page) {
        return document.getPages().indexOf(page.getPdfBoxPage()) + 1;
    }

    public PdfPage addNewPage() {
        PDPage pdPage = new PDPage(new PDRectangle(defaultPageSize.getWidth(), defaultPageSize.getHeight()));
        document.addPage(pdPage);
        PdfPage page = new PdfPage(this, pdPage);
        // Only START_PAGE handlers are ever called in this stub, and only from this method, so
        // handlers registered for other event types are stored but never run; iText also
        // dispatches events such as INSERT_PAGE and END_PAGE.
        List<IEventHandler> startPage = handlers.get(PdfDocumentEvent.START_PAGE);
        if (startPage != null) {
            for (IEventHandler handler : startPage) handler.handleEvent(new PdfDocumentEvent(PdfDocumentEvent.START_PAGE, page));
        }
        return page;
    }

    public void removePage(int pageNum) {
        document.removePage(pageNum - 1);
    }

    public void addEventHandler(String type, IEventHandler handler) {
        handlers.computeIfAbsent(type, t -> new ArrayList<>()).add(handler);
    }

    public void setDefaultPageSize(PageSize pageSize) {
        defaultPageSize = pageSize;
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    /** Writes the document to its writer (if any, without encryption) and releases it. */
    public void close() {
        if (closed) return;
        closed = true;
        try {
            for (Closeable stream : openStreams) stream.close();
            if (writer != null) {
                // The stub always removes all security before saving, so the result is written
                // unencrypted whatever the source or writer asked for; iText can encrypt its
                // output through the writer's properties.
                document.setAllSecurityToBeRemoved(true);
                document.save(writer.outputStream);
                writer.outputStream.close();
            }
            document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PDDocument getPdfBoxDocument() {
        return document;
    }

    /** A content stream drawn on this document, closed before it is written. */
    public void addOpenStream(Closeable stream) {
        openStreams.add(stream);
    }
}
