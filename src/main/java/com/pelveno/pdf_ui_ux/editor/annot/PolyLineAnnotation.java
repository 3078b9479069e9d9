/*
 * Open polyline whose committed vertices live in the base list, plus an optional pending end point
 * held apart from them. Drawing strokes through every committed vertex and then to the pending
 * point, so the last segment can follow the pointer before applyEndPoint commits it.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.pelveno.pdf_model.SOPoint;
import com.pelveno.pdf_ui_ux.editor.DocPageView;

import java.util.Iterator;

public class PolyLineAnnotation extends MultiVerticesShapeAnnotation {
    /**
     * Pending vertex in page coordinates; it is not part of the list, the bounds or points() until
     * applied.
     */
    protected PointF mEndPoint;

    public PolyLineAnnotation(DocPageView pageView, int lineColor, int opacity, float lineThickness) {
        super(pageView, lineColor, opacity, lineThickness);
    }

    public void moveEndPoint(PointF point) {
        mEndPoint = point;
    }

    public void applyEndPoint() {
        if (mEndPoint != null) {
            // add re-wraps the point and sets its type itself: 0 if the list is empty, otherwise
            // 1.
            add(new SOPoint(mEndPoint, 1));
        }
        // Cleared even when nothing was pending, so a second call adds nothing.
        mEndPoint = null;
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        PointF p2 = new PointF();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(getLineThickness() * (float) mPageView.getFactor());
        paint.setColor((lineColor & 0xffffff) | (opacity << 24));

        // A lone vertex with nothing pending would give a path with only a moveTo, so it is drawn
        // as a dot.
        if (mArc.size() == 1 && mEndPoint == null) {
            drawSinglePoint(canvas, mArc.get(0), paint);
        } else {
            Iterator<PointF> iter = mArc.iterator();
            PointF p = iter.next();
            mPageView.pageToView(p, p2);
            path.moveTo(p2.x, p2.y);
            while (iter.hasNext()) {
                p = iter.next();
                mPageView.pageToView(p, p2);
                path.lineTo(p2.x, p2.y);
            }
            if (mEndPoint != null) {
                p = mEndPoint;
                mPageView.pageToView(p, p2);
                path.lineTo(p2.x, p2.y);
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }

    private void drawSinglePoint(Canvas canvas, PointF point , Paint paint) {
        PointF p2 = new PointF();
        mPageView.pageToView(point, p2);
        canvas.drawCircle(p2.x, p2.y, getLineThickness() * (float) mPageView.getFactor() / 2, paint);
    }

}
