/*
 * Turns screen points on one PDF page into page coordinates and asks the MuPDF-backed document to
 * make notes, stamps, attachments, links and free texts there, then selects what was made. Each
 * creator maps the point with the base page view's screenToPage, passes this page's number, and
 * hands the result to select, which ignores a null annotation. Attachments are first read whole
 * into memory from a content Uri, while links take page coordinates unchanged.
 */
package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;

import com.artifex.mupdf.fitz.Image;
import com.pelveno.pdf_model.ArDkDoc;
import com.pelveno.pdf_model.FileUtils;
import com.pelveno.pdf_model.MuPDFAnnotation;
import com.pelveno.pdf_model.MuPDFDoc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A PDF page: makes the annotations that the placement tools ask for at screen points, and selects
 * what it made.
 */
public class DocPdfPageView extends DocPageView {
    /**
     * Point size given to createFreeText for each new free text, and the colour below is opaque
     * black in ARGB.
     */
    private static final int FREE_TEXT_SIZE = 12;
    private static final int FREE_TEXT_COLOR = 0xFF000000;

    public DocPdfPageView(Context context, DocView docView, ArDkDoc doc, int pageNumber) {
        super(context, docView, doc, pageNumber);
    }

    public DocView getDocView() {
        return mDocView;
    }

    /**
     * The cast holds only when the page was built over a MuPDFDoc; any other ArDkDoc throws
     * ClassCastException here.
     */
    protected MuPDFDoc pdfDoc() {
        return (MuPDFDoc) mDoc;
    }

    /**
     * Maps the top-left and bottom-right corners separately, so the result spans the two mapped
     * points.
     */
    public RectF screenToPage(RectF r) {
        PointF a = screenToPage(new PointF(r.left, r.top));
        PointF b = screenToPage(new PointF(r.right, r.bottom));
        return new RectF(a.x, a.y, b.x, b.y);
    }

    public double getZoomScale() {
        return getFactor();
    }

    private void select(MuPDFAnnotation annotation) {
        if (annotation != null)
            mDoc.selectAnnotation(annotation);
    }

    public void createNote(float x, float y) {
        select(pdfDoc().createNote(getPageNumber(), screenToPage(new PointF(x, y))));
    }

    public void createStamp(float x, float y, Image image) {
        select(pdfDoc().createStamp(getPageNumber(), screenToPage(new PointF(x, y)), image));
    }

    public void createAttachment(float x, float y, Uri uri, String description) {
        if (uri == null)
            return;
        InputStream in = null;
        // Any IOException or runtime exception from the resolver, the read or the document is
        // logged and no annotation is made; the stream goes to closeStream whether or not reading
        // worked.
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            // A Uri with no path segments falls back to the name attachment.
            String name = uri.getLastPathSegment() == null ? "attachment" : uri.getLastPathSegment();
            select(pdfDoc().createAttachment(getPageNumber(), screenToPage(new PointF(x, y)), out.toByteArray(), name, description));
        } catch (IOException | RuntimeException e) {
            Log.w("DocPdfPageView", "cannot read the attachment", e);
        } finally {
            FileUtils.closeStream(in);
        }
    }

    /** A link over pageRect (page coordinates). */
    public void createLink(RectF pageRect, String uri) {
        Rect bounds = new Rect();
        // round takes each edge to the nearest integer, so a left of 10.4 and a right of 20.6
        // become 10 and 21.
        pageRect.round(bounds);
        pdfDoc().createLink(getPageNumber(), bounds, uri);
    }

    /** A free text at the top-left corner of screenRect (screen coordinates). */
    public void createFreeTextAnnotation(String text, RectF screenRect, DocumentViewPdf.OnAnnotationCreated callback) {
        MuPDFAnnotation annotation = pdfDoc().createFreeText(getPageNumber(), screenToPage(screenRect), text, FREE_TEXT_SIZE, FREE_TEXT_COLOR);
        select(annotation);
        // The callback runs after selection and receives the annotation as returned, which may be
        // null.
        if (callback != null)
            callback.onAnnotationCreated(annotation);
    }
}
