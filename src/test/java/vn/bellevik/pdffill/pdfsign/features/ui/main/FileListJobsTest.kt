/*
 * Tests, under Robolectric, of which files each list reachable from the main screen shows: Home
 * and Tool, a tool's picker, PdfFragment's tabs, the storage browser, search and history. Each
 * test writes files under the emulated external storage with write, which registers them with
 * DeviceMediaStore and can backdate them, then opens the main screen through AppStart. idle runs
 * the main looper while real time passes. list lays a screen's RecyclerView out so its rows exist,
 * tap finds a row by file name and clicks one of its buttons, and files reads each row's PdfFile.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.DeviceMediaStore
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.history.HistoryActivity
import vn.bellevik.pdffill.pdfsign.features.ui.internal_storage.InternalStorageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.ListPdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.PdfSplitActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.process.ProcessActivity
import vn.bellevik.pdffill.pdfsign.features.ui.search.SearchActivity

/** J4-J7: the lists of the user's files, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class FileListJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() = ToolScreens.device()

    /** Writes a file under the external storage and registers it with the media store, modified [days] ago. */
    private fun write(path: String, mime: String = "application/pdf", days: Int = 0): File {
        // The path is relative to root and has a parent, at least root itself, so parentFile!!
        // holds; mkdirs makes any missing folders such as Download/.
        val file = File(root, path).apply { parentFile!!.mkdirs() }
        // A PDF gets a real one-page document; any other mime gets the four characters "text",
        // which J5 reads back through a content URI.
        if (mime == "application/pdf") PDDocument().use { it.addPage(PDPage()); it.save(file) } else file.writeText("text")
        // Seconds, less days times 86,400: days = 60 puts the file 5,184,000 s back; the L keeps
        // the product a Long.
        val time = System.currentTimeMillis() / 1000 - days * 86_400L
        file.setLastModified(time * 1000)
        return DeviceMediaStore.register(file)
    }

    private fun idle() {
        // Twenty rounds of 50 ms of looper time and 20 ms of real sleep: about 1 s on the looper's
        // clock and 400 ms of wall time, so work off the main thread has time to post back and
        // run.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    }

    private fun openMain(): MainProActivity =
        (AppStart.start(MainProActivity.createIntent(app)) as MainProActivity).also { idle() }

    /**
     * measure(0, 0) asks for an unspecified size, and the 1080 x 4000 layout makes holders for the
     * rows that fit; rows beyond it give null from findViewHolderForAdapterPosition.
     */
    private fun MainProActivity.list(id: Int): RecyclerView =
        getCurrentNavFragment()!!.requireView().findViewById<RecyclerView>(id)!!.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /** Taps the [button] of the row of the file named [name]. */
    private fun RecyclerView.tap(name: String, button: Int = R.id.btnOpenFile) {
        // Matches on the row's PdfFile name, so folder rows match too (J5 taps "Docs"); the name
        // must be in the list.
        val position = (adapter as PdfAdapter).items.indexOfFirst { it.file()?.name == name }
        scrollToPosition(position); measure(0, 0); layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(button)!!.performClick()
        idle()
    }

    /**
     * Looks in the fragment's child manager with no waiting, so callers idle before it.
     */
    private fun Fragment.dialog(tag: String): Dialog =
        (childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!

    /**
     * Only these five row types carry a file; any other, such as a tool or permission row, gives
     * null and files drops it.
     */
    private fun PdfViewType.file(): PdfFile? = when (this) {
        is PdfViewType.PdfType -> pdfFile
        is PdfViewType.PdfListType -> pdfFile
        is PdfViewType.StorageType -> pdfFile
        is PdfViewType.SearchType -> pdfFile
        is PdfViewType.HistoryType -> pdfFile
        else -> null
    }

    private fun RecyclerView.files(): List<PdfFile> = (adapter as PdfAdapter).items.mapNotNull { it.file() }

    // J4: Home and Tool list the recent PDFs (not the other apps' own); a tool's picker lists the PDFs and opens
    // the tool on the one tapped
    @Test
    fun homeToolAndPickerListThePdfsPresent() {
        // new.pdf is today's, old.pdf is 60 days old, notes.txt is not a PDF and cache.pdf lies in
        // another app's Android/data folder; Home expects only new.pdf, so the other three must be
        // left out.
        write("Download/new.pdf"); write("old.pdf", days = 60); write("notes.txt", "text/plain")
        write("Android/data/other.app/files/cache.pdf")
        val main = openMain()
        val home = main.list(R.id.recyclerPdf)
        assertEquals(listOf("new.pdf"), home.files().map { it.name })
        // the row's date is the file's (the media store gives seconds)
        val row = home.findViewHolderForAdapterPosition((home.adapter as PdfAdapter).items.indexOfFirst { it.file() != null })!!
        assertTrue(row.itemView.findViewById<TextView>(R.id.tvInfo)!!.text.contains(SimpleDateFormat("dd/MM/yyyy").format(Date())))

        main.findViewById<View>(R.id.bottomTabTool)!!.performClick(); idle()
        assertEquals(listOf("new.pdf"), main.list(R.id.recyclerPdf).files().map { it.name })

        main.findViewById<View>(R.id.bottomTabHome)!!.performClick(); idle()
        val tools = main.list(R.id.recyclerView)
        val split = (tools.adapter as PdfAdapter).items.indexOfFirst { (it as? PdfViewType.HomeToolType)?.homeToolData?.toolType?.name == "SPLIT" }
        tools.findViewHolderForAdapterPosition(split)!!.itemView.performClick(); idle()
        assertTrue(main.getCurrentNavFragment() is ListPdfActivity)
        val picker = main.list(R.id.rvPdfList)
        // The picker keeps the 60-day-old PDF that Home dropped; order is not checked, hence the
        // set.
        assertEquals(setOf("new.pdf", "old.pdf"), picker.files().map { it.name }.toSet())
        // Either row will do: the tap must start PdfSplitActivity, read as the next started
        // intent.
        picker.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnOpenFile)!!.performClick(); idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PdfSplitActivity::class.java.name, started.component!!.className)
    }

    // J4: PdfFragment's tabs (no host in the app): Bookmark lists what the info sheet bookmarked, All every PDF
    @Test
    fun bookmarkAndAllTabsListTheirPdfs() {
        write("a.pdf"); write("b.pdf", days = 60)
        val main = openMain()
        // More info on a.pdf's row opens the sheet tagged PdfFileInfoDialog, whose Bookmark button
        // marks a.pdf.
        main.list(R.id.recyclerPdf).tap("a.pdf", R.id.btnMoreInfo)
        main.getCurrentNavFragment()!!.dialog("PdfFileInfoDialog").findViewById<View>(R.id.btnBookmark)!!.performClick(); idle()
        // Adds a fresh PdfFragment over the activity's content; commitNow makes its view at once
        // and idle lets its list fill. Position 1 is Bookmark and 2 is All, by the assertions.
        fun tab(position: Int) = PdfFragment.newInstance("", position).also {
            main.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow(); idle()
        }.requireView().findViewById<RecyclerView>(R.id.recyclerPdf)!!.files().map { it.name }
        assertEquals(listOf("a.pdf"), tab(1))
        assertEquals(setOf("a.pdf", "b.pdf"), tab(2).toSet())
    }

    // J5: the storage root shows its folders; going into one lists its folders, then its files, by name, and the
    // path bar; a PDF opens in the viewer, another file goes to a chooser through the FileProvider
    @Test
    fun browseStorageIntoAFolderAndOpenItsFiles() {
        write("Docs/report.pdf"); write("Docs/notes.txt", "text/plain"); write("Docs/zed/x.pdf")
        val main = openMain()
        main.list(R.id.recyclerPdf).findViewById<View>(R.id.btnInternalStorage)!!.performClick(); idle()
        assertTrue(main.getCurrentNavFragment() is InternalStorageActivity)
        assertTrue("Docs" in main.list(R.id.recyclerView).files().map { it.name })

        main.list(R.id.recyclerView).tap("Docs"); idle()
        // Folders before files, each by name: zed, then notes.txt, then report.pdf; x.pdf stays
        // inside zed.
        assertEquals(listOf("zed", "notes.txt", "report.pdf"), main.list(R.id.recyclerView).files().map { it.name })
        val bar = main.list(R.id.recyclerPath)
        assertEquals(2, bar.adapter!!.itemCount)
        assertEquals("Docs", bar.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvPathName)!!.text)

        main.list(R.id.recyclerView).tap("report.pdf")
        assertEquals(PdfActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.list(R.id.recyclerView).tap("notes.txt")
        // A non-PDF goes to a chooser whose EXTRA_INTENT is an ACTION_VIEW with the file's mime
        // type and a content URI.
        val chooser = shadowOf(main).nextStartedActivity
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        assertEquals("text", app.contentResolver.openInputStream(view.data!!)!!.reader().readText())

        // The bar's first entry is the root: clicking it goes back up, leaving one entry and Docs
        // listed again.
        bar.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        assertEquals(1, main.list(R.id.recyclerPath).adapter!!.itemCount)
        assertTrue("Docs" in main.list(R.id.recyclerView).files().map { it.name })
    }

    // J6: typing in the search field lists the PDFs whose name holds the text
    @Test
    fun searchListsThePdfsWhoseNameHoldsTheText() {
        // old_Invoice.pdf must match with a capital I, though 90 days old and in a subfolder;
        // photo.pdf has no match and invoice.txt is not a PDF.
        write("invoice_may.pdf"); write("Docs/old_Invoice.pdf", days = 90); write("photo.pdf"); write("invoice.txt", "text/plain")
        val main = openMain()
        main.findViewById<View>(R.id.bottomTabTool)!!.performClick(); idle()
        main.getCurrentNavFragment()!!.requireView().findViewById<View>(R.id.btnSearch)!!.performClick()
        val search = AppStart.next(main) as SearchActivity
        search.findViewById<EditText>(R.id.edtSearch)!!.setText("invoice")
        // 600 ms of wall time before idling, so work that follows the typing has time to finish.
        Thread.sleep(600); idle()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(setOf("invoice_may.pdf", "old_Invoice.pdf"), list.files().map { it.name }.toSet())
    }

    // J7: the files made by a tool are listed newest first (one made again moves up, once); one deleted from the
    // list's info sheet drops out
    @Test
    fun historyListsMadeFilesNewestFirstAndDropsDeletedOnes() {
        val first = write("CMA_PDF_Fill_Sign/Merge/first.pdf")
        val second = write("CMA_PDF_Fill_Sign/Split/second.pdf")
        // Runs ProcessActivity on second, first, then second again with MERGE, moving on to the
        // screen each starts; the 10 ms sleep gives each run a later clock reading, so the order
        // is defined.
        listOf(second, first, second).forEach {
            AppStart.next(AppStart.start(ProcessActivity.createIntent(app, it.path, PdfInfoAction.MERGE)))
            idle(); Thread.sleep(10)
        }
        val main = openMain()
        main.getCurrentNavFragment()!!.requireView().findViewById<View>(R.id.btnHistory)!!.performClick(); idle()
        assertTrue(main.getCurrentNavFragment() is HistoryActivity)
        // second.pdf, made last, comes first and only once though made twice.
        assertEquals(listOf("second.pdf", "first.pdf"), main.list(R.id.recyclerView).files().map { it.name })

        main.list(R.id.recyclerView).tap("second.pdf", R.id.btnMoreInfo)
        val history = main.getCurrentNavFragment()!!
        history.dialog("PdfFileInfoDialog").findViewById<View>(R.id.btnDelete)!!.performClick(); idle()
        history.dialog("ConfirmDeleteDialog").findViewById<View>(R.id.btn_delete)!!.performClick(); idle()
        assertTrue(!second.exists())
        // Pop back and open History again so its list is built anew.
        main.popFragment()
        main.getCurrentNavFragment()!!.requireView().findViewById<View>(R.id.btnHistory)!!.performClick(); idle()
        assertEquals(listOf("first.pdf"), main.list(R.id.recyclerView).files().map { it.name })
    }
}
