package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;
import android.graphics.PointF;

import com.pelveno.pdf_model.ArDkDoc;
import com.pelveno.pdf_model.MuPDFAnnotation;
import com.pelveno.pdf_model.MuPDFPage;

/** A PDF page whose annotations are selected by tapping them. */
public class DocMuPdfPageView extends DocPdfPageView {

    public DocMuPdfPageView(Context context, DocView docView, ArDkDoc doc, int pageNumber) {
        super(context, docView, doc, pageNumber);
    }

    /** Selects the topmost annotation under the screen point; false if there is none. */
    public boolean selectAnnotation(int x, int y) {
        // The tap arrives in screen pixels, and findAnnotation is asked with the point converted
        // to page coordinates.
        MuPDFAnnotation annotation = ((MuPDFPage) getPage()).findAnnotation(screenToPage(new PointF(x, y)));
        if (annotation == null)
            return false;
        // A hit selects through the document, not the page. A miss returns false and leaves the
        // current selection as it is.
        mDoc.selectAnnotation(annotation);
        return true;
    }
}
