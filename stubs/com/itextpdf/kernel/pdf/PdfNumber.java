// Stand-in for iText 7 kernel PdfNumber: a PDF number, equal by value.
package com.itextpdf.kernel.pdf;

public class PdfNumber extends PdfObject {
    private final float value;

    public PdfNumber(float value) {
        this.value = value;
    }

    public float floatValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PdfNumber && ((PdfNumber) o).value == value;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
