/*
 * Runs the splitter on a locked three-page file and checks both files it writes. The file is
 * opened from Home's Splitter list and unlocked in the split screen's own password dialog. Two
 * pages are picked, and the name typed in the naming dialog becomes the prefix of both outputs.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.completed.SuperCompletedActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.click
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.dialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.enter
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.next
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.openTool
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.read
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.waitFor
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.writePdf

@RunWith(RobolectricTestRunner::class)
class PdfSplitActivityTest {

    // J13: a locked file from Home's Splitter: pages 1 and 3 picked, the selected and the unselected parts saved
    @Test
    fun splitsSelectedAndUnselectedPages() {
        writePdf("s.pdf", "S1", "S2", "S3", password = "pw")
        val main = openTool("Splitter")
        val list = main.getCurrentNavFragment()!!.requireView().findViewById<RecyclerView>(R.id.rvPdfList)!!
        waitFor("the PDF") { list.adapter!!.itemCount == 1 }
        list.click(0, R.id.btnOpenFile)

        val split = next(main) as PdfSplitActivity
        // The password dialog belongs to the split screen and is asked after that screen starts.
        split.dialog("InputPasswordDialog").enter(R.id.edtPassword, "pw", R.id.btnInputPassword)
        val pages = split.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the pages") { pages.adapter!!.itemCount == 3 }
        // Rows 0 and 2 are pages S1 and S3.
        pages.click(0, R.id.rootLayout)
        pages.click(2, R.id.rootLayout)
        split.findViewById<View>(R.id.btnSaveAndShare)!!.performClick()
        split.dialog("InputNewNameDialog").enter(R.id.edtFileName, "part", R.id.btnInputName)

        assertTrue(next(next(split)) is SuperCompletedActivity)
        // The name "part" gives part_selected.pdf with the picked pages S1, S3 and
        // part_unselected.pdf with the rest, S2.
        assertEquals(listOf("S1", "S3"), read("${Constants.PDF_SPLIT_PATH}/part_selected.pdf"))
        assertEquals(listOf("S2"), read("${Constants.PDF_SPLIT_PATH}/part_unselected.pdf"))
    }
}
