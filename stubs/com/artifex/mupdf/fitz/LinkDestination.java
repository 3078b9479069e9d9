// Stand-in for MuPDF's Java bindings (com.artifex.mupdf.fitz.LinkDestination): a place in the document.
package com.artifex.mupdf.fitz;

public class LinkDestination {
    public static final int LINK_DEST_FIT = 0;
    public static final int LINK_DEST_XYZ = 7;

    public final int chapter;
    public final int page;
    public final int type;
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final float zoom;

    public LinkDestination(int chapter, int page, int type, float x, float y, float width, float height, float zoom) {
        this.chapter = chapter;
        this.page = page;
        this.type = type;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.zoom = zoom;
    }
}
