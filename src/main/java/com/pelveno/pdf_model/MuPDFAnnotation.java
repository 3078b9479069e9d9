/*
 * Wraps a PDFBox annotation with its document and page number, reading each property from the
 * annotation dictionary on every call: MuPDF's type number, border width, author, colour with
 * opacity, and the rectangle mapped to page coordinates through the owning MuPDFPage. Nothing is
 * cached, so dictionary edits show at once. Equality and hashing use the identity of that
 * dictionary, so wrappers from separate MuPDFPage.getAnnotations calls for one annotation compare
 * equal and work as map or set keys.
 */
package com.pelveno.pdf_model;

import android.graphics.RectF;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;

import java.util.Arrays;
import java.util.List;

/**
 * An annotation on a page. Two instances are equal when they stand for the same annotation.
 */
public class MuPDFAnnotation {
    /** MuPDF's PDF_ANNOT_* numbers are the positions in this list. */
    static final List<String> TYPES = Arrays.asList("Text", "Link", "FreeText", "Line", "Square", "Circle",
            "Polygon", "PolyLine", "Highlight", "Underline", "Squiggly", "StrikeOut", "Redact", "Stamp", "Caret",
            "Ink", "Popup", "FileAttachment", "Sound", "Movie", "Widget", "Screen", "PrinterMark", "TrapNet",
            "Watermark", "3D");

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_LINK = 1;
    public static final int TYPE_FREE_TEXT = 2;
    public static final int TYPE_HIGHLIGHT = 8;
    public static final int TYPE_STAMP = 13;
    public static final int TYPE_INK = 15;

    private final MuPDFDoc mDoc;
    private final int mPageNumber;
    final PDAnnotation mAnnot;

    MuPDFAnnotation(MuPDFDoc doc, int pageNumber, PDAnnotation annot) {
        mDoc = doc;
        mPageNumber = pageNumber;
        mAnnot = annot;
    }

    /** MuPDF annotation type number, -1 for a subtype it doesn't know. */
    public int getType() {
        // Looks the subtype name up in TYPES: Square gives 4 and Ink 15, while a missing subtype
        // or one not listed gives -1.
        return TYPES.indexOf(mAnnot.getSubtype());
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    /** Border width (/BS /W, else /Border), 1 by default. */
    public int getLineWidth() {
        // /BS /W wins whenever a /BS dictionary exists, cut to int so 1.5 gives 1; otherwise the
        // third /Border entry, the width, counts if it is a number.
        COSDictionary bs = mAnnot.getCOSObject().getCOSDictionary(COSName.BS);
        if (bs != null)
            return (int) bs.getFloat(COSName.W, 1);
        COSArray border = mAnnot.getBorder();
        if (border.size() >= 3 && border.getObject(2) instanceof COSNumber)
            return ((COSNumber) border.getObject(2)).intValue();
        return 1;
    }

    public void updateLinkDestination(String uri) {
        mDoc.updateLinkDestination(this, uri);
    }

    public PDFAnnotation getPdfAnnotation() {
        return new PDFAnnotation(getType(), mAnnot.getCOSObject().getString(COSName.DA));
    }

    public String getContents() {
        return mAnnot.getContents();
    }

    /** Author (/T). */
    public String getAuthor() {
        return mAnnot.getCOSObject().getString(COSName.T);
    }

    /** The annotation's rectangle in page coordinates. */
    public RectF getRect() {
        return ((MuPDFPage) mDoc.getPage(mPageNumber)).rectFromPdf(mAnnot.getRectangle());
    }

    /** ARGB colour (/C, black if none), alpha from the opacity (/CA). */
    public int getColor() {
        // Components (1, 0.5, 0) give 0xFF8000, since 0.5 times 255 rounds to 128; a single gray
        // 0.5 gives 0x808080; any other count, such as four, stays black.
        int rgb = 0;
        PDColor c = mAnnot.getColor();
        if (c != null) {
            float[] v = c.getComponents();
            if (v.length == 3)
                rgb = (Math.round(v[0] * 255) << 16) | (Math.round(v[1] * 255) << 8) | Math.round(v[2] * 255);
            else if (v.length == 1)
                rgb = Math.round(v[0] * 255) * 0x010101;
        }
        // Only markup annotations carry /CA; others count as opaque, and alpha 255 in the top byte
        // makes the returned int negative.
        float ca = mAnnot instanceof PDAnnotationMarkup ? ((PDAnnotationMarkup) mAnnot).getConstantOpacity() : 1;
        return (Math.round(ca * 255) << 24) | rgb;
    }

    COSBase cos() {
        return mAnnot.getCOSObject();
    }

    @Override
    public boolean equals(Object o) {
        // Compares the dictionaries by reference, matching the identity hash below; page number
        // and document play no part.
        return o instanceof MuPDFAnnotation && ((MuPDFAnnotation) o).cos() == cos();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(cos());
    }
}
