/*
 * Straight-line annotation between the base class's two points, with an optional open arrowhead at
 * either end chosen by the style values. The line and its arrowheads share one stroke paint, and
 * arrowhead geometry is built in page units before it is mapped to view space.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.pelveno.pdf_model.SOPoint;
import com.pelveno.pdf_ui_ux.editor.DocPageView;

public class LineAnnotation extends SimpleShapeAnnotation {

    /**
     * Style codes for each end; the default 0 draws nothing extra.
     */
    private int mStartingStyle = 0;
    private int mEndingStyle = 0;

    public int getStartingStyle() {
        return mStartingStyle;
    }

    public void setStartingStyle(int mStartingStyle) {
        this.mStartingStyle = mStartingStyle;
    }

    public int getEndingStyle() {
        return mEndingStyle;
    }

    public void setEndingStyle(int mEndingStyle) {
        this.mEndingStyle = mEndingStyle;
    }

    public LineAnnotation(DocPageView pageView, int lineColor, int opacity, float lineThickness) {
        super(pageView, lineColor, opacity, lineThickness);
    }

    @Override
    public void draw(Canvas canvas) {
        if (startPoint() == null || endPoint() == null) {
            return;
        }

        PointF p2 = new PointF();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(getLineThickness() * (float) mPageView.getFactor());
        // Keeps the RGB of lineColor and puts opacity in the alpha byte: 0xFF0000FF with opacity
        // 128 becomes 0x800000FF.
        paint.setColor((lineColor & 0xffffff) | (opacity << 24));

        Path path = new Path();
        mPageView.pageToView(startPoint(), p2);
        path.moveTo(p2.x, p2.y);
        mPageView.pageToView(endPoint(), p2);
        path.lineTo(p2.x, p2.y);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        // The tip comes first, so each arrowhead opens back along the line.
        drawLineEnding(canvas, paint, startPoint(), endPoint(), getStartingStyle());
        drawLineEnding(canvas, paint, endPoint(), startPoint(), getEndingStyle());
    }

    /**
     * With phi from drawLineEnding, sin and cos are the line direction's x and y shares, so x
     * moves along the line and y moves across it.
     */
    private PointF rotate(double phi, PointF p1) {
        float sn = (float) Math.sin(phi);
        float cs = (float) Math.cos(phi);
        return new PointF(p1.x * sn + p1.y * cs, p1.x * cs - p1.y * sn);
    }

    private void drawLineEnding(Canvas canvas, Paint paint, SOPoint p1,
                                SOPoint p2, int style) {
        // only ending style 4 is drawn: an open arrowhead at p1
        if (style != 4) {
            return;
        }
        double phi = Math.atan2(p2.x - p1.x, p2.y - p1.y);
        // Length and half-width scale with thickness, floored at 1: thickness 2 gives d = 9 and b1
        // = 17.6, so the barbs reach 17.6 units back along the line and 9 units to each side.
        double d = Math.max(1.f, getLineThickness()) * 1.5 * 3;
        float b1 = (float) (8.8f * Math.max(1.f, getLineThickness()));
        float x = b1;
        float y = (float) d;
        PointF[] p = {rotate(phi, new PointF(x, y)),
                rotate(phi, new PointF(x, -y))};
        Path path = new Path();
        PointF p3 = new PointF();
        PointF p4 = new PointF(p1.x + p[0].x, p1.y + p[0].y);
        mPageView.pageToView(p4, p3);
        path.moveTo(p3.x, p3.y);
        mPageView.pageToView(p1, p3);
        path.lineTo(p3.x, p3.y);
        p4 = new PointF(p1.x + p[1].x, p1.y + p[1].y);
        mPageView.pageToView(p4, p3);
        path.lineTo(p3.x, p3.y);
        canvas.drawPath(path, paint);
    }
}
