/*
 * Rectangle annotation spanning the base class's start and end points, drawn in view space. The
 * border is a band of the scaled line thickness just inside the rectangle, and a nonzero fill
 * colour fills what lies within the band.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.pelveno.pdf_ui_ux.editor.DocPageView;

public class RectangleAnnotation extends SimpleShapeAnnotation {

    public RectangleAnnotation(DocPageView pageView, int lineColor, int fillColor, int opacity, float lineThickness) {
        super(pageView, lineColor, opacity, lineThickness);
        this.fillColor = fillColor;
    }

    @Override
    public void draw(Canvas canvas) {
        if (startPoint() == null || endPoint() == null) {
            return;
        }

        Rect r1 = new Rect();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);

        int lineColor = (this.lineColor & 0xffffff) | (opacity << 24);
        // The alpha bits of both stored colours are dropped and replaced by opacity.
        int fillColor = (this.fillColor & 0xffffff) | (opacity << 24);
        float lineThickness = getLineThickness() * (float) mPageView.getFactor();

        Path r = new Path();
        Rect r2 = getRect();
        mPageView.pageToView(r2, r1);

        // A border that would meet itself across the box, e.g. width 20 with thickness 10 (10 >=
        // 10), makes the whole rectangle solid border colour.
        if (r1.top + lineThickness >= r1.bottom - lineThickness
                || r1.left + lineThickness >= r1.right - lineThickness) {
            r.addRect(r1.left, r1.top, r1.right, r1.bottom, Path.Direction.CW);
            r.close();
        } else {
            r.addRect(r1.left, r1.top, r1.right, r1.bottom, Path.Direction.CW);
            r.close();
            r.addRect(r1.left + lineThickness, r1.top + lineThickness, r1.right - lineThickness,
                    r1.bottom - lineThickness, Path.Direction.CW);
            r.close();
            // With even-odd fill the inner rectangle stays empty, leaving only the border band.
            r.setFillType(Path.FillType.EVEN_ODD);
        }

        paint.setColor(lineColor);

        canvas.drawPath(r, paint);
        // Checks the stored field, so a fill colour of exactly 0 means no fill.
        if (this.fillColor != 0) {
            paint.setColor(fillColor);
            canvas.drawRect(r1.left + lineThickness, r1.top + lineThickness, r1.right - lineThickness,
                    r1.bottom - lineThickness, paint);
        }
    }
}
