/*
 * Freehand ink stroke: vertices from the base class are mapped to view space through the page view
 * and joined as a smoothed curve, with width scaled by the page view's factor.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.pelveno.pdf_ui_ux.editor.DocPageView;

import java.util.Iterator;

public class InkAnnotation extends MultiVerticesShapeAnnotation {

    public InkAnnotation(DocPageView pageView, int lineColor, int opacity, float lineThickness) {
        super(pageView, lineColor, opacity, lineThickness);
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        PointF p2 = new PointF();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(getLineThickness() * (float) mPageView.getFactor());
        paint.setColor((lineColor & 0xffffff) | (opacity << 24));

        if (mArc.size() >= 2) {
            Iterator<PointF> iter = mArc.iterator();
            PointF p = iter.next();
            mPageView.pageToView(p, p2);
            float mX = p2.x;
            float mY = p2.y;
            path.moveTo(mX, mY);

            while (iter.hasNext()) {
                p = iter.next();
                mPageView.pageToView(p, p2);
                float x = p2.x;
                float y = p2.y;
                // Each vertex becomes the control point, and the midpoint to the next vertex
                // becomes the end point, which rounds corners: for (0,0),(10,0),(10,10) this emits
                // quadTo(0,0,5,0) then quadTo(10,0,10,5).
                path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }
            // Finishes the curve at the last vertex, where the midpoint steps stop short.
            path.lineTo(mX, mY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        } else {
            PointF p = mArc.get(0);
            mPageView.pageToView(p, p2);
            // Style is still FILL here, so this paints a dot whose diameter equals the scaled line
            // width.
            canvas.drawCircle(p2.x, p2.y, getLineThickness() * (float) mPageView.getFactor() / 2, paint);
        }
    }

}
