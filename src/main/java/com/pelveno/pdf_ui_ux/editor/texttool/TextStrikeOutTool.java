/*
 * Finishes a text selection by casting the view's document to MuPDFDoc and adding a strike-out
 * annotation to it.
 */
package com.pelveno.pdf_ui_ux.editor.texttool;

import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_ui_ux.editor.DocPdfView;

public class TextStrikeOutTool extends DocumentTextTool {
    public TextStrikeOutTool(DocPdfView docView) {
        super(docView);
    }

    @Override
    public void confirmTextSelection() {
        MuPDFDoc doc = (MuPDFDoc)docView.getDoc();
        doc.addStrikeOutAnnotation();
    }
}
