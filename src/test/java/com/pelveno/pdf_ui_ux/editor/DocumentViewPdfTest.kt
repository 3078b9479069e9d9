/*
 * Robolectric tests that open generated two-page PDFs in DocumentViewPdf and drive its page list
 * with synthetic touches given in page coordinates. They check navigation, rendering, annotation
 * editing and zoom mapping. open builds a host activity and wires the document, selection and
 * page-change listeners into the selected and pagesShown fields. It then starts loading and idles
 * the main looper, so page views exist before a test touches them. Annotation results are
 * confirmed through saveAnnots, which saves to a new file and reloads page 0 with PDFBox, so
 * assertions see what was written to disk and not only the view's state.
 */
package com.pelveno.pdf_ui_ux.editor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import com.app.cma_listener.SelectionListener
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import vn.bellevik.pdffill.pdfsign.writeTextPdf

@RunWith(RobolectricTestRunner::class)
class DocumentViewPdfTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Annotation types in the order onAnnotationSelected reports them; tests read last() for the
     * latest, which is -1 after a deletion.
     */
    private val selected = mutableListOf<Int>()
    /**
     * Pages reported by the page-change listener; opening at page 0 adds nothing, since the first
     * test expects exactly [1] after one goToPage.
     */
    private val pagesShown = mutableListOf<Int>()

    /** Two 300 x 200 pages with "Hello World" (20 pt) on the baseline 100 pt from the top, from x = 50. */
    private fun writePdf(password: String? = null): String =
        writeTextPdf(File(app.cacheDir, "v${System.nanoTime()}.pdf"), List(2) { "Hello World" }, password, "owner").path

    /**
     * Runs every task queued on the main looper; loading and relayout after a zoom post work
     * there, so state is read only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A load error throws AssertionError from the listener, so a bad file fails the test instead
     * of leaving it waiting; an unlocked file never asks for the password, so a null one goes
     * unused.
     */
    private fun open(path: String, password: String? = null): DocumentViewPdf {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = DocumentViewPdf(activity)
        activity.setContentView(view)
        view.setDocumentListener(object : DocumentListener {
            override fun onDocCompleted() {}
            override fun onPasswordRequired() = view.providePassword(password)
            override fun onDocError(message: String?) = throw AssertionError(message)
        })
        view.setSelectionListener(object : SelectionListener {
            override fun onAnnotationSelected(isShow: Boolean, point: Point?, annotationType: Int) { selected += annotationType }
            override fun onTextSelected(isShow: Boolean, point: Point?) {}
        })
        view.setPageChangeListener { pagesShown += it }
        view.start(Uri.fromFile(File(path)), 0, true)
        // Without this idle the pages are not laid out yet, and getPageView in later calls would
        // have nothing to return.
        idle()
        return view
    }

    /**
     * Assumes the view's first child is the NUIDocView; any other layout ends in a
     * ClassCastException.
     */
    private fun DocumentViewPdf.pages() = getChildAt(0) as NUIDocView

    /** Touches the page list at a point of a page (page coordinates). */
    private fun DocumentViewPdf.touch(action: Int, page: Int, x: Float, y: Float) {
        val list = pages().docView
        val pv = list.getPageView(page)
        // Page points become list pixels by scaling with the page view's factor, offsetting by its
        // position and removing the list's scroll; e.g. factor 2, left 0, scrollX 0 puts x = 52 at
        // 104 px.
        val e = MotionEvent.obtain(0, 0, action, pv.left + x * pv.factor.toFloat() - list.scrollX, pv.top + y * pv.factor.toFloat() - list.scrollY, 0)
        // The event goes straight to the page list, so only its own touch handling is exercised.
        list.dispatchTouchEvent(e)
        e.recycle()
    }

    private fun DocumentViewPdf.tap(page: Int, x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, page, x, y)
        touch(MotionEvent.ACTION_UP, page, x, y)
    }

    /**
     * Reads the callback's result right after saveTo returns, so the save must call back
     * synchronously; otherwise result stays -1 and the 0 check fails.
     */
    private fun DocumentViewPdf.saveAnnots(): List<PDAnnotationMarkup> {
        val out = File(app.cacheDir, "out${System.nanoTime()}.pdf").path
        var result = -1
        saveTo(out) { r, _ -> result = r }
        assertEquals(0, result)
        // Only page 0 is read, and each annotation is cast to a markup annotation, so a saved
        // non-markup annotation throws here.
        return PDDocument.load(File(out)).use { d -> d.getPage(0).annotations.map { it as PDAnnotationMarkup } }
    }

    @Test
    fun lockedPdfOpensWithItsPasswordAndGoesToPage2() {
        val view = open(writePdf("secret"), "secret")
        assertEquals(2, view.pageCount)
        // Page numbers are zero-based: page 0 is the first of the two pages.
        assertEquals(0, view.pageNumber)
        view.goToPage(1)
        assertEquals(1, view.pageNumber)
        assertEquals(listOf(1), pagesShown)
        // the page shows its text: dark pixels on the baseline's line, white beside it
        val page = view.pages().docView.getPageView(1)
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.draw(android.graphics.Canvas(bitmap))
        val f = page.factor
        // Samples the row at y = 95 pt, 5 pt above the baseline and inside the 20 pt glyphs, so
        // some pixel there must be dark.
        val row = (0 until page.width).map { bitmap.getPixel(it, (95 * f).toInt()) }
        assertTrue(row.any { Color.red(it) < 100 })
        // A point near the bottom-right corner, away from the text line, must stay pure white.
        assertEquals(Color.WHITE, bitmap.getPixel((280 * f).toInt(), (180 * f).toInt()))
    }

    @Test
    fun highlightOverDraggedTextAndInkAreSaved() {
        val view = open(writePdf())
        view.toggleTextHighlightMode()
        // Drags along y = 95 from x = 52 to 160 across the text; the second toggle ends highlight
        // mode and the drag stays as a highlight.
        view.touch(MotionEvent.ACTION_DOWN, 0, 52f, 95f)
        view.touch(MotionEvent.ACTION_MOVE, 0, 160f, 95f)
        view.touch(MotionEvent.ACTION_UP, 0, 160f, 95f)
        view.toggleTextHighlightMode()
        assertTrue(!view.isTextHighlightModeOn)

        view.setDrawModeOn(DocView.AnnotMode.INK)
        // Draws a stroke from (100,150) through (150,170) to (200,150).
        view.touch(MotionEvent.ACTION_DOWN, 0, 100f, 150f)
        view.touch(MotionEvent.ACTION_MOVE, 0, 150f, 170f)
        view.touch(MotionEvent.ACTION_UP, 0, 200f, 150f)
        view.setDrawModeOff()
        assertTrue(view.isDocumentModified)

        // a tap on the stroke selects it (type 15); its colour can be changed
        view.tap(0, 150f, 165f)
        assertEquals(15, view.annotationSelected.type)
        assertEquals(15, selected.last())
        view.setSelectionInkColor(Color.BLUE)

        val annots = view.saveAnnots()
        assertEquals(listOf("Highlight", "Ink"), annots.map { it.subtype })
        assertTrue(annots[0].contents.isNullOrEmpty())
        // Blue is the third RGB component, so after setSelectionInkColor(BLUE) it must be 1.
        assertEquals(1f, annots[1].color.components[2], 0.01f)
    }

    @Test
    fun imageOfFillFormModeIsPlacedAsAStampAndResized() {
        val view = open(writePdf())
        // PNG bytes of a 40 x 20 all-red bitmap.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        view.setFillFormModeOn(data = png, isFillFormSign = false)
        assertTrue(view.isFillFormModeOn)
        // One tap at (150,150) places the image and turns fill-form mode off again.
        view.tap(0, 150f, 150f)
        assertTrue(!view.isFillFormModeOn)
        assertEquals(13, view.annotationSelected.type)
        val before = view.annotationSelected.rect.width()
        view.onFillFormIncrease()
        val stamp = view.saveAnnots().single()
        assertEquals("Stamp", stamp.subtype)
        // One increase step makes the saved stamp 1.1 times its placed width; e.g. 100 becomes
        // 110, within 0.5.
        assertEquals(before * 1.1f, stamp.rectangle.width, 0.5f)
        // The stamp's normal appearance must name at least one XObject, so the image data is
        // embedded in the saved file.
        assertNotNull(stamp.appearance.normalAppearance.appearanceStream.resources.xObjectNames.firstOrNull())
    }

    @Test
    fun freeTextIsPlacedThenGrowsAndIsDeleted() {
        val view = open(writePdf())
        view.createFreeText("Signed here")
        assertTrue(view.isTextModeOn)
        // With text mode on, the tap at (20,20) places the free text there and selects it.
        view.tap(0, 20f, 20f)
        assertEquals(2, view.annotationSelected.type)
        assertTrue(view.isFreeTextAnnotationSelected)
        val size = view.annotationSelected.pdfAnnotation.defaultAppearance.size
        // Sets the text to "Signed" and the font one size larger; e.g. size 12 must save a DA
        // string containing "13 Tf".
        view.updateFreeText2(before = "Signed here", value = "Signed", fontSize = size.toInt() + 1, color = null, isUpSize = true)
        val text = view.saveAnnots().single()
        assertEquals("Signed", text.contents)
        assertTrue(text.cosObject.getString(com.tom_roush.pdfbox.cos.COSName.DA).contains("${size.toInt() + 1} Tf"))

        // Deleting clears the selection, reports -1 to the listener and leaves nothing on page 0
        // once saved.
        view.deleteSelection()
        assertNull(view.annotationSelected)
        assertEquals(-1, selected.last())
        assertTrue(view.saveAnnots().isEmpty())
    }

    @Test
    fun pagePointsMapToTheScreenAndBackAtEveryZoom() {
        val view = open(writePdf())
        val list = view.pages().docView
        // At both scales the page width must be 300 pt times the factor, and a page point must
        // survive the trip to the screen and back.
        for (scale in listOf(1f, 2.5f)) {
            view.setScaleAndScroll(scale, 0, 0)
            idle()
            val page = list.getPageView(1)
            assertEquals(300 * page.factor, page.width.toDouble(), 1.0)
            val screen = page.pageToScreen(PointF(120f, 80f))
            // The screen point is integral, so rounding allows up to 1 pt of error going back.
            val back = page.screenToPage(PointF(screen.x.toFloat(), screen.y.toFloat()))
            assertEquals(120f, back.x, 1f)
            assertEquals(80f, back.y, 1f)
            // The same screen point must resolve to page 1, the page it came from.
            assertEquals(1, view.findPageContainingPoint(screen))
        }
    }
}
