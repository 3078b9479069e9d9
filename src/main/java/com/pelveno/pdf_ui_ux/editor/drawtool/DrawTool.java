/*
 * Defines the contract that page views and editors use to drive a drawing tool: start, continue
 * and finish strokes on a page, commit or discard the session, restyle pending shapes, and paint
 * them over a page canvas.
 */
package com.pelveno.pdf_ui_ux.editor.drawtool;

import android.graphics.Canvas;
import android.graphics.Point;

import com.pelveno.pdf_ui_ux.editor.DocPageView;

public interface DrawTool {
    void startDraw(DocPageView drawingPage, Point point);
    void continueDraw(Point point);
    void onDoubleTapped(Point point);
    void endDraw();
    void end();
    void setFillColor(int fillColor);
    void setLineColor(int color);
    void setLineThickness(float thickness);
    void setOpacity(int opacity);
    void drawOverlay(DocPageView drawingPage, Canvas canvas);

    boolean hasNotSaved();
    boolean canDrawContinuously();
    void clear();
}
