/*
 * Tests the PDF viewer screen directly, built with Robolectric.buildActivity on fresh two-page
 * text PDFs. It covers password entry and page jumps, highlight and ink drawing, text selection
 * actions, the author sheet, a drawn signature and placed free text. Gestures are sent as
 * MotionEvents in page coordinates, which touch converts to the page list's view coordinates.
 * Results are checked by saving through the toolbar and loading the output file's first-page
 * annotations with pdfbox. Its own waitFor and dialog helpers idle the main looper between polls.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf

import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelveno.pdf_ui_ux.editor.NUIDocView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.toPdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.fontSizeUp
import vn.bellevik.pdffill.pdfsign.writeTextPdf

@RunWith(RobolectricTestRunner::class)
class PdfActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Two 300 x 200 pages with "Hello World" (20 pt) on the baseline 100 pt from the top, from x = 50. */
    private fun writePdf(password: String? = null): File =
        writeTextPdf(File(app.filesDir, "doc${System.nanoTime()}.pdf"), List(2) { "Hello World" }, password, "owner")

    /**
     * Polls up to 300 times, idling the main looper and then sleeping 20 ms. It gives up after
     * about 6 s of sleep and fails with the name of what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("waited for $what")
    }

    private fun open(file: File): PdfActivity {
        // setup takes the activity through create, start and resume before it is returned.
        val activity = Robolectric.buildActivity(PdfActivity::class.java, PdfActivity.createIntent(app, file.toPdfFile())).setup().get()
        return activity
    }

    private fun PdfActivity.dialog(tag: String): Dialog {
        // A dialog fragment counts only once its Dialog is showing, not merely once the fragment
        // is added.
        waitFor(tag) { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    /**
     * Loaded means the document view reports both pages; a missing view counts as zero pages.
     */
    private fun PdfActivity.loaded() = waitFor("pages") { (docView?.pageCount ?: 0) == 2 }

    /** Touches the page list at a point of a page (page coordinates). */
    private fun PdfActivity.touch(action: Int, page: Int, x: Float, y: Float) {
        val list = (docView!!.getChildAt(0) as NUIDocView).docView
        val pv = list.getPageView(page)
        // Maps a page point to a list point: the page view's left or top, plus the coordinate
        // scaled by its factor, less the list's scroll. For example, left 10, factor 2, x 50 and
        // no scroll give 110.
        val e = MotionEvent.obtain(0, 0, action, pv.left + x * pv.factor.toFloat() - list.scrollX, pv.top + y * pv.factor.toFloat() - list.scrollY, 0)
        list.dispatchTouchEvent(e)
        e.recycle()
    }

    private fun PdfActivity.tap(x: Float, y: Float) {
        // A down then an up at one point of page 0, with no move in between.
        touch(MotionEvent.ACTION_DOWN, 0, x, y)
        touch(MotionEvent.ACTION_UP, 0, x, y)
    }

    /** Saves with the toolbar's button and reads the page-1 annotations of the file the completed screen is given. */
    private fun PdfActivity.save(): List<Pair<String, Any>> {
        binding.toolBar.btnSaveAndOpenCompleted.performClick()
        // The save starts the completed screen directly, and its EXTRA_OUTPUT_PATH names the
        // written file.
        val started = shadowOf(this).nextStartedActivity
        val path = started.getStringExtra("EXTRA_OUTPUT_PATH")!!
        // Pairs each page-0 annotation with its subtype, such as Highlight or Ink.
        return PDDocument.load(File(path)).use { d -> d.getPage(0).annotations.map { it.subtype to it } }
    }

    // A wrong password asks again at once, saying so
    @Test
    fun lockedPdfAsksItsPasswordThenJumpsToPage2() {
        val activity = open(writePdf("secret"))
        // The first pass enters the wrong "nope". The second finds the dialog shown again with the
        // wrong_password message and enters "secret".
        for (password in listOf("nope", "secret")) {
            val ask = activity.dialog("InputPasswordDialog")
            if (password == "secret") assertEquals(app.getString(R.string.wrong_password), ask.findViewById<TextView>(R.id.message)!!.text.toString())
            ask.findViewById<EditText>(R.id.edtPassword)!!.setText(password)
            ask.findViewById<View>(R.id.btnInputPassword)!!.performClick()
        }
        activity.loaded()
        // The counter reads current/total and starts at 1/2.
        assertEquals("1/2", activity.binding.currentPage.text.toString())

        activity.binding.currentPage.performClick()
        val jump = activity.dialog("JumpToPageDialog")
        jump.findViewById<EditText>(R.id.txtJumToPage)!!.setText("2")
        jump.findViewById<View>(R.id.btnOK)!!.performClick()
        // pageNumber counts from 0, so the second page is 1 here.
        waitFor("page 2") { activity.docView!!.pageNumber == 1 }
        assertEquals("2/2", activity.binding.currentPage.text.toString())
    }

    @Test
    fun highlightAndInkAreSaved() {
        val activity = open(writePdf())
        activity.loaded()
        activity.binding.layoutAnnotation.btnHighLight.performClick()
        assertTrue(activity.docView!!.isTextHighlightModeOn)
        // The drag runs at y = 95, inside the 20 pt "Hello World" line whose baseline is at 100,
        // from x = 52 across the words.
        activity.touch(MotionEvent.ACTION_DOWN, 0, 52f, 95f)
        activity.touch(MotionEvent.ACTION_MOVE, 0, 160f, 95f)
        activity.touch(MotionEvent.ACTION_UP, 0, 160f, 95f)

        // The ink stroke stays in the lower part of the 300 x 200 page, away from the text.
        activity.binding.layoutAnnotation.btnInk.performClick()
        assertTrue(activity.docView!!.isDrawModeOn)
        activity.touch(MotionEvent.ACTION_DOWN, 0, 100f, 150f)
        activity.touch(MotionEvent.ACTION_MOVE, 0, 150f, 170f)
        activity.touch(MotionEvent.ACTION_UP, 0, 200f, 150f)

        // Both marks are saved on page 1, the highlight first.
        assertEquals(listOf("Highlight", "Ink"), activity.save().map { it.first })
    }

    @Test
    fun selectedTextShowsItsActionsUntilTheSelectionGoes() {
        val activity = open(writePdf())
        activity.loaded()
        activity.touch(MotionEvent.ACTION_DOWN, 0, 52f, 95f)
        // Advances the looper clock by a second while the touch is still down, so the press is
        // held before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.touch(MotionEvent.ACTION_MOVE, 0, 160f, 95f)
        activity.touch(MotionEvent.ACTION_UP, 0, 160f, 95f)
        waitFor("text actions") { activity.binding.quickActionDrawHighlight.visibility == View.VISIBLE }
        // A tap at (20, 180), below the text, clears the selection.
        activity.tap(20f, 180f)
        waitFor("text actions gone") { activity.binding.quickActionDrawHighlight.visibility == View.GONE }
    }

    // A name with a per cent sign is shown as it is
    @Test
    fun authorIsChangedFromTheActionSheet() {
        val activity = open(writePdf())
        activity.loaded()
        activity.binding.btnEdit.performClick()
        activity.dialog("ActionMoreDialog").findViewById<View>(R.id.author)!!.performClick()
        val change = activity.dialog("ChangeAuthorDialog")
        change.findViewById<EditText>(R.id.editAuthor)!!.setText("Lan 100%")
        change.findViewById<View>(R.id.btnApplyText)!!.performClick()
        // Applying the new name closes the whole action sheet, so the sheet is opened again to
        // read the name.
        waitFor("sheet closed") { activity.supportFragmentManager.findFragmentByTag("ActionMoreDialog") == null }
        Thread.sleep(600)
        activity.binding.btnEdit.performClick()
        assertEquals("Author (Lan 100%)", activity.dialog("ActionMoreDialog").findViewById<TextView>(R.id.actionAuthorName)!!.text.toString())
    }

    @Test
    fun drawnSignatureIsPlacedAsAStampWithItsImage() {
        val activity = open(writePdf())
        activity.loaded()
        activity.binding.fillForm.btnFillSign.performClick()
        activity.dialog("ListSignatureDialog").findViewById<View>(R.id.createSignature)!!.performClick()
        val sheet = activity.dialog("DrawSignatureBottomSheetDialog")
        val pad = sheet.findViewById<View>(R.id.drawView)!!
        // Three pad points at x = 10, 60 and 120, with y = 10 + x / 4, that is y = 12.5, 25 and
        // 40.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f + x / 4, 0))
        }
        sheet.findViewById<View>(R.id.btnSave)!!.performClick()
        // Saving the drawing switches the viewer to fill-form mode, where a tap places the
        // signature.
        waitFor("fill-form mode") { activity.docView!!.isFillFormModeOn }

        activity.tap(150f, 150f)
        // The tap at (150, 150) selects the placed annotation and shows the fill-form quick
        // actions.
        assertEquals(13, activity.docView!!.annotationSelected.type)
        assertTrue(activity.binding.quickActionFillForm.visibility == View.VISIBLE)
        val stamp = activity.save().single()
        assertEquals("Stamp", stamp.first)
        // The stamp's normal appearance must hold at least one XObject in its resources, the drawn
        // image.
        assertTrue((stamp.second as PDAnnotationRubberStamp).appearance.normalAppearance.appearanceStream.resources.xObjectNames.any())
    }

    /** Opens a new file and places the free text "Signed" with a tap at a point of page 1. */
    private fun placeFreeText(x: Float, y: Float): PdfActivity {
        val activity = open(writePdf())
        activity.loaded()
        // Text mode is armed by entering the text first, and the next tap places it.
        activity.binding.fillForm.btnText.performClick()
        val input = activity.dialog("InputTextDialog")
        input.findViewById<EditText>(R.id.editInputText)!!.setText("Signed")
        input.findViewById<View>(R.id.btnApplyText)!!.performClick()
        waitFor("text mode") { activity.docView!!.isTextModeOn }

        activity.tap(x, y)
        return activity
    }

    @Test
    fun freeTextIsPlacedAndGrows() {
        val activity = placeFreeText(20f, 20f)
        val size = activity.docView!!.annotationSelected.pdfAnnotation.defaultAppearance.size
        activity.fontSizeUp()
        // fontSizeUp must raise the default appearance size by exactly 1, within 0.01.
        assertEquals(size + 1, activity.docView!!.annotationSelected.pdfAnnotation.defaultAppearance.size, 0.01f)
        val text = activity.save().single()
        // The saved annotation is a FreeText whose contents are the typed "Signed".
        assertEquals("FreeText" to "Signed", text.first to (text.second as com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation).contents)
    }

    @Test
    fun freeTextTappedNearTheEdgeStaysOnThePage() {
        val activity = placeFreeText(290f, 190f)
        val rect = (activity.save().single().second as com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation).rectangle
        // A tap at (290, 190), 10 pt from the right and bottom edges of the 300 x 200 page, must
        // still give a box inside the page: right edge at most 300, bottom at least 0.
        assertTrue("$rect", rect.upperRightX <= 300f && rect.lowerLeftY >= 0f)
    }
}
