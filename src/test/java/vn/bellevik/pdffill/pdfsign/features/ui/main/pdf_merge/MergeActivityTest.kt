/*
 * Checks the merge tool end to end: two PDFs written to storage are picked on Home's Merger list
 * and carried to the merge screen, where they are reordered and merged into a page preview,
 * trimmed and saved, and the saved file's page texts are read back. openMerger and pickTwo prepare
 * the shared start, a.pdf with pages A1 and A2 and b.pdf with B1 behind the password "pw". The
 * tests then follow each started screen with next. Every check that depends on a list or counter
 * goes through waitFor, because these fill in later than the clicks that cause them.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_merge

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.bellevik.pdffill.pdfsign.Constants
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.database.AppDatabase
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.completed.SuperCompletedActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.click
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.dialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.enter
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.next
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.openTool
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.read
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.row
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.waitFor
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.writePdf
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.PreviewActivity

@RunWith(RobolectricTestRunner::class)
class MergeActivityTest {

    /** Home's Merger with a.pdf (A1, A2) and b.pdf (B1, locked with "pw") picked: the picker's counter. */
    private fun pickTwo(main: MainProActivity): TextView {
        val picker = main.getCurrentNavFragment()!!
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvPdfList)!!
        // Rows are found by file name rather than by position, since the test does not fix the
        // order the picker shows.
        waitFor("the PDFs") { list.adapter!!.itemCount == 2 }
        val items = (list.adapter as PdfAdapter).items.map { (it as PdfViewType.PdfListType).pdfFile.name }
        val counter = picker.requireView().findViewById<TextView>(R.id.btnSelect)!!
        list.click(items.indexOf("a.pdf"), R.id.btnChecked)
        // The counter text ends with the number picked, "(1)" after a.pdf; waiting on it confirms
        // the first pick before the second one is made.
        waitFor("counter 1") { counter.text.endsWith("(1)") }
        list.click(items.indexOf("b.pdf"), R.id.btnChecked)
        // Picking the locked b.pdf raises a password dialog in the picker's child fragment
        // manager, and the count only rises to 2 after "pw" is entered.
        picker.childFragmentManager.dialog("InputPasswordDialog").enter(R.id.edtPassword, "pw", R.id.btnInputPassword)
        waitFor("counter 2") { counter.text.endsWith("(2)") }
        return counter
    }

    private fun openMerger(): MainProActivity {
        writePdf("a.pdf", "A1", "A2")
        writePdf("b.pdf", "B1", password = "pw")
        return openTool("Merger")
    }

    // J12: pick two files (one locked), reorder them, drop and reorder pages in the preview, name and save
    @Test
    fun mergesPickedFilesInTheOrderShown() {
        val main = openMerger()
        val counter = pickTwo(main)
        // Clicking the counter leads on to the merge screen with the two picked files.
        counter.performClick()

        val merge = next(main) as MergeActivity
        val files = merge.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as PdfAdapter
        waitFor("the picked files") { files.itemCount == 2 }
        // The merge list shows b.pdf before a.pdf. Moving row 0 to 1 and confirming the move gives
        // a.pdf, b.pdf.
        assertEquals(listOf("b.pdf", "a.pdf"), files.items.map { (it as PdfViewType.MergeType).pdfFile.name })
        files.onRowMoved(0, 1)
        files.onMoveSuccess()
        val selection = AppDatabase.getInstance(merge).fileDao()
        // The new order must also reach the file table in the database. The query runs on the io
        // scheduler and blocks the test thread until it answers.
        waitFor("the new order kept") { selection.findAll().subscribeOn(Schedulers.io()).blockingGet().map { it.name } == listOf("a.pdf", "b.pdf") }
        merge.findViewById<TextView>(R.id.mergeFile)!!.performClick()

        val preview = next(merge) as PreviewActivity
        // The preview holds the three pages A1, A2, B1. Moving row 2 to 0 gives B1, A1, A2, after
        // which the third row's page number must read 3.
        waitFor("the merged pages") { preview.fileAdapter.itemCount == 3 }
        preview.fileAdapter.onRowMoved(2, 0)
        preview.fileAdapter.onMoveSuccess()
        waitFor("the pages renumbered") { preview.findViewById<RecyclerView>(R.id.recyclerView)!!.row(2).findViewById<TextView>(R.id.tvPageNumber)!!.text == "3" }
        // Clicking row 1, which holds A1 after the move, marks that page; the expected saved pages
        // B1, A2 show that it is left out.
        preview.findViewById<RecyclerView>(R.id.recyclerView)!!.click(1, R.id.rootLayout)
        preview.findViewById<TextView>(R.id.btnSave)!!.performClick()
        preview.dialog("InputNameDialog").enter(R.id.editFolderName, "joined", R.id.btnConvert)

        // Two screens are started between the preview and the completed screen. The file lands in
        // PDF_MERGE_PATH under the typed name "joined".
        assertTrue(next(next(preview)) is SuperCompletedActivity)
        assertEquals(listOf("B1", "A2"), read("${Constants.PDF_MERGE_PATH}/joined.pdf"))
    }

    // J12: a file dropped from the merge list leaves the selection (both counters follow); one file alone is not merged
    @Test
    fun droppedFileLeavesTheSelection() {
        val main = openMerger()
        val counter = pickTwo(main)
        counter.performClick()
        val merge = next(main) as MergeActivity
        val files = merge.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the picked files") { files.adapter!!.itemCount == 2 }
        // The first row's reorder control drops b.pdf from the merge list, leaving one file.
        files.click(0, R.id.reorder)
        val button = merge.findViewById<TextView>(R.id.mergeFile)!!
        // The merge button shows the count that is left, "(1)", and the picker's counter on the
        // main screen follows it.
        assertEquals(merge.getString(R.string.merge) + "(1)", button.text)
        waitFor("the picker's counter") { counter.text.endsWith("(1)") }
        button.performClick()
        // With a single file, the merge is refused with a toast and no screen is started.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Please select at least 2 pdf files" }
        assertEquals(null, shadowOf(merge).nextStartedActivity)
    }
}
