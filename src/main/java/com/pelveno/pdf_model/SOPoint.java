package com.pelveno.pdf_model;

import android.graphics.PointF;

/**
 * A point on a page (page coordinates: points, origin top-left, y down) with a stroke flag:
 * type 0 starts a new stroke, 1 continues it.
 */
public class SOPoint extends PointF {
    public int type;

    public SOPoint(float x, float y, int type) {
        super(x, y);
        this.type = type;
    }

    public SOPoint(PointF p, int type) {
        this(p.x, p.y, type);
    }
}
