/*
 * Base for shapes defined by a start point and an end point in page coordinates, stored as
 * SOPoints of type 0 and 1.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import android.graphics.PointF;
import android.graphics.Rect;

import com.pelveno.pdf_model.SOPoint;
import com.pelveno.pdf_ui_ux.editor.DocPageView;

public abstract class SimpleShapeAnnotation extends DrawingAnnotation {
    private SOPoint mStartPoint;
    private SOPoint mEndPoint;

    public SimpleShapeAnnotation(DocPageView pageView, int lineColor, int opacity, float lineThickness) {
        super(pageView, lineColor, opacity, lineThickness);
    }

    public void setStartPoint(PointF point) {
        mStartPoint = new SOPoint(point.x, point.y, 0);
    }
    public void setEndPoint(PointF point) {
        mEndPoint = new SOPoint(point.x, point.y, 1);
    }

    public SOPoint endPoint() {
        return mEndPoint;
    }

    public SOPoint startPoint() {
        return mStartPoint;
    }


    @Override
    public Rect getRect() {
        // Before an end point is set, the bounds are a zero-size rect at the start point.
        if (endPoint() == null) {
            return new Rect((int)startPoint().x, (int)startPoint().y, (int)startPoint().x, (int)startPoint().y);
        }
        Rect rect = new Rect((int)startPoint().x, (int)startPoint().y, (int)endPoint().x, (int)endPoint().y);
        // Dragging up-left still gives ordered bounds: start (50,80) and end (10,20) sort to left
        // 10, top 20, right 50, bottom 80.
        rect.sort();
        return rect;
    }

}
