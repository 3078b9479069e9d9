// Stand-in for iText 5 PdfTextExtractor over pdfbox-android: the text of one page.
package com.itextpdf.text.pdf.parser;

import com.itextpdf.text.pdf.PdfReader;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.IOException;

public class PdfTextExtractor {
    public static String getTextFromPage(PdfReader reader, int pageNumber) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(pageNumber);
        stripper.setEndPage(pageNumber);
        return stripper.getText(reader.getPdfBoxDocument());
    }
}
