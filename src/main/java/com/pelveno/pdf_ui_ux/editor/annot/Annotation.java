/*
 * Contract for page shapes: each draws onto a canvas and reports its bounding rectangle.
 */
package com.pelveno.pdf_ui_ux.editor.annot;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface Annotation {
    void draw(Canvas canvas);

    Rect getRect();
}
