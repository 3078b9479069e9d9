/*
 * Exercises the page organizer on a three-page locked PDF, opened from Home's Editor list through
 * its password dialog. Its pages are moved, rotated, deleted, added and edited, and the saved copy
 * is read back page by page. Many actions rebuild the page grid, so reloaded waits for fresh items
 * before the next step touches them. result passes a child editor screen's result back to the
 * organizer by hand, through the opener's shadow. The second test also plays the editor page's
 * script: it calls the JavaScript bridge the activity registered on its WebView and reads the
 * calls the activity evaluates there.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import android.widget.EditText
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import com.landeto.pdf_editor.CMAEditorController
import com.landeto.pdf_editor.core.JsEditorBridge
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.text.PDFTextStripperByArea
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.completed.SuperCompletedActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor.PdfEditorActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.click
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.dialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.enter
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.next
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.openTool
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.read
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.waitFor
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.writePdf

@RunWith(RobolectricTestRunner::class)
class OrganizePageActivityTest {

    /** Organize pages of a locked file (a green picture on each page), opened from Home's Editor through its password. */
    private lateinit var source: File

    // Colours that read the same with red and blue swapped, as pdfbox-android's decoded images have them under Robolectric
    private fun picture(color: Int) = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun openOrganize(): OrganizePageActivity {
        // Each of the three pages O1, O2 and O3 carries the green picture, and the file is locked
        // with "pw".
        source = writePdf("o.pdf", "O1", "O2", "O3", password = "pw", picture = picture(Color.GREEN))
        val main = openTool("Editor")
        val picker = main.getCurrentNavFragment()!!
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvPdfList)!!
        waitFor("the PDF") { list.adapter!!.itemCount == 1 }
        // Opening the locked row asks for its password in the picker's child dialog before the
        // organizer starts.
        list.click(0, R.id.btnOpenFile)
        picker.childFragmentManager.dialog("InputPasswordDialog").enter(R.id.edtPassword, "pw", R.id.btnInputPassword)
        // Returns only once all three page cells are loaded.
        return (next(main) as OrganizePageActivity).also { o -> waitFor("the pages") { o.fileAdapter.itemCount == 3 } }
    }

    private fun OrganizePageActivity.page(position: Int) = fileAdapter.items[position] as PdfViewType.AddPage

    /** Runs [action], then waits for the page grid to be loaded anew. */
    private fun OrganizePageActivity.reloaded(action: () -> Unit) {
        // Items are compared by id. The wait ends when the first item's id is not among those seen
        // before the action, so this relies on a reload giving new ids. It times out if the first
        // item keeps an old id.
        val before = fileAdapter.items.map { it.id }
        action()
        waitFor("the pages again") { fileAdapter.itemCount > 0 && fileAdapter.items[0].id !in before }
    }

    private fun OrganizePageActivity.select(position: Int) {
        findViewById<RecyclerView>(R.id.recyclerView)!!.click(position, R.id.rootLayout)
    }

    /** Runs the screen [from] started for a result, hands its result back. */
    private fun result(from: Activity, work: (Activity) -> Unit) {
        val screen = next(from)
        work(screen)
        // The child screen has to finish before its result code and intent are final.
        waitFor("the result") { screen.isFinishing }
        // Hands the result to the opener, with the child's own intent as the request, as the
        // platform would when the child returns.
        shadowOf(from).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    // J15: reorder, rotate, delete, add a blank page, move it first and write text on it, then save
    @Test
    fun organizesPagesAndSaves() {
        val organize = openOrganize()
        // Moving row 0 to 2 turns O1, O2, O3 into O2, O3, O1.
        organize.reloaded { organize.fileAdapter.onRowMoved(0, 2); organize.fileAdapter.onMoveSuccess() }

        organize.select(0)
        organize.findViewById<View>(R.id.btnRotate)!!.performClick()
        // Rotate on the selected page O2 turns it by 90.
        waitFor("the rotation") { organize.page(0).rotation == 90f }

        organize.select(1)
        // Deleting row 1, O3, after the confirm dialog leaves O2, O1.
        organize.findViewById<View>(R.id.btnPageDelete)!!.performClick()
        organize.dialog("ConfirmDeleteDialog").findViewById<View>(vn.talrolor.common_lib.R.id.btn_delete)!!.performClick()
        waitFor("the page removed") { organize.fileAdapter.itemCount == 2 }

        organize.findViewById<View>(R.id.btnAddNewPage)!!.performClick()
        // The blank page is added last, at row 2. Moving it to row 0 gives blank, O2, O1.
        waitFor("the new page") { organize.fileAdapter.itemCount == 3 }
        organize.reloaded { organize.fileAdapter.onRowMoved(2, 0); organize.fileAdapter.onMoveSuccess() }
        organize.select(0)
        // Editing the selected blank page opens a text editor for a result, and the grid reloads
        // once the text comes back.
        organize.reloaded {
            organize.findViewById<View>(R.id.btnPageEdit)!!.performClick()
            result(organize) { edit ->
                edit.findViewById<EditText>(R.id.editorText)!!.setText("New words")
                edit.findViewById<View>(R.id.btnSaveAndOpenCompleted)!!.performClick()
            }
        }

        organize.findViewById<View>(R.id.btnSave)!!.performClick()
        assertTrue(next(next(organize)) is SuperCompletedActivity)
        // The expected order traces the steps above: the edited blank page, the rotated O2, then
        // O1.
        assertEquals(listOf("New words", "O2@90", "O1"), read("${Constants.PDF_EDITOR_PATH_EDITED}/${source.nameWithoutExtension}_Edited.pdf"))
    }

    // J16: a page's text and picture edited in the HTML editor (the editor page's script answers through its bridge), then saved
    @Test
    fun editsAPageInTheHtmlEditor() {
        val organize = openOrganize()
        // Row 1 is O2, the page that is changed in the HTML editor.
        organize.select(1)
        organize.reloaded {
            organize.findViewById<View>(R.id.btnPageEdit)!!.performClick()
            result(organize) { screen ->
                val editor = screen as PdfEditorActivity
                waitFor("the page as HTML") { editor.cmaEditor != null }
                editor.onBackPressed() // no action panel is up: Back asks at once
                // Cancel keeps the editor open.
                editor.dialog("ConfirmExitDialog").findViewById<View>(R.id.btn_cancel)!!.performClick()
                val web = shadowOf(editor.binding.cmaEditorWebView)
                val page = web.getJavascriptInterface(CMAEditorController.JS_INTERFACE) as JsEditorBridge
                // Reports the page's DOM as loaded, as the script would, and the activity answers
                // by evaluating editor.setContent with the page's HTML.
                page.sendDomLoaded()
                waitFor("the content in the editor") { web.lastEvaluatedJavascript?.startsWith("editor.setContent(") == true }
                // Reads the single argument of the last evaluated call by wrapping its argument
                // list in brackets and parsing it as a JSON array. For
                // editor.setContent("<p>O2</p>") it returns <p>O2</p>, with JSON string escapes
                // undone.
                fun argument(call: String) = JSONArray("[" + web.lastEvaluatedJavascript.removePrefix("editor.$call(").removeSuffix(")") + "]").getString(0)
                val html = argument("setContent")
                editor.binding.actionImageEdit.btnChangeImage.performClick()
                // A magenta PNG in the cache is returned as the picked image under EXTRA_PDF_FILE,
                // and the activity then evaluates editor.changeImage with the src it made for that
                // image.
                val photo = File(editor.cacheDir, "photo.png").apply { outputStream().use { picture(Color.MAGENTA).compress(Bitmap.CompressFormat.PNG, 100, it) } }
                shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("EXTRA_PDF_FILE", photo.path))
                val src = argument("changeImage")
                editor.binding.toolbar.btnSave.performClick()
                // Save first asks the page for its HTML. The test answers through the bridge with
                // the original markup, with O2's text replaced by Edited and every src pointed at
                // the new image.
                assertEquals("editor.getContentHTML()", web.lastEvaluatedJavascript)
                page.onGetContentHTML(html.replace(">O2<", ">Edited<").replace(Regex("src=\"[^\"]*\"")) { "src=\"$src\"" })
            }
        }

        organize.findViewById<View>(R.id.btnSave)!!.performClick()
        assertTrue(next(next(organize)) is SuperCompletedActivity)
        val saved = "${Constants.PDF_EDITOR_PATH_EDITED}/${source.nameWithoutExtension}_Edited.pdf"
        // Only page 2 changes; O1 and O3 keep their text.
        assertEquals(listOf("O1", "Edited", "O3"), read(saved))
        PDDocument.load(File(saved)).use { doc ->
            // The page keeps its size, the text its baseline (100 pt from the top, from x = 50), the picture its box
            assertEquals(listOf(300f, 200f), doc.getPage(1).mediaBox.let { listOf(it.width, it.height) })
            // A 2 pt high strip around y = 100, from x = 49 to 150, catches only text sitting on
            // that baseline.
            val at = PDFTextStripperByArea().apply { addRegion("baseline", RectF(49f, 99f, 150f, 101f)); extractRegions(doc.getPage(1)) }
            assertEquals("Edited", at.getTextForRegion("baseline").trim())
            // Pixel (240, 150) falls inside the picture's box on the rendered page, and magenta
            // there shows that the new image replaced the green one.
            assertEquals(Color.MAGENTA, PDFRenderer(doc).renderImage(1).getPixel(240, 150))
        }
    }
}
