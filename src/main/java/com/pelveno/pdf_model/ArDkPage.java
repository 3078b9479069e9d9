package com.pelveno.pdf_model;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * A page of a document. Page coordinates are points, origin at the top-left of the page as shown
 * (its rotation applied), y down.
 */
public abstract class ArDkPage {
    /** 0-based index of the page. */
    public abstract int getPageNumber();

    /** Width and height of the page as shown, in points. */
    public abstract PointF getSize();

    /** The page drawn at {@code scale} pixels per point (annotations included), or null if it can't be drawn. */
    public abstract Bitmap render(float scale);
}
