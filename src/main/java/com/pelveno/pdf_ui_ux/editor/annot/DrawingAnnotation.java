/*
 * Base state shared by the drawable shapes: the owning page view plus stroke colour, fill colour,
 * opacity and line thickness. Subclasses read these fields on every draw, so a setter takes effect
 * at the next redraw.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import com.pelveno.pdf_ui_ux.editor.DocPageView;

public abstract class DrawingAnnotation implements Annotation {
    protected DocPageView mPageView = null;
    /**
     * Used as the alpha byte: subclasses shift it left 24 bits over the colour's RGB, so it is
     * meant to be 0–255.
     */
    protected int opacity;
    protected int lineColor;
    /**
     * Zero means no fill for the subclasses that check it.
     */
    protected int fillColor = 0;
    protected float lineThickness;

    public DrawingAnnotation(DocPageView pageView, int lineColor, int opacity, float lineThickness) {
        mPageView = pageView;
        this.lineColor = lineColor;
        this.lineThickness = lineThickness;
        this.opacity = opacity;
    }

    public void setLineThickness(float value) {
        lineThickness = value;
    }

    public float getLineThickness() {
        return lineThickness;
    }

    public void setLineColor(int value) {
        lineColor = value;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setFillColor(int value) {
        fillColor = value;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setOpacity(int value) {
        opacity = value;
    }

    public int getOpacity() {
        return opacity;
    }
}
