// Stand-in for iText 7 kernel PdfMerger over pdfbox-android: appends copies of pages of one document to another.
package com.itextpdf.kernel.utils;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.tom_roush.pdfbox.multipdf.PDFCloneUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.UncheckedIOException;

import vn.bellevik.pdffill.pdfsign.pdfbox.PdfBoxSupport;

public class PdfMerger {
    private final PdfDocument destination;

    public PdfMerger(PdfDocument destination) {
        this.destination = destination;
    }

    public PdfMerger merge(PdfDocument from, int fromPage, int toPage) {
        PDDocument dest = destination.getPdfBoxDocument();
        PDFCloneUtility cloner = new PDFCloneUtility(dest);
        try {
            for (int i = fromPage; i <= toPage; i++) {
                // Only pages are copied; iText's merger by default also merges the tags and
                // outlines of the source.
                dest.addPage(PdfBoxSupport.copyPage(cloner, from.getPdfBoxDocument().getPage(i - 1)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
}
