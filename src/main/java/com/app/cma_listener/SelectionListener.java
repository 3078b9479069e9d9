package com.app.cma_listener;

import android.graphics.Point;

/** Told when the selection of the document view changes; points are in the document view's coordinates. */
public interface SelectionListener {
    /** An annotation was selected (isShow, its top centre, its MuPDF type) or the selection was cleared (false, null, -1). */
    void onAnnotationSelected(boolean isShow, Point point, int annotationType);

    /** Text was selected (true, the top of its first line) or the text selection was cleared (false). */
    void onTextSelected(boolean isShow, Point point);
}
