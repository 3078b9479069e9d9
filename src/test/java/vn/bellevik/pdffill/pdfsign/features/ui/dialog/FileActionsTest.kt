/*
 * Robolectric tests of the actions on a stored PDF: the info sheet opened from a Home row or a
 * search result, and the buttons of the screen shown after a tool finishes. storedPdf writes a
 * blank one-page PDF into external Documents and registers it, so lists backed by the media store
 * find it. The tests then start real activities through AppStart and poll with waitFor, since
 * lists, database writes and renames finish off the main thread. Results are checked against the
 * file system, the content of shared URIs, the activities started and the app's database, so each
 * action's effect is confirmed outside the UI as well.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.DeviceMediaStore
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.database.AppDatabase
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.completed.SuperCompletedActivity
import vn.bellevik.pdffill.pdfsign.features.ui.internal_storage.InternalStorageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.process.ProcessActivity
import vn.bellevik.pdffill.pdfsign.features.ui.search.SearchActivity

@RunWith(RobolectricTestRunner::class)
class FileActionsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A one-page PDF in the device's Documents folder, scanned into the media store. */
    private fun storedPdf(name: String): File {
        // PDFBox needs its resources loaded before a PDDocument is created and saved.
        PDFBoxResourceLoader.init(app)
        ToolScreens.device()
        // Creates Documents first, or the save would fail on a missing folder.
        val file = File(Environment.getExternalStorageDirectory(), "Documents/$name").apply { parentFile!!.mkdirs() }
        PDDocument().use { it.addPage(PDPage()); it.save(file) }
        return DeviceMediaStore.register(file)
    }

    /**
     * Up to 800 rounds of idling then sleeping 25 ms, about 20 s of sleep in all. Idling each
     * round runs what background work posted to the main thread before the condition is read; on
     * timeout the test fails naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("waited for $what")
    }

    /**
     * Waits until the fragment with this tag shows its dialog, then returns the fragment's view,
     * or the dialog window's decor view when the fragment has none.
     */
    private fun FragmentManager.dialog(tag: String): View {
        waitFor(tag) { (findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        val dialog = findFragmentByTag(tag) as DialogFragment
        return dialog.view ?: dialog.dialog!!.window!!.decorView
    }

    /**
     * performClick skips touch dispatch; the idle then runs the work the click posted.
     */
    private fun View.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // J21: from a Home row's "more" button, the info sheet shows the file and bookmarks, un-bookmarks, shares,
    // renames (not onto a name in use) and (once confirmed) deletes it; a deleted file leaves no bookmark behind
    @Test
    fun infoSheetActionsOnAHomeFile() {
        val file = storedPdf("report.pdf")
        val main = AppStart.start(MainProActivity.createIntent(app)) as MainProActivity
        val home = main.getCurrentNavFragment()!!
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerPdf)!!
        // The only file row; null while the list is empty or if it holds more than one file.
        fun row(): PdfViewType.PdfType? = (list.adapter as PdfAdapter).items.filterIsInstance<PdfViewType.PdfType>().singleOrNull()
        fun more(): View {
            waitFor("the row") { row() != null }
            // Measures and lays the list out at 1080 x 4000 px so view holders are bound; without
            // a layout, findViewHolderForAdapterPosition finds none.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            // Finds the row's position by identity, so an equal but newer item does not match.
            val target = row(); val position = (list.adapter as PdfAdapter).items.indexOfFirst { it === target }
            Thread.sleep(500) // the button takes one tap in half a second
            list.findViewHolderForAdapterPosition(position)!!.itemView.click(R.id.btnMoreInfo)
            // The sheet lives in Home's child fragment manager, not the activity's.
            return home.childFragmentManager.dialog("PdfFileInfoDialog")
        }

        var sheet = more()
        assertEquals("report.pdf", sheet.findViewById<TextView>(R.id.tvTitleName)!!.text.toString())
        assertEquals(file.path, sheet.findViewById<TextView>(R.id.tvPdfPath)!!.text.toString())
        sheet.click(R.id.btnBookmark)
        // The bookmark is confirmed only when the list's item reports it as favourite.
        waitFor("bookmarked") { row()?.pdfFile?.isFavorite == true }
        sheet = more()
        // Reopening the sheet shows the button relabelled for removing the bookmark.
        assertEquals(app.getString(R.string.text_un_book_mark), sheet.findViewById<TextView>(R.id.btnBookmark)!!.text.toString())
        sheet.click(R.id.btnBookmark)
        waitFor("un-bookmarked") { row()?.pdfFile?.isFavorite == false }

        more().click(R.id.btnShare)
        val chooser = shadowOf(main).nextStartedActivity
        // Sharing starts a chooser wrapping ACTION_SEND; the stream's content URI must come from
        // the app's provider and read back the file's exact bytes.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION") val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cma.pdf.pdffiller.sign.fill.provider", uri.authority)
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.contentEquals(file.readBytes()))

        more().click(R.id.btnRename)
        val rename = home.childFragmentManager.dialog(RenameDialog.TAG)
        val newNames = mutableListOf<String>()
        (home.childFragmentManager.findFragmentByTag(RenameDialog.TAG) as RenameDialog).onNewNameCallback = { newNames += it }
        // A copy named taken.pdf makes "taken" collide with an existing file.
        val taken = File(file.parentFile, "taken.pdf").apply { writeBytes(file.readBytes()) }
        rename.findViewById<EditText>(R.id.edtFileName)!!.setText("taken")
        rename.click(R.id.btnRename)
        waitFor("the error") { rename.findViewById<TextView>(R.id.errorMessage)!!.text == "This name already exists" }
        // The refused rename touches neither file and reports no name.
        assertTrue(file.exists() && taken.exists() && newNames.isEmpty())
        Thread.sleep(500)
        rename.findViewById<EditText>(R.id.edtFileName)!!.setText("renamed")
        rename.click(R.id.btnRename)
        val renamed = File(file.parentFile, "renamed.pdf")
        // After a valid rename the row's path follows the new file, and the reported name lacks
        // the .pdf extension.
        waitFor("the renamed row") { row()?.pdfFile?.path == renamed.path }
        assertFalse(file.exists())
        assertEquals(listOf("renamed"), newNames)

        more().click(R.id.btnDelete)
        // Delete asks for confirmation first; confirming starts the process screen and removes the
        // file.
        home.childFragmentManager.dialog("ConfirmDeleteDialog").click(R.id.btn_delete)
        waitFor("the process screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ProcessActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(renamed.exists())
        // Favourites are read on the io scheduler and blocked on; the table must be empty after
        // the file is deleted.
        assertTrue(AppDatabase.getInstance(app).favoriteDao().findAll().subscribeOn(Schedulers.io()).blockingGet().isEmpty())
    }

    // The same sheet over an activity's list (search): a rename leads to the main screen, reporting the rename
    @Test
    fun renameFromSearchReportsTheRename() {
        val file = storedPdf("notes.pdf")
        val search = AppStart.start(SearchActivity.createIntent(app)) as SearchActivity
        // "note" matches notes.pdf, so exactly one search result row is expected.
        search.findViewById<EditText>(R.id.edtSearch)!!.setText("note")
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)!!
        val items = { (list.adapter as PdfAdapter).items }
        waitFor("the result") { items().any { it is PdfViewType.SearchType } }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(items().indexOfFirst { it is PdfViewType.SearchType })!!.itemView.click(R.id.btnMoreInfo)
        // Here the sheet and rename dialog are hosted by the activity's own fragment manager.
        search.supportFragmentManager.dialog("PdfFileInfoDialog").click(R.id.btnRename)
        val rename = search.supportFragmentManager.dialog(RenameDialog.TAG)
        rename.findViewById<EditText>(R.id.edtFileName)!!.setText("minutes")
        rename.click(R.id.btnRename)

        waitFor("the process screen") { shadowOf(search).peekNextStartedActivity() != null }
        assertTrue(AppStart.next(search) is ProcessActivity)
        // The rename is reported with a toast as the process screen starts, and the file carries
        // the new name on disk.
        assertEquals("Rename success", ShadowToast.getTextOfLatestToast())
        assertTrue(File(file.parentFile, "minutes.pdf").exists())
    }

    // J22: a tool's result opens the result screen (recorded in the history, a rating asked); it opens the file, its folder,
    // shares, shows the info, renames (history follows) and goes home
    @Test
    fun resultScreenActions() {
        val file = storedPdf("merged.pdf")
        // Starting the process screen for a merge leads to the result screen, which records the
        // file in the history.
        val process = AppStart.start(ProcessActivity.createIntent(app, file.path, PdfInfoAction.MERGE))
        val done = AppStart.next(process) as SuperCompletedActivity
        val history = AppDatabase.getInstance(app).historyFileDao()
        fun saved() = history.findAll().subscribeOn(Schedulers.io()).blockingGet().map { it.path }
        waitFor("the history") { saved() == listOf(file.path) }
        // The rating dialog is dismissed first, so the result screen's own buttons are reachable.
        done.supportFragmentManager.dialog("DoneActionRateDialog").click(R.id.btnNotReally)

        done.findViewById<View>(R.id.btnPreview)!!.performClick()
        // Preview goes through the main screen, which in turn starts the viewer with the file's
        // path.
        val viewer = shadowOf(AppStart.next(done) as MainProActivity).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, viewer.component!!.className)
        assertEquals(file.path, viewer.getStringExtra("EXTRA_PDF_PATH"))
        done.findViewById<View>(R.id.btnOpen)!!.performClick()
        // Opening the folder shows internal storage at the file's parent directory.
        val folder = (AppStart.next(done) as MainProActivity).getCurrentNavFragment()
        assertTrue(folder is InternalStorageActivity)
        assertEquals(file.parent, folder!!.requireArguments().getString("EXTRA_CURRENT_STORAGE_PATH"))

        done.findViewById<View>(R.id.btnShare)!!.performClick()
        @Suppress("DEPRECATION") val send = shadowOf(done).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION") val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Sharing from the result screen uses a different provider authority from the info sheet's
        // share.
        assertEquals("vn.bellevik.pdffill.pdfsign.provider", uri.authority)
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.contentEquals(file.readBytes()))

        done.findViewById<View>(R.id.btnInfo)!!.performClick()
        val info = done.supportFragmentManager.dialog("PdfFileInfoDialog")
        assertEquals(file.path, info.findViewById<TextView>(R.id.tvPdfPath)!!.text.toString())
        // Opened from the result screen, the info sheet hides its action row.
        assertFalse(info.findViewById<View>(R.id.llAction)!!.isShown)
        (done.supportFragmentManager.findFragmentByTag("PdfFileInfoDialog") as DialogFragment).dismissNow()

        done.findViewById<View>(R.id.btnRename)!!.performClick()
        val rename = done.supportFragmentManager.dialog(RenameForCompleteDialog.TAG)
        rename.findViewById<EditText>(R.id.edtFileName)!!.setText("result")
        rename.click(R.id.btnRename)
        val renamed = File(file.parentFile, "result.pdf")
        // The new name shows on the result screen, and the history entry's path is updated to the
        // renamed file.
        waitFor("the new name") { done.findViewById<TextView>(R.id.tvSuccess)!!.text == "result.pdf" }
        assertTrue(renamed.exists() && !file.exists())
        waitFor("the history renamed") { saved() == listOf(renamed.path) }

        done.findViewById<View>(R.id.btnHome)!!.performClick()
        // Home returns to the main screen.
        assertTrue(AppStart.next(done) is MainProActivity)
    }
}
