/*
 * Creates link annotations on a page and changes their targets. A tap outside any existing
 * annotation, or a drag, gives a screen rectangle, which is converted to page coordinates first. A
 * LinkSelectHandler thread then asks the selector for a target string and posts back to the
 * document view. There the link is created, the view scrolls to its page, and a worker task
 * selects the newest link annotation. updateLinkDestination follows the same path but rewrites an
 * existing annotation's target in the task's work step. The tool stays in its mode, and it refuses
 * drag creation while a selection thread is running.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.pelveno.pdf_model.MuPDFAnnotation;
import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_model.MuPDFPage;
import com.pelveno.pdf_model.Worker;
import com.pelveno.pdf_ui_ux.editor.DocMuPdfPageView;
import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.DocumentViewPdf;
import com.pelveno.pdf_ui_ux.editor.Utilities;

/**
 * LinkPlacementTool を処理するクラス
 */
public class LinkPlacementTool implements PlacementTool {

    /**
     * doSelectLink runs on the handler's own thread. A null result means no link is made or
     * changed.
     */
    public interface LinkSelector {
        String doSelectLink(DocPdfPageView pageView);
        void cancel();
    }

    private static class LinkSelectHandler extends Thread {
        private final LinkSelector selector;
        private final DocPdfPageView pageView;
        private String uri;
        private Runnable postRunnable;
        /**
         * Set when run starts and cleared only after the selector returns and the post is queued.
         * While it is set, canCreateWithDrag returns false. When no selector is set, it stays true
         * after run ends.
         */
        private boolean ran;

        private LinkSelectHandler(LinkSelector selector, DocPdfPageView pageView) {
            this.selector = selector;
            this.pageView = pageView;
        }

        @Override
        public void run() {
            ran = true;
            if (selector == null) {
                Log.w("LinkTool","Couldn't select link. because selector didn't set up.");
            } else {
                this.uri = selector.doSelectLink(pageView);
                if (postRunnable != null) pageView.getDocView().post(this.postRunnable);
                ran = false;
            }
        }

        public String getUri() {
            return this.uri;
        }

        public void setPostRunnable(Runnable postRunnable) {
            this.postRunnable = postRunnable;
        }

        public void cancel() {
            if (selector != null) {
                selector.cancel();
            }
        }

        public boolean isRunning() { return ran; }
    }

    private LinkSelectHandler handler = null;

    @Override
    public void onCreateWithDrag(final DocPdfPageView pageView, PointF start, PointF end) {
        Log.d("LinkPlacementTool","begin create to link.");

        // The drag points become the corners exactly as given. RectF does not sort them, so a drag
        // up or to the left gives a rectangle with swapped edges.
        RectF selectionRect = new RectF(start.x, start.y, end.x, end.y);
        // Page coordinates are fixed before the thread starts, so zooming or scrolling during
        // selection does not move the link.
        final RectF displayRect = pageView.screenToPage(selectionRect);

        handler = new LinkSelectHandler(Utilities.getLinkSelector(), pageView);
        handler.setPostRunnable(() -> {
            if (handler.getUri() != null) {
                pageView.createLink(displayRect, handler.getUri());
                pageView.getDocView().scrollToPage(pageView.getPageNumber(),true);
                ((MuPDFDoc)pageView.getDoc()).getWorker().add(new Worker.Task() {
                    @Override public void work() {
                    }

                    @Override public void run() {
                        ((MuPDFPage) pageView.getPage()).selectLastLinkAnnot();
                    }
                });
            }
        });

        handler.start();
    }

    /**
     * Starts a fresh selection for an existing annotation and replaces the tool's handler. No
     * rectangle is used here. The new target is written inside the worker task's work step, and
     * nothing happens if the selector returns null.
     */
    public void updateLinkDestination(final DocPdfPageView pageView, MuPDFAnnotation annot) {
        handler = new LinkSelectHandler(Utilities.getLinkSelector(), pageView);
        handler.setPostRunnable(() -> {
            if (handler.getUri() != null) {
                pageView.getDocView().scrollToPage(pageView.getPageNumber(),true);
                ((MuPDFDoc)pageView.getDoc()).getWorker().add(new Worker.Task() {
                    @Override public void work() {
                        annot.updateLinkDestination(handler.getUri());
                    }

                    @Override public void run() {
                    }
                });
            }
        });

        handler.start();
    }

    @Override
    public void onTapped(String text, final DocPdfPageView pageView, final PointF pt, final DocumentViewPdf.OnAnnotationCreated callback) {
        // A tap on an existing annotation selects it instead of creating a link. The cast requires
        // the view to be a DocMuPdfPageView.
        if(((DocMuPdfPageView)pageView).selectAnnotation((int)pt.x,(int)pt.y)){
            return;
        }
        Log.d("LinkPlacementTool","begin create to link.");


        Rect screen = pageView.screenRect();

        // The default link box is 100 by 60 scaled by zoom. For example, at zoom 1.5 it is 150 by
        // 90 screen pixels.
        float linkWidth = (float) (pageView.getZoomScale() * 100.0);
        float linkHeight = (float) (pageView.getZoomScale() * 60.0);

        RectF selectionRect = new RectF(pt.x, pt.y, pt.x + linkWidth, pt.y + linkHeight);

        // Shifts the box left so its right edge meets the screen edge. For example, with
        // screen.right 1080 and a box right of 1150, the offset is -70. Only the right and bottom
        // edges are clamped.
        if(screen.right < selectionRect.right){
            selectionRect.offset(screen.right - selectionRect.right,0);
        }
        if(screen.bottom < selectionRect.bottom){
            selectionRect.offset(0,screen.bottom - selectionRect.bottom);
        }

        final RectF displayRect = pageView.screenToPage(selectionRect);

        handler = new LinkSelectHandler(Utilities.getLinkSelector(), pageView);
        handler.setPostRunnable(() -> {
            if (handler.getUri() != null) {
                pageView.createLink(displayRect, handler.getUri());
                pageView.getDocView().scrollToPage(pageView.getPageNumber(),true);
                ((MuPDFDoc)pageView.getDoc()).getWorker().add(new Worker.Task() {
                    @Override public void work() {
                    }

                    @Override public void run() {
                        ((MuPDFPage) pageView.getPage()).selectLastLinkAnnot();
                    }
                });
            }
        });

        handler.start();
    }

    @Override
    public void cancel() {
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public boolean canCreateWithDrag() {
        // Drags are allowed before any handler exists. After that, they are allowed only while no
        // selection is running.
        return (handler != null) ? !handler.isRunning() : true;
    }

    @Override
    public boolean stayInMode() {
        // The tool remains in link mode after each placement.
        return true;
    }

}
