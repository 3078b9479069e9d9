/*
 * Creates a free-text annotation at a tap with no selection step. The box size comes from the
 * text's measured bounds, with a minimum size, and is scaled by zoom. The box is then shifted so
 * it stays inside the right and bottom screen edges.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.DocumentViewPdf;

/**
 * TextPlacementTool を処理するクラス
 */
public class TextPlacementTool implements PlacementTool {
    public TextPlacementTool() { }

    @Override
    public void onTapped(String text, DocPdfPageView pageView, PointF pt, DocumentViewPdf.OnAnnotationCreated callback) {
        TextPaint tPaint = new TextPaint();
        Rect bounds = new Rect();
        // The text is measured with a default TextPaint, so the bounds follow that paint's default
        // text size, not the annotation's font. text must not be null.
        tPaint.getTextBounds(text, 0, text.length(), bounds);
        int height = bounds.height();
        int width = bounds.width();

        // The minimum box is 100 by 50 before zoom. For example, bounds of 40 by 12 at zoom 2 give
        // a 200 by 100 box.
        if(width <= 100){
            width = 100;
        }
        if(height <= 50){
            height = 50;
        }

        Rect screen = pageView.screenRect();

        float linkWidth = (float) (width * pageView.getZoomScale());
        float linkHeight = (float) (height * pageView.getZoomScale());

        RectF selectionRect = new RectF(pt.x, pt.y, pt.x + linkWidth, pt.y + linkHeight);

        // Unlike the link tool, the rectangle stays in screen coordinates and goes to
        // createFreeTextAnnotation as is.
        if(screen.right < selectionRect.right){
            selectionRect.offset(screen.right - selectionRect.right,0);
        }
        if(screen.bottom < selectionRect.bottom){
            selectionRect.offset(0,screen.bottom - selectionRect.bottom);
        }

        pageView.createFreeTextAnnotation(text, selectionRect, callback);
    }

    @Override
    public void onCreateWithDrag(DocPdfPageView pageView, PointF start, PointF end) { }

    @Override
    public void cancel() { }

    @Override
    public boolean canCreateWithDrag() {
        return false;
    }

    @Override
    public boolean stayInMode() {
        return false;
    }
}
