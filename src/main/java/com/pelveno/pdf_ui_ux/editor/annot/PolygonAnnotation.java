/*
 * Polyline that takes a fill colour and closes its outline when complete() is called.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import com.pelveno.pdf_ui_ux.editor.DocPageView;

public class PolygonAnnotation extends PolyLineAnnotation {

    public PolygonAnnotation(DocPageView pageView, int lineColor, int fillColor, int opacity, float lineThickness) {
        super(pageView, lineColor, opacity, lineThickness);
        this.fillColor = fillColor;
    }

    public void complete() {
        // Repeats the first vertex so the stroke returns to the start.
        mArc.add(mArc.get(0));
    }

}
