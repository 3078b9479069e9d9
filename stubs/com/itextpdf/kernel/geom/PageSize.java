// Stand-in for iText 7 kernel PageSize: A4 and its landscape turn.
package com.itextpdf.kernel.geom;

public class PageSize extends Rectangle {
    public static final PageSize A4 = new PageSize(595, 842);

    public PageSize(float width, float height) {
        super(0, 0, width, height);
    }

    public PageSize rotate() {
        return new PageSize(getHeight(), getWidth());
    }
}
