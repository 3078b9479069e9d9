/*
 * Builds a polyline from several taps on one page. The first touch creates a PolyLineAnnotation
 * with one point, and later touches and drags pass the point to moveEndPoint. Each lift calls
 * applyEndPoint but keeps the page and shape selected, so the next tap extends the same shape. A
 * double tap releases the shape, after which a new touch starts another polyline. end() saves all
 * of them through createPolyLineAnnotation.
 */
package com.pelveno.pdf_ui_ux.editor.drawtool;

import android.graphics.Point;
import android.graphics.PointF;

import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_ui_ux.editor.DocPageView;
import com.pelveno.pdf_ui_ux.editor.annot.DrawingAnnotation;
import com.pelveno.pdf_ui_ux.editor.annot.PolyLineAnnotation;

public class PolyLineDrawTool extends PageBasedAnnotDrawTool {
    public PolyLineDrawTool(int lineColor, int alphaColor, float thickness) {
        this.color = lineColor;
        this.thickness = thickness;
        this.opacity = alphaColor;
    }

    @Override
    public void onDoubleTapped(Point point) {
        // endDraw runs first so the final point is applied before the shape reference is dropped;
        // the shape stays queued for saving.
        endDraw();
        drawingPage.invalidate();
        unselectDrawingPage();
    }

    @Override
    protected void selectDrawingPage(DocPageView drawingPage) {
        // Stay on the page where the current polyline was started
        if (this.drawingPage == null) {
            // Until a double tap clears drawingPage, touches on other pages are added to the
            // current shape and converted with the starting page's coordinates.
            super.selectDrawingPage(drawingPage);
        }
    }

    @Override
    protected DrawingAnnotation startAnnotAt(DocPageView drawingPage, float x, float y) {
        PointF p = drawingPage.screenToPage(new PointF(x, y));
        PolyLineAnnotation drawingAnnot = (PolyLineAnnotation) this.drawingAnnot;
        // The field is null only before the first touch or after a double tap or clear, so a fresh
        // shape starts here.
        if (drawingAnnot == null) {
            drawingAnnot = new PolyLineAnnotation(drawingPage, color, opacity, thickness);
            drawingAnnot.add(p);
        } else {
            // The same object is returned, so startDraw re-adds it and the page's set keeps a
            // single entry.
            drawingAnnot.moveEndPoint(p);
        }
        return drawingAnnot;
    }

    @Override
    protected void continueDrawAt(DocPageView drawingPage, DrawingAnnotation drawingAnnot, int x, int y) {
        PointF p =  drawingPage.screenToPage(new PointF(x, y));
        PolyLineAnnotation ann = (PolyLineAnnotation)drawingAnnot;
        // Dragging passes each position to moveEndPoint on the shape in progress.
        ann.moveEndPoint(p);
    }

    @Override
    public void endDraw() {
        // Unlike the base class, the page and shape are kept after a lift; only onDoubleTapped
        // releases them.
        if (drawingAnnot != null) {
            PolyLineAnnotation ann = (PolyLineAnnotation) drawingAnnot;
            ann.applyEndPoint();
        }
    }

    @Override
    protected void saveAnnot(DocPageView drawingPage, DrawingAnnotation drawingAnnot) {
        PolyLineAnnotation polyLineAnnotation = (PolyLineAnnotation) drawingAnnot;
        // Shapes on pages whose document is not a MuPDFDoc are skipped at save time.
        if (drawingPage.getDoc() instanceof MuPDFDoc) {
            MuPDFDoc doc = (MuPDFDoc) drawingPage.getDoc();
            doc.createPolyLineAnnotation(
                    drawingPage.getPageNumber(),
                    polyLineAnnotation.points(),
                    polyLineAnnotation.getLineThickness(),
                    polyLineAnnotation.getLineColor(),
                    polyLineAnnotation.getOpacity(), null);
        }
    }

    @Override
    public boolean canDrawContinuously() {
        // true means saveAnnots queues no selection of the last annotation after saving.
        return true;
    }
}
