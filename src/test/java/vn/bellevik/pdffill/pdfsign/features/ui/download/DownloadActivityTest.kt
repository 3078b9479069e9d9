/*
 * Checks how a PDF handed to the app from outside reaches the main screen. A content uri served by
 * another app's provider is copied into the app's temporary folder, while a file uri is offered
 * where it lies. OtherAppProvider answers any query with a display name and size and opens its
 * static file for reading, so the download screen gets a uri with no path behind it. In both tests
 * the download screen stores the path it settled on in AppPreference, which waitForPath polls. Its
 * download button then opens the main screen with the action sheet for that path.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.download

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.common.SplashActivity
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.PdfFileActionDialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.talrolor.common_lib.helper.AppPreference

/** Another app's provider: one PDF, by name and stream, with no path of its own. */
class OtherAppProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "application/pdf"
    /**
     * Every uri gives one row: the name shared.pdf, which becomes the copy's name, and the file's
     * length.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf("shared.pdf", file.length())) }
    /**
     * Each open returns a new read-only descriptor on the same file, whatever the uri or mode.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Writes are not supported: insert gives null, and update and delete report no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

    companion object {
        /**
         * Set by the test before the provider is registered; reading it earlier throws, as it is
         * lateinit.
         */
        lateinit var file: File
    }
}

@RunWith(RobolectricTestRunner::class)
class DownloadActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Until the download screen holds the path of the file it was given. */
    private fun waitForPath(file: File) = repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        // Returns as soon as the path matches; if it never does, the loop ends after 400 rounds
        // without failing, and the assertions after it decide.
        if (AppPreference(app).filePathGetFromOtherApp == file.path) return
        Thread.sleep(25)
    }

    // J9: a PDF opened from another app is copied into the app's folder and offered on the main screen
    @Test
    fun pdfFromAnotherAppIsCopiedAndOffered() {
        PDFBoxResourceLoader.init(app)
        OtherAppProvider.file = File(app.cacheDir, "other.pdf").also { f -> PDDocument().use { it.addPage(PDPage()); it.save(f) } }
        // Registers the provider under the authority used in the view uri below.
        Robolectric.setupContentProvider(OtherAppProvider::class.java, "com.other.files")
        // Marks all-files access as allowed for this app through app ops.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )

        // A VIEW intent aimed at the splash screen, as a launch from another app would arrive.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("content://com.other.files/doc/7"))
            .setClass(app, SplashActivity::class.java)
        // The splash screen gets up to 8000 ms to start the next screen, which must be the
        // download screen.
        val download = AppStart.next(AppStart.start(view), 8_000)!!
        assertTrue(download is DownloadActivity)
        val copy = File(Constants.PDF_FOLDER_TEMPORARY_FILE, "shared.pdf")
        waitForPath(copy)
        // The copy must hold the provider's bytes exactly.
        assertTrue(OtherAppProvider.file.readBytes().contentEquals(copy.readBytes()))

        download.findViewById<View>(R.id.btnDownload)!!.performClick()
        val main = AppStart.next(download, 2_000) as MainProActivity
        shadowOf(Looper.getMainLooper()).idle()
        // The action sheet belongs to the main activity's fragment manager, found by
        // PdfFileActionDialog's tag.
        val offer = main.supportFragmentManager.findFragmentByTag(PdfFileActionDialog.TAG) as PdfFileActionDialog
        assertEquals(copy.path, offer.requireView().findViewById<TextView>(R.id.tvPdfPath)!!.text.toString())

        // Sign opens the viewer on the copied path.
        offer.requireView().findViewById<View>(R.id.btnSign)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pdf = shadowOf(main).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdf.component!!.className)
        assertEquals(copy.path, pdf.getStringExtra("EXTRA_PDF_PATH"))
    }

    // A file uri names a file already on the device: it is offered where it is, with no copy
    @Test
    fun fileUriIsOfferedInPlace() {
        PDFBoxResourceLoader.init(app)
        val file = File(Environment.getExternalStorageDirectory(), "Download/local.pdf").apply { parentFile!!.mkdirs() }
        PDDocument().use { it.addPage(PDPage()); it.save(file) }
        // DownloadActivity is started directly with a file uri, so the splash screen is not
        // involved.
        val download = AppStart.start(DownloadActivity.createIntent(app, Uri.fromFile(file)))
        waitForPath(file)
        download.findViewById<View>(R.id.btnDownload)!!.performClick()
        val main = AppStart.next(download, 2_000) as MainProActivity
        shadowOf(Looper.getMainLooper()).idle()
        val offer = main.supportFragmentManager.findFragmentByTag(PdfFileActionDialog.TAG) as PdfFileActionDialog
        assertEquals(file.path, offer.requireView().findViewById<TextView>(R.id.tvPdfPath)!!.text.toString())
        // No file of the same name appears in the temporary folder.
        assertFalse(File(Constants.PDF_FOLDER_TEMPORARY_FILE, "local.pdf").exists())
    }
}
