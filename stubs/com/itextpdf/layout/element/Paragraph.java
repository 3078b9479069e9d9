// Stand-in for iText 7 layout Paragraph: a block of text.
package com.itextpdf.layout.element;

public class Paragraph {
    private final String text;

    public Paragraph(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
