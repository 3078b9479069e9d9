/*
 * Collects freehand ink strokes. Each touch-down starts a new InkAnnotation seeded with that
 * point, and each move appends another point. On save, each stroke's page-space points go to the
 * document as a separate ink annotation.
 */
package com.pelveno.pdf_ui_ux.editor.drawtool;

import android.graphics.PointF;

import com.pelveno.pdf_ui_ux.editor.DocPageView;
import com.pelveno.pdf_ui_ux.editor.annot.DrawingAnnotation;
import com.pelveno.pdf_ui_ux.editor.annot.InkAnnotation;

public class InkDrawTool extends PageBasedAnnotDrawTool {

    public InkDrawTool(int lineColor, int alphaColor, float thickness) {
        this.color = lineColor;
        this.thickness = thickness;
        this.opacity = alphaColor;
    }

    @Override
    protected DrawingAnnotation startAnnotAt(DocPageView drawingPage, float x, float y) {
        InkAnnotation drawingAnnot = new InkAnnotation(drawingPage, color, opacity, thickness);
        // Screen coordinates are converted to page space before storing, because
        // createInkAnnotation receives these stored points unchanged on save.
        drawingAnnot.add(drawingPage.screenToPage(new PointF(x, y)));
        return drawingAnnot;
    }

    @Override
    protected void continueDrawAt(DocPageView drawingPage, DrawingAnnotation drawingAnnot, int x, int y) {
        PointF p =  drawingPage.screenToPage(new PointF(x, y));
        InkAnnotation ann = (InkAnnotation)drawingAnnot;
        // Every move adds a vertex, so the stroke follows the finger's whole path rather than just
        // its end.
        ann.add(p);
    }

    @Override
    protected void saveAnnot(DocPageView drawingPage, DrawingAnnotation drawingAnnot) {
        InkAnnotation inkAnnotation = (InkAnnotation) drawingAnnot;
        drawingPage.getDoc().createInkAnnotation(
                drawingPage.getPageNumber(),
                inkAnnotation.points(),
                inkAnnotation.getLineThickness(),
                inkAnnotation.getLineColor(),
                inkAnnotation.getOpacity());
    }

    @Override
    public boolean canDrawContinuously() {
        // true means saveAnnots queues no follow-up selection of the last annotation after the
        // strokes are written.
        return true;
    }
}
