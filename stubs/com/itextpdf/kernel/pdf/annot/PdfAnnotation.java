// Stand-in for iText 7 kernel PdfAnnotation: an annotation of a page (/Rect, /T, /Contents, its page).
package com.itextpdf.kernel.pdf.annot;

import com.itextpdf.kernel.pdf.PdfArray;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfString;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

public class PdfAnnotation {
    private final PDAnnotation annotation;
    private final PdfPage page;

    public PdfAnnotation(PDAnnotation annotation, PdfPage page) {
        this.annotation = annotation;
        this.page = page;
    }

    public PdfArray getRectangle() {
        COSArray rect = annotation.getCOSObject().getCOSArray(COSName.RECT);
        // A missing /Rect gives an empty array in this stub, unlike iText, which returns null.
        return new PdfArray(rect == null ? new float[0] : rect.toFloatArray());
    }

    public PdfString getTitle() {
        return string(annotation.getCOSObject().getString(COSName.T));
    }

    public PdfString getContents() {
        return string(annotation.getContents());
    }

    public PdfPage getPage() {
        return page;
    }

    private static PdfString string(String value) {
        return value == null ? null : new PdfString(value);
    }
}
