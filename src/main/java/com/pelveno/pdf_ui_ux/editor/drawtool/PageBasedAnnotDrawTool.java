/*
 * Provides the shared session logic for tools that turn touch gestures into page annotations.
 * startDraw binds a page, asks the subclass for a shape via startAnnotAt and records that shape
 * under the page. continueDraw forwards points to continueDrawAt, and endDraw drops the reference
 * to the current shape but keeps it queued. Shapes accumulate per page until end() writes each one
 * through saveAnnot, marks the documents as modified and calls clear(). clear() detaches the tool
 * from every page and forgets all pending shapes. The style setters change the defaults for new
 * shapes and restyle every pending shape at once.
 */
package com.pelveno.pdf_ui_ux.editor.drawtool;

import android.graphics.Canvas;
import android.graphics.Point;

import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_model.MuPDFPage;
import com.pelveno.pdf_model.Worker;
import com.pelveno.pdf_ui_ux.editor.DocPageView;
import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.annot.DrawingAnnotation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class PageBasedAnnotDrawTool implements DrawTool {
    /**
     * Holds every page this tool was attached to during the session; hasNotSaved, end and clear
     * all work from this set.
     */
    protected final Set<DocPageView> drawingPageList = new HashSet<>();
    /**
     * Holds the pending shapes for each page, which drawOverlay paints and end saves; a page gets
     * an entry only once a stroke starts on it.
     */
    protected final Map<DocPageView, Set<DrawingAnnotation>> annotsEachPage = new HashMap<>();
    protected int color;
    protected int fillColor;
    protected int opacity;
    protected float thickness;

    /**
     * These point to the page and shape of the stroke in progress and are null between strokes.
     */
    protected DocPageView drawingPage;
    protected DrawingAnnotation drawingAnnot;

    @Override
    public void startDraw(DocPageView drawingPage, Point point) {
        selectDrawingPage(drawingPage);
        startDraw(point.x, point.y);
    }

    @Override
    public void continueDraw(Point point) {
        // Moves that arrive before any start, or after endDraw or clear, are ignored because
        // drawingAnnot is null.
        if(drawingAnnot != null) {
            continueDrawAt(drawingPage, drawingAnnot, point.x, point.y);
            drawingPage.invalidate();
        }
    }

    @Override
    public void onDoubleTapped(Point point) {}

    @Override
    public void endDraw() {
        unselectDrawingPage();
    }

    @Override
    public void end() {
        // Saving must happen first, since clear() empties annotsEachPage and the page set that the
        // save loop and the modified flags rely on.
        saveAnnotsEachPage();
        for(DocPageView page: drawingPageList) {
            page.getDoc().setModified(true);
        }
        clear();
    }

    /**
     * clear also serves as a discard when called alone: pending shapes are dropped without being
     * written, and every page is detached and repainted.
     */
    public void clear() {
        for(DocPageView page: drawingPageList) {
            page.detachDrawTool();
            page.invalidate();
        }
        annotsEachPage.clear();
        drawingAnnot = null;
        drawingPageList.clear();
        drawingPage = null;
    }

    protected void selectDrawingPage(DocPageView drawingPage) {
        this.drawingPage = drawingPage;
        drawingPage.attachDrawTool(this);
        if(!drawingPageList.contains(this.drawingPage)) {
            drawingPageList.add(this.drawingPage);
        }
    }

    private void startDraw(float x, float y) {
        // The set is created on first use, so one page can collect several shapes from successive
        // strokes.
        if(!annotsEachPage.containsKey(drawingPage)) {
            annotsEachPage.put(drawingPage, new HashSet<>());
        }
        // Multi-tap subclasses may return the shape already in progress; adding it again leaves
        // the page's set with a single entry.
        DrawingAnnotation annot = startAnnotAt(drawingPage, x, y);
        drawingAnnot = annot;
        annotsEachPage.get(drawingPage).add(drawingAnnot);
        // The repaint makes drawOverlay show the new shape immediately.
        drawingPage.invalidate();
    }

    /**
     * The shape stays in annotsEachPage, so it is still drawn and saved; only the link to the
     * stroke in progress is cut.
     */
    protected void unselectDrawingPage() {
        drawingPage = null;
        drawingAnnot = null;
    }

    @Override
    public void setLineColor(int color) {
        // This setter, like the three below, restyles pending shapes on every page of the session,
        // not just the current one, and repaints each affected page.
        this.color = color;
        for(DocPageView page: drawingPageList) {
            if(annotsEachPage.containsKey(page)) {
                Set<DrawingAnnotation> annotations = annotsEachPage.get(page);
                for(DrawingAnnotation a: annotations) {
                    a.setLineColor(color);
                }
                page.invalidate();
            }
        }
    }

    @Override
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        for(DocPageView page: drawingPageList) {
            if(annotsEachPage.containsKey(page)) {
                Set<DrawingAnnotation> annotations = annotsEachPage.get(page);
                for(DrawingAnnotation a: annotations) {
                    a.setOpacity(opacity);
                }
                page.invalidate();
            }
        }
    }

    @Override
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        for(DocPageView page: drawingPageList) {
            if(annotsEachPage.containsKey(page)) {
                Set<DrawingAnnotation> annotations = annotsEachPage.get(page);
                for(DrawingAnnotation a: annotations) {
                    a.setFillColor(fillColor);
                }
                page.invalidate();
            }
        }
    }

    @Override
    public void setLineThickness(float thickness) {
        this.thickness = thickness;
        for(DocPageView page: drawingPageList) {
            if(annotsEachPage.containsKey(page)) {
                Set<DrawingAnnotation> annotations = annotsEachPage.get(page);
                for(DrawingAnnotation a: annotations) {
                    a.setLineThickness(thickness);
                }
                page.invalidate();
            }
        }
    }

    private void saveAnnotsEachPage() {
        // The loop only reads the map; it is cleared once after all pages are saved.
        Set<DocPageView> keys = annotsEachPage.keySet();
        for(DocPageView k: keys) {
            saveAnnots(k, annotsEachPage.get(k));
        }
        annotsEachPage.clear();
    }

    protected void saveAnnots(DocPageView drawingPage, Set<DrawingAnnotation> annots) {
        for(DrawingAnnotation a: annots) {
            saveAnnot(drawingPage, a);
        }
        // Only tools with canDrawContinuously false that draw on PDF page views get the follow-up
        // selection, and it is queued once per page after all of that page's shapes have been
        // saved.
        if(!canDrawContinuously() && drawingPage instanceof DocPdfPageView) {
            MuPDFPage page = (MuPDFPage)drawingPage.getPage();
            MuPDFDoc doc = (MuPDFDoc)drawingPage.getDoc();
            // Select the newly created annotation once the worker has processed the save
            doc.getWorker().add(new Worker.Task() {
                @Override
                public void work() {}
                // work() is empty, so the task's only effect is selecting the page's last
                // annotation in run().
                public void run() {
                    page.selectLastAnnot();
                }
            });
        }
    }

    @Override
    public boolean hasNotSaved() {
        // This is true from the first startDraw until end() or clear() empties the page set.
        return !drawingPageList.isEmpty();
    }

    protected abstract DrawingAnnotation startAnnotAt(DocPageView drawingPage, float x, float y);
    protected abstract void continueDrawAt(DocPageView drawingPage, DrawingAnnotation drawingAnnot, int x, int y);
    protected abstract void saveAnnot(DocPageView drawingPage, DrawingAnnotation drawingAnnot);

    @Override
    public void drawOverlay(DocPageView drawingPage, Canvas canvas) {
        // Pages without pending shapes draw nothing here.
        if (annotsEachPage.containsKey(drawingPage)) {
            Set<DrawingAnnotation> annots = annotsEachPage.get(drawingPage);
            if (annots != null) {
                for (DrawingAnnotation annotation : annots) {
                    annotation.draw(canvas);
                }
            }
        }
    }
}
