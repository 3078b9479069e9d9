// Stand-in for iText 7 kernel PdfSplitter: one new document per page range, each written to getNextPdfWriter's writer on close.
package com.itextpdf.kernel.utils;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;

import com.tom_roush.pdfbox.multipdf.PDFCloneUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import vn.bellevik.pdffill.pdfsign.pdfbox.PdfBoxSupport;

public class PdfSplitter {
    private final PdfDocument pdfDocument;

    public PdfSplitter(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    protected PdfWriter getNextPdfWriter(PageRange documentPageRange) {
        return new PdfWriter(new ByteArrayOutputStream());
    }

    public List<PdfDocument> extractPageRanges(List<PageRange> pageRanges) {
        List<PdfDocument> documents = new ArrayList<>();
        for (PageRange range : pageRanges) {
            PdfDocument document = new PdfDocument(getNextPdfWriter(range));
            PDFCloneUtility cloner = new PDFCloneUtility(document.getPdfBoxDocument());
            try {
                for (int page : range.pages) {
                    // A page number outside the source document reaches getPage here and fails,
                    // whereas iText keeps only the range's pages that exist in the source.
                    document.getPdfBoxDocument().addPage(PdfBoxSupport.copyPage(cloner, pdfDocument.getPdfBoxDocument().getPage(page - 1)));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            documents.add(document);
        }
        return documents;
    }
}
