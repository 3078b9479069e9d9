/*
 * Draws ellipses by dragging out a bounding box. Touch-down fixes one corner in page coordinates,
 * and each move sets the opposite corner. On save, the box from getRect is written through
 * createCircleAnnotation with line color, fill color, thickness and opacity. Shapes on pages whose
 * document is not a MuPDFDoc are skipped.
 */
package com.pelveno.pdf_ui_ux.editor.drawtool;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_ui_ux.editor.DocPageView;
import com.pelveno.pdf_ui_ux.editor.annot.DrawingAnnotation;
import com.pelveno.pdf_ui_ux.editor.annot.OvalAnnotation;

public class OvalDrawTool extends  PageBasedAnnotDrawTool {
    public OvalDrawTool(int lineColor, int fillColor, int alphaColor, float thickness) {
        this.color = lineColor;
        this.fillColor = fillColor;
        this.thickness = thickness;
        this.opacity = alphaColor;
    }

    @Override
    protected DrawingAnnotation startAnnotAt(DocPageView drawingPage, float x, float y) {
        OvalAnnotation drawingAnnot = new OvalAnnotation(drawingPage, color, fillColor, opacity, thickness);
        // The start point stays fixed for the whole drag; only the end point changes afterwards.
        drawingAnnot.setStartPoint(drawingPage.screenToPage(new PointF(x, y)));
        return drawingAnnot;
    }

    @Override
    protected void continueDrawAt(DocPageView drawingPage, DrawingAnnotation drawingAnnot, int x, int y) {
        PointF p =  drawingPage.screenToPage(new PointF(x, y));
        OvalAnnotation ann = (OvalAnnotation)drawingAnnot;
        // Each move overwrites the previous end point, so the final box spans the touch-down point
        // and the last move.
        ann.setEndPoint(p);
    }

    @Override
    protected void saveAnnot(DocPageView drawingPage, DrawingAnnotation drawingAnnot) {
        OvalAnnotation ovalAnnotation = (OvalAnnotation) drawingAnnot;
        if (drawingPage.getDoc() instanceof MuPDFDoc) {
            MuPDFDoc doc = (MuPDFDoc) drawingPage.getDoc();
            doc.createCircleAnnotation(
                    drawingPage.getPageNumber(),
                    new RectF(ovalAnnotation.getRect()),
                    ovalAnnotation.getLineThickness(),
                    ovalAnnotation.getLineColor(),
                    ovalAnnotation.getFillColor(),
                    ovalAnnotation.getOpacity(),
                    null);
        }
    }

    @Override
    public boolean canDrawContinuously() {
        // false makes saveAnnots queue a selection of the last annotation on PDF pages after
        // saving.
        return false;
    }
}
