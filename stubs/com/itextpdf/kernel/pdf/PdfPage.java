// Stand-in for iText 7 kernel PdfPage: one page of a PdfDocument (size, rotation, annotations).
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.annot.PdfAnnotation;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class PdfPage {
    private final PdfDocument document;
    private final PDPage page;

    PdfPage(PdfDocument document, PDPage page) {
        this.document = document;
        this.page = page;
    }

    public PdfDocument getDocument() {
        return document;
    }

    public List<PdfAnnotation> getAnnotations() {
        List<PdfAnnotation> list = new ArrayList<>();
        try {
            for (PDAnnotation annotation : page.getAnnotations()) list.add(new PdfAnnotation(annotation, this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return list;
    }

    public int getRotation() {
        return page.getRotation();
    }

    public PdfPage setRotation(int degAngle) {
        page.setRotation(degAngle);
        return this;
    }

    public Rectangle getPageSize() {
        PDRectangle box = page.getMediaBox();
        return new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(), box.getWidth(), box.getHeight());
    }

    public PDPage getPdfBoxPage() {
        return page;
    }
}
