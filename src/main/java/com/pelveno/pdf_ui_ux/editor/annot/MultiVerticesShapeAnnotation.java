/*
 * Base for shapes built from an ordered list of vertices in page coordinates; add stores each
 * vertex as an SOPoint, and getRect derives the bounds from the list.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import android.graphics.PointF;
import android.graphics.Rect;

import com.pelveno.pdf_model.SOPoint;
import com.pelveno.pdf_ui_ux.editor.DocPageView;

import java.util.ArrayList;

public abstract class MultiVerticesShapeAnnotation extends DrawingAnnotation {
    protected final ArrayList<PointF> mArc = new ArrayList<>();

    public SOPoint[] points() {
        return mArc.toArray(new SOPoint[0]);
    }

    public MultiVerticesShapeAnnotation(DocPageView pageView, int lineColor, int opacity, float lineThickness) {
        super(pageView, lineColor, opacity, lineThickness);
    }

    public void add(PointF point) {
        // The first vertex gets type 0 and every later one gets type 1.
        int type = mArc.size() == 0 ? 0 : 1;
        mArc.add(new SOPoint(point, type));
    }

    @Override
    public Rect getRect() {
        // Bounds are truncated to int and grown vertex by vertex; an empty list yields null.
        int counter = 0;
        Rect rect = null;
        for (PointF p : mArc) {
            counter++;
            if (counter == 1) {
                rect = new Rect((int) p.x, (int) p.y, (int) p.x, (int) p.y);
            } else {
                rect.union((int) p.x, (int) p.y);
            }
        }
        return rect;
    }
}
