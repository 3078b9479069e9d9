/*
 * Turns a touch drag into a text selection on one page and passes the finished selection to a
 * subclass. A down event finds the page under the finger and anchors both ends there. Move events
 * update only the moving end. The up event calls confirmTextSelection only when a page was hit and
 * MuPDFPage reports a selection page number other than -1.
 */
package com.pelveno.pdf_ui_ux.editor.texttool;

import android.graphics.Point;
import android.view.MotionEvent;

import com.pelveno.pdf_model.MuPDFPage;
import com.pelveno.pdf_ui_ux.editor.DocPageView;
import com.pelveno.pdf_ui_ux.editor.DocPdfView;

public abstract class DocumentTextTool {
    protected DocPdfView docView;
    private DocPageView mResizingPage = null;
    /**
     * Set on touch down, then kept unchanged for the rest of the gesture while movingPoint follows
     * the finger.
     */
    private Point fixedPoint;
    private Point movingPoint;

    public DocumentTextTool(DocPdfView docView)
    {
        this.docView = docView;
    }

    public void handleTouchEvent(MotionEvent e) {
        switch (e.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                Point point = docView.eventToScreen(e.getX(), e.getY());
                // A touch outside every page leaves this null, so the move and up cases of that
                // gesture do nothing.
                mResizingPage = docView.findPageViewContainingPoint((int)point.x, (int)point.y, false);
                if (mResizingPage != null)
                {
                    movingPoint = point;
                    fixedPoint = point;
                    mResizingPage.setSelectionStart(fixedPoint);
                    mResizingPage.setSelectionEnd(movingPoint);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (mResizingPage != null)
                {
                    movingPoint = docView.eventToScreen(e.getX(), e.getY());
                    // Both ends are sent again on each move, and the start is always the down
                    // point, so dragging backwards still works from the original anchor.
                    mResizingPage.setSelectionStart(fixedPoint);
                    mResizingPage.setSelectionEnd(movingPoint);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mResizingPage != null && MuPDFPage.getTextSelPageNum() != -1)
                {
                    confirmTextSelection();
                }
                break;
        }
    }

    public Point getFixedPoint() {
        return fixedPoint;
    }

    public Point getMovingPoint() {
        return movingPoint;
    }


    public abstract void confirmTextSelection();
}
