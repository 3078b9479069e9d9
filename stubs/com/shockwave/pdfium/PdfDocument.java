// Stand-in for pdfium-android's PdfDocument: the handle of an open document (a pdfbox-android PDDocument).
package com.shockwave.pdfium;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
