/*
 * Builds a filled polygon from several taps on one page. The first touch creates a
 * PolygonAnnotation with one point, and later touches and drags pass the point to moveEndPoint.
 * Each lift calls applyEndPoint but keeps the page and shape selected, so the next tap adds to the
 * same polygon. A double tap completes the polygon and releases it, and a new touch then starts
 * another one. end() writes all of them with line and fill colors.
 */
package com.pelveno.pdf_ui_ux.editor.drawtool;

import android.graphics.Point;
import android.graphics.PointF;

import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_ui_ux.editor.DocPageView;
import com.pelveno.pdf_ui_ux.editor.annot.DrawingAnnotation;
import com.pelveno.pdf_ui_ux.editor.annot.PolygonAnnotation;

public class PolygonDrawTool  extends PageBasedAnnotDrawTool {
    public PolygonDrawTool(int lineColor, int fillColor, int alphaColor, float thickness) {
        this.color = lineColor;
        this.fillColor = fillColor;
        this.thickness = thickness;
        this.opacity = alphaColor;
    }

    @Override
    public void onDoubleTapped(Point point) {
        endDraw();
        // complete() must run after the final applyEndPoint and before unselectDrawingPage, while
        // drawingAnnot still refers to the polygon.
        if (drawingAnnot != null) {
            PolygonAnnotation poly = (PolygonAnnotation) this.drawingAnnot;
            poly.complete();
        }
        // The repaint shows the completed shape before the selection is dropped.
        drawingPage.invalidate();
        unselectDrawingPage();
    }

    @Override
    protected void selectDrawingPage(DocPageView drawingPage) {
        // Stay on the page where the current polygon was started
        if (this.drawingPage == null) {
            // Until a double tap clears drawingPage, touches on other pages are added to the
            // current polygon and converted with the starting page's coordinates.
            super.selectDrawingPage(drawingPage);
        }
    }

    @Override
    protected DrawingAnnotation startAnnotAt(DocPageView drawingPage, float x, float y) {
        PointF p = drawingPage.screenToPage(new PointF(x, y));
        PolygonAnnotation drawingAnnot = (PolygonAnnotation) this.drawingAnnot;
        // The field is null only before the first touch or after a double tap or clear, so a new
        // polygon starts here.
        if (drawingAnnot == null) {
            drawingAnnot = new PolygonAnnotation(drawingPage, color, fillColor, opacity, thickness);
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
        PolygonAnnotation ann = (PolygonAnnotation)drawingAnnot;
        // Dragging passes each position to moveEndPoint on the polygon in progress.
        ann.moveEndPoint(p);
    }

    @Override
    public void endDraw() {
        // Unlike the base class, the page and shape are kept after a lift; only onDoubleTapped
        // releases them.
        if (drawingAnnot != null) {
            PolygonAnnotation poly = (PolygonAnnotation) drawingAnnot;
            poly.applyEndPoint();
        }
    }

    @Override
    protected void saveAnnot(DocPageView drawingPage, DrawingAnnotation drawingAnnot) {
        PolygonAnnotation polygonAnnotation = (PolygonAnnotation) drawingAnnot;
        if (drawingPage.getDoc() instanceof MuPDFDoc) {
            MuPDFDoc doc = (MuPDFDoc) drawingPage.getDoc();
            // Only documents that are a MuPDFDoc receive the polygon; the accumulated points are
            // written with thickness, both colors and opacity.
            doc.createPolygonAnnotation(
                    drawingPage.getPageNumber(),
                    polygonAnnotation.points(),
                    polygonAnnotation.getLineThickness(),
                    polygonAnnotation.getLineColor(),
                    polygonAnnotation.getFillColor(),
                    polygonAnnotation.getOpacity(),
                    null);
        }
    }

    @Override
    public boolean canDrawContinuously() {
        // true means saveAnnots queues no selection of the last annotation after saving.
        return true;
    }
}
