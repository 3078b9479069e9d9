/*
 * Builds arrow annotations on top of the line tool. Touch-down creates a LineAnnotation anchored
 * at the touch point in page coordinates, while dragging and saving are inherited unchanged.
 */
package com.pelveno.pdf_ui_ux.editor.drawtool;

import android.graphics.PointF;

import com.pelveno.pdf_ui_ux.editor.DocPageView;
import com.pelveno.pdf_ui_ux.editor.annot.DrawingAnnotation;
import com.pelveno.pdf_ui_ux.editor.annot.LineAnnotation;

public class ArrowDrawTool extends LineDrawTool {

    public ArrowDrawTool(int lineColor, int alphaColor, float thickness, int startingStyle, int endingStyle) {
        super(lineColor, alphaColor, thickness, startingStyle, endingStyle);
    }

    @Override
    protected DrawingAnnotation startAnnotAt(DocPageView drawingPage, float x, float y) {
        LineAnnotation drawingAnnot = new LineAnnotation(drawingPage, color, opacity, thickness);
        // A style of -1 means this tool leaves that end of the line unset, whereas the parent line
        // tool applies both styles unconditionally.
        if(startStyle != -1) {
            drawingAnnot.setStartingStyle(startStyle);
        }
        if(endStyle != -1) {
            drawingAnnot.setEndingStyle(endStyle);
        }
        drawingAnnot.setStartPoint(drawingPage.screenToPage(new PointF(x, y)));
        return drawingAnnot;
    }
}
