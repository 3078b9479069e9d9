/*
 * Finishes a text selection by casting the view's document to MuPDFDoc and adding a redaction
 * annotation, passing true.
 */
package com.pelveno.pdf_ui_ux.editor.texttool;

import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_ui_ux.editor.DocPdfView;

public class TextRedactionTool extends DocumentTextTool {
    public TextRedactionTool(DocPdfView docView) {
        super(docView);
    }

    @Override
    public void confirmTextSelection() {
        MuPDFDoc doc = (MuPDFDoc)docView.getDoc();
        doc.addRedactAnnotation(true);
    }
}
