// Stand-in for iText 7 kernel PdfString: a PDF text string, equal by value.
package com.itextpdf.kernel.pdf;

public class PdfString extends PdfObject {
    private final String value;

    public PdfString(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PdfString && ((PdfString) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
