package vn.talrolor.common_lib

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import vn.bellevik.pdffill.pdfsign.data.helper.FileCommand
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import vn.talrolor.common_lib.dialog.InputPasswordDialog
import vn.talrolor.common_lib.extension.formatSize
import vn.talrolor.common_lib.extension.getMimeType
import vn.talrolor.common_lib.extension.isMimeTypeArchive
import vn.talrolor.common_lib.extension.listMimeTypeExcel
import vn.talrolor.common_lib.extension.listMimeTypePPT
import vn.talrolor.common_lib.extension.listMimeTypePdf
import vn.talrolor.common_lib.extension.listMimeTypeTxt
import vn.talrolor.common_lib.extension.listMimeTypeWord
import vn.talrolor.common_lib.extension.rescanPaths
import vn.talrolor.common_lib.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
class CommonLibTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun proStaysUnpaidUntilBillingSetsItAndNewInstanceReadsIt() {
        assertFalse(AppPreference(app).isPro())
        AppPreference(app).upgradePremiumSub(true)
        assertTrue(AppPreference(app).isPro)
        AppPreference(app).upgradePremiumSub(false)
        assertFalse(AppPreference(app).isPro())
        AppPreference(app).upgradePremium()
        assertTrue(AppPreference(app).isPro())
    }

    @Test
    fun renameGuardReadsWhatTheLastRenameSaved() {
        val file = File(app.filesDir, "a.pdf").apply { writeText("%PDF") }
        val renamed = FileCommand.executeRenameFile(app, PdfFile(file.path, file.name, 0L, 4L), "b").first
        assertEquals(renamed, AppPreference(app).getRenameData().lastPath)
        val again = runCatching { FileCommand.executeRenameFile(app, PdfFile(renamed, "b.pdf", 0L, 4L), "c") }
        assertEquals("Please try again after 10 seconds", again.exceptionOrNull()?.message)
        assertTrue(File(renamed).exists())
    }

    @Test
    fun mimeTypeListsPickTheirFiles() {
        assertTrue(listMimeTypePdf().contains("/a/b.PDF".getMimeType()))
        assertTrue(listMimeTypeWord().contains("b.docx".getMimeType()))
        assertTrue(listMimeTypeExcel().contains("c.xls".getMimeType()))
        assertTrue(listMimeTypePPT().contains("d.pptx".getMimeType()))
        assertTrue(listMimeTypeTxt().contains("e.txt".getMimeType()))
        assertFalse(listMimeTypePdf().contains("e.txt".getMimeType()))
        assertTrue(isMimeTypeArchive("f.rar".getMimeType(), "f.rar"))
        assertFalse(isMimeTypeArchive("g.pdf".getMimeType(), "g.pdf"))
    }

    @Test
    fun rescanAsksTheScannerAndCallsBackOnceEvenIfItNeverAnswers() {
        val calls = AtomicInteger()
        val done = CountDownLatch(1)
        app.rescanPaths(listOf("/sdcard/a.pdf", "/sdcard/b.pdf")) {
            calls.incrementAndGet()
            done.countDown()
        }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(listOf("/sdcard/a.pdf", "/sdcard/b.pdf")))
        assertTrue(done.await(5, TimeUnit.SECONDS))
        Thread.sleep(200)
        assertEquals(1, calls.get())
    }

    @Test
    fun formatSizeUsesBinaryUnits() {
        assertEquals("0 B", 0L.formatSize())
        assertEquals("1,023 B", 1023L.formatSize())
        assertEquals("1.5 KB", 1536L.formatSize())
        assertEquals("3 MB", (3L * 1024 * 1024).formatSize())
    }

    @Test
    fun inputPasswordDialogHandsBackWhatWasTyped() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        var typed: String? = null
        val dialog = InputPasswordDialog.getInstance("/sdcard/a.pdf", "Enter password")
        dialog.setOnInputListener { typed = it }
        dialog.show(activity.supportFragmentManager, "InputPasswordDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialog.requireDialog()

        window.findViewById<View>(R.id.btnInputPassword)!!.performClick()
        assertNull(typed)
        assertTrue(dialog.isAdded)

        Thread.sleep(600) // past the double-click guard of click()
        window.findViewById<EditText>(R.id.edtPassword)!!.setText("s3cret")
        window.findViewById<View>(R.id.btnInputPassword)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("s3cret", typed)
        assertFalse(dialog.isAdded)
    }
}
