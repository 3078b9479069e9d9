package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.main.view.ColorPDFAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity

@RunWith(RobolectricTestRunner::class)
class ConvertCreateToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("waited for $what")
    }

    private fun openHome(): MainProActivity {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        return AppStart.start(MainProActivity.createIntent(app)) as MainProActivity
    }

    /** Lays the list out (its rows once there) and clicks the first row that [row] accepts. */
    private fun RecyclerView.clickRow(row: (View) -> Boolean) {
        waitFor("rows") { (adapter?.itemCount ?: 0) > 0 }
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 2000, 4000)
        (0 until childCount).map { getChildAt(it) }.first(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.titled(text: String) = findViewById<TextView>(R.id.title)?.text?.toString() == text

    private fun FragmentManager.dialog(tag: String): Dialog {
        waitFor(tag) { (findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    /** The screen [activity] starts next, started. */
    private fun next(activity: Activity): Activity = AppStart.next(activity, 15_000) ?: fail("no next screen from $activity") as Nothing

    // J20: Home "Create": name, 3 pages, red, landscape, then the new PDF opens in the viewer
    @Test
    fun createBlankPdfThenOpenIt() {
        val main = openHome()
        val home = main.getCurrentNavFragment()!!
        home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.clickRow { it.titled("Create") }
        val sheet = home.childFragmentManager.dialog("CreatePDFBottomSheetDialog")
        sheet.findViewById<EditText>(R.id.txtDocumentName)!!.setText("blank")
        sheet.findViewById<EditText>(R.id.txtTotalPageNumber)!!.setText("3")
        // the swatch row is as wide as the list (its layout is a stand-in): a tap on the 6th swatch, red
        (sheet.findViewById<RecyclerView>(R.id.rcvColors)!!.adapter as ColorPDFAdapter).onColorSelect!!(5)
        sheet.findViewById<RadioButton>(R.id.rabLandscape)!!.performClick()
        sheet.findViewById<View>(R.id.btnCreateBlankPDF)!!.performClick()

        val viewer = next(main) as PdfActivity
        val path = File(Constants.PDF_EDITOR_PATH_EDITED, "blank.pdf")
        assertEquals(path.path, viewer.intent.getStringExtra("EXTRA_PDF_PATH"))
        waitFor("pages") { viewer.docView?.pageCount == 3 }
        PDFBoxResourceLoader.init(app)
        PDDocument.load(path).use { doc ->
            assertEquals(3, doc.numberOfPages)
            assertTrue(doc.pages.all { it.mediaBox.width > it.mediaBox.height })
            val image = PDFRenderer(doc).renderImage(2)
            assertEquals(Color.RED, image.getPixel(image.width / 2, image.height / 2))
        }
    }
}
