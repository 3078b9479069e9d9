/*
 * Oval annotation inscribed in the rectangle spanned by the base class's start and end points. The
 * border is drawn inside that rectangle as a ring of the scaled line thickness, and the interior
 * is then filled when a fill colour is set.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.pelveno.pdf_ui_ux.editor.DocPageView;

public class OvalAnnotation extends SimpleShapeAnnotation {

    public OvalAnnotation(DocPageView pageView, int lineColor, int fillColor, int opacity, float lineThickness) {
        super(pageView, lineColor, opacity, lineThickness);
        this.fillColor = fillColor;
    }

    @Override
    public void draw(Canvas canvas) {
        if (startPoint() == null || endPoint() == null) {
            return;
        }
        Rect r1 = new Rect();
        int lineColor = (this.lineColor & 0xffffff) | (opacity << 24);
        // Both colours take their alpha from opacity; the raw field still decides whether to fill.
        int fillColor = (this.fillColor & 0xffffff) | (opacity << 24);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineColor);
        float lineThickness = getLineThickness() * (float) mPageView.getFactor();
        Path r = new Path();
        Rect r2 = getRect();
        mPageView.pageToView(r2, r1);
        // If the border would cover half the width or height, e.g. view height 20 with thickness
        // 12 (12 >= 8), a solid oval is drawn instead of a ring.
        if (r1.top + lineThickness >= r1.bottom - lineThickness
                || r1.left + lineThickness >= r1.right - lineThickness) {
            r.addOval(r1.left, r1.top, r1.right,
                    r1.bottom, Path.Direction.CW);
            r.close();
        } else {
            r.addOval(r1.left, r1.top, r1.right,
                    r1.bottom, Path.Direction.CW);
            r.close();
            r.addOval(r1.left + lineThickness, r1.top + lineThickness, r1.right - lineThickness,
                    r1.bottom - lineThickness, Path.Direction.CW);
            r.close();
            // Even-odd fill leaves the inner oval hollow, so only the band between the two
            // outlines is painted.
            r.setFillType(Path.FillType.EVEN_ODD);
        }

        canvas.drawPath(r, paint);
        if (this.fillColor != 0) {
            paint.setColor(fillColor);
            Path r3 = new Path();
            r3.addOval(r1.left + lineThickness, r1.top + lineThickness, r1.right - lineThickness,
                    r1.bottom - lineThickness, Path.Direction.CW);
            r3.close();
            canvas.drawPath(r3, paint);
        }
    }
}
