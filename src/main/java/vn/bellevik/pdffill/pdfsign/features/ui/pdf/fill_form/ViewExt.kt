/*
 * Extension helpers that read a view's top-left corner in screen coordinates, as one axis or as a
 * Point; each call fills a fresh two-element array.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

import android.graphics.Point
import android.view.View

fun View.absX(): Int {
    val array = IntArray(2)
    this.getLocationOnScreen(array)
    return array[0]
}

fun View.absY(): Int {
    val array = IntArray(2)
    this.getLocationOnScreen(array)
    return array[1]
}

fun View.getLocationOnScreen(): Point {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return Point(location[0], location[1])
}
