/*
 * Annotation helpers for iText that read the /Rect array as x1, y1, x2, y2. They cover an identity
 * check, hit-testing a point on a page and finding the centre.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

import android.graphics.PointF

import com.itextpdf.kernel.pdf.annot.PdfAnnotation

fun PdfAnnotation.isSameAs(other: PdfAnnotation): Boolean {

    // Compares values, not positions: [0,0,10,20] matches [20,10,0,0], since each number only has
    // to appear somewhere in the other array.
    val isRectSame = rectangle.all { other.rectangle.contains(it) }

    return this.title == other.title
            && this.contents == other.contents
            && isRectSame
}

/**
 * Points on the edges don't count as inside, and x1 < x2 and y1 < y2 are assumed, so reversed
 * corners never match.
 */
fun PdfAnnotation.isAtPosition(position: PointF, pageIndex: Int): Boolean{

    val pIndex = this.page.getPageIndex()
    if(pIndex != pageIndex){
        return false
    }

    if(rectangle.size() < 4){
        return false
    }

    val x1 = rectangle.getAsNumber(0).floatValue()
    val y1 = rectangle.getAsNumber(1).floatValue()

    val x2 = rectangle.getAsNumber(2).floatValue()
    val y2 = rectangle.getAsNumber(3).floatValue()


    return  (position.x > x1 && position.x < x2) && (position.y > y1 && position.y < y2)
}

/**
 * Midpoint of the two corners, e.g. rect [10,20,30,60] gives (20,40); unlike isAtPosition, there
 * is no size check.
 */
fun PdfAnnotation.getCenterPoint(): PointF{
    val x1 = rectangle.getAsNumber(0).floatValue()
    val y1 = rectangle.getAsNumber(1).floatValue()

    val x2 = rectangle.getAsNumber(2).floatValue()
    val y2 = rectangle.getAsNumber(3).floatValue()

    return PointF(x1 + (x2 - x1) / 2.0f, y1 + (y2 - y1 )/ 2.0f)
}
