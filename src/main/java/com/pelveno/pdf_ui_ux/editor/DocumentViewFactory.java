package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;

/** Makes the document view for a file: only PDF files are opened. */
public class DocumentViewFactory {
    public static DocumentView create(Context context, String filename) {
        return new DocumentViewPdf(context);
    }
}
