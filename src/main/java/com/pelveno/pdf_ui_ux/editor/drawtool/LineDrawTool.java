/*
 * Draws straight lines by dragging. Touch-down creates a LineAnnotation with a fixed start point
 * and the configured end styles, and each move replaces its end point. On save, the line is
 * written through MuPDFDoc.createLineAnnotation. ArrowDrawTool extends this class and reuses the
 * drag and save logic.
 */
package com.pelveno.pdf_ui_ux.editor.drawtool;

import android.graphics.PointF;

import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_ui_ux.editor.DocPageView;
import com.pelveno.pdf_ui_ux.editor.annot.DrawingAnnotation;
import com.pelveno.pdf_ui_ux.editor.annot.LineAnnotation;

public class LineDrawTool extends PageBasedAnnotDrawTool {
    /**
     * These line-end styles are handed to every new LineAnnotation, and subclasses read them
     * directly.
     */
    protected int startStyle;
    protected int endStyle;

    public LineDrawTool(int color, int alphaColor, float thickness, int startStyle, int endStyle) {
        this.color = color;
        this.thickness = thickness;
        this.startStyle = startStyle;
        this.endStyle = endStyle;
        this.opacity = alphaColor;
    }

    @Override
    protected DrawingAnnotation startAnnotAt(DocPageView drawingPage, float x, float y) {
        LineAnnotation drawingAnnot = new LineAnnotation(drawingPage, color, opacity, thickness);
        drawingAnnot.setStartingStyle(startStyle);
        drawingAnnot.setEndingStyle(endStyle);
        drawingAnnot.setStartPoint(drawingPage.screenToPage(new PointF(x, y)));
        return drawingAnnot;
    }

    @Override
    protected void continueDrawAt(DocPageView drawingPage, DrawingAnnotation drawingAnnot, int x, int y) {
        PointF p =  drawingPage.screenToPage(new PointF(x, y));
        LineAnnotation ann = (LineAnnotation)drawingAnnot;
        // Only the latest move is kept, so the line always runs from the touch-down point to where
        // the finger last was.
        ann.setEndPoint(p);
    }

    @Override
    protected void saveAnnot(DocPageView drawingPage, DrawingAnnotation drawingAnnot) {
        LineAnnotation lineAnnot = (LineAnnotation)drawingAnnot;
        // Nothing is written when either end point is null or the document is not a MuPDFDoc, so
        // such a line is silently dropped at save time.
        if(lineAnnot.startPoint() != null
                && lineAnnot.endPoint() != null
                && drawingPage.getDoc() instanceof MuPDFDoc) {
            MuPDFDoc doc = (MuPDFDoc) drawingPage.getDoc();
            doc.createLineAnnotation(drawingPage.getPageNumber(),
                    lineAnnot.startPoint(),
                    lineAnnot.endPoint(),
                    lineAnnot.getLineThickness(),
                    lineAnnot.getLineColor(),
                    lineAnnot.getStartingStyle(),
                    lineAnnot.getEndingStyle(),
                    lineAnnot.getOpacity());
        }
    }

    @Override
    public boolean canDrawContinuously() {
        // false makes saveAnnots queue a task that selects the last annotation on a PDF page once
        // these lines have been saved.
        return false;
    }
}
