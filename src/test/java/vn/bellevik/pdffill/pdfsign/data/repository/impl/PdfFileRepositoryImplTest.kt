/*
 * Runs PdfFileRepositoryImpl against real PDFs written with PdfBox into the app's files dir, and
 * against an in-memory Room database. FileRepositoryImpl shares that database and records the
 * selected files and their passwords, which the merge reads. Each test builds a PDF with writePdf
 * and runs one repository call, waiting with blockingGet, or with awaitOnMainLooper when the work
 * calls back on the main looper. It then reads the result back with pageTexts, or renders the
 * pages and checks pixels on and off the red square.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.room.Room
import com.itextpdf.kernel.colors.ColorConstants
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.text.PDFTextStripper
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.data.model.PDFError
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.SaveImageType
import vn.bellevik.pdffill.pdfsign.database.AppDatabase
import vn.bellevik.pdffill.pdfsign.features.extension.PDFOrientation

@RunWith(RobolectricTestRunner::class)
class PdfFileRepositoryImplTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets DAO calls run on the test thread, which Robolectric runs as the
     * main thread; the database is closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val pdfRepository = PdfFileRepositoryImpl(app, db.fileDao())
    /**
     * Built on the same fileDao as pdfRepository, so the files it selects here are the ones the
     * merge reads.
     */
    private val fileRepository = FileRepositoryImpl(app, db.fileDao(), db.favoriteDao(), db.historyFileDao())

    @After
    fun close() = db.close()

    // Each page: its text at the top, a red square at (100, 100)-(300, 300) in PDF points
    private fun writePdf(name: String, vararg texts: String, password: String = ""): File {
        // PdfBox on Android must be given a context before it can load its fonts and resources.
        PDFBoxResourceLoader.init(app)
        val file = File(app.filesDir, name)
        PDDocument().use { doc ->
            texts.forEach { text ->
                val page = PDPage(PDRectangle.A4).also { doc.addPage(it) }
                PDPageContentStream(doc, page).use {
                    it.setNonStrokingColor(255, 0, 0)
                    // PDF coordinates start at the bottom left, so on an 842 pt A4 page this
                    // square fills rows 542 to 742 counted from the top.
                    it.addRect(100f, 100f, 200f, 200f)
                    it.fill()
                    it.beginText()
                    it.setFont(PDType1Font.HELVETICA, 14f)
                    // A baseline at 780 pt sits near the top of the 842 pt page.
                    it.newLineAtOffset(50f, 780f)
                    it.showText(text)
                    it.endText()
                }
            }
            // The owner and user passwords are the same; an empty password leaves the file
            // unlocked.
            if (password.isNotEmpty()) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()))
            doc.save(file)
        }
        return file
    }

    /**
     * Each page is extracted on its own through 1-based startPage and endPage, and trimmed to drop
     * trailing line breaks; the empty password opens unlocked files.
     */
    private fun pageTexts(path: String, password: String = ""): List<String> = PDDocument.load(File(path), password).use { doc ->
        (1..doc.numberOfPages).map { PDFTextStripper().apply { startPage = it; endPage = it }.getText(doc).trim() }
    }

    // Waits for a Single whose work calls back on the main looper
    private fun <T : Any> Single<T>.awaitOnMainLooper(): T {
        val observer = test()
        // Each 20 ms that passes without the Single finishing, the main looper is idled so that
        // the callbacks it posted can run.
        while (!observer.await(20, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        return observer.assertNoErrors().values().single()
    }

    @Test
    fun mergeJoinsTheSelectedFilesWithTheirPasswords() {
        // The locked file is selected first and its password is stored, so the merge has to open
        // it with that password.
        val second = writePdf("b.pdf", "b1", password = "pb")
        val first = writePdf("a.pdf", "a1", "a2")
        fileRepository.insertOrDelete(PdfFile(second.path, second.name, 0, second.length())).blockingGet()
        fileRepository.updatePassword(second.path, "pb").blockingGet()
        // The pause gives the two selections different times, so their order is fixed: expected
        // a1, a2, then b1.
        Thread.sleep(5)
        // The most recently selected file comes first
        fileRepository.insertOrDelete(PdfFile(first.path, first.name, 0, first.length())).blockingGet()

        val out = pdfRepository.mergePdfItext(File(app.filesDir, "merged.pdf").path).blockingGet()

        assertEquals(listOf("a1", "a2", "b1"), pageTexts(out))
    }

    @Test
    fun splitWritesTheSelectedAndTheOtherPages() {
        val pdf = writePdf("doc.pdf", "p1", "p2", "p3")

        // The indexes are 0-based: 0 and 2 pick p1 and p3, and p2 goes to the _unselected file.
        val files = pdfRepository.splitPdfWithSelection(pdf.path, "doc", listOf(0, 2)).blockingGet()

        assertEquals(listOf("doc_selected.pdf", "doc_unselected.pdf"), files.map { File(it).name })
        assertEquals(Constants.PDF_SPLIT_PATH, File(files[0]).parent)
        assertEquals(listOf("p1", "p3"), pageTexts(files[0]))
        assertEquals(listOf("p2"), pageTexts(files[1]))
    }

    @Test
    fun passwordIsSetChangedAndRemoved() {
        val path = writePdf("locked.pdf", "secret text").path
        assertEquals(PDFError.PASS_CORRECT, pdfRepository.setSafePassword(path, "one").blockingGet().pDFError)
        assertTrue(pdfRepository.checkPassword(path).blockingGet())
        // With no password given, a locked file reports PASS_FAIL.
        assertEquals(PDFError.PASS_FAIL, pdfRepository.checkPasswordCorrect(path).blockingGet())
        assertEquals(PDFError.PASS_CORRECT, pdfRepository.checkPasswordCorrect(path, "one").blockingGet())

        assertEquals(PDFError.PASS_FAIL, pdfRepository.changeSafePassword(path, "wrong", "two").blockingGet().pDFError)
        assertEquals(PDFError.PASS_CORRECT, pdfRepository.changeSafePassword(path, "one", "two").blockingGet().pDFError)
        assertEquals(PDFError.PASS_FAIL, pdfRepository.checkPasswordCorrect(path, "one").blockingGet())
        assertEquals(listOf("secret text"), pageTexts(path, "two"))

        assertEquals(PDFError.PASS_FAIL, pdfRepository.removePasswordForAction(path, "one").blockingGet().pDFError)
        assertEquals(PDFError.PASS_CORRECT, pdfRepository.removePasswordForAction(path, "two").blockingGet().pDFError)
        assertEquals(false, pdfRepository.checkPassword(path).blockingGet())
        assertEquals(listOf("secret text"), pageTexts(path))

        // The .pdf name holds plain text, and that gives INVALID rather than a password result.
        val notPdf = File(app.filesDir, "note.pdf").apply { writeText("not a pdf") }
        assertEquals(PDFError.INVALID, pdfRepository.checkPasswordCorrect(notPdf.path).blockingGet())
    }

    @Test
    fun textIsExtractedPageByPage() {
        val path = writePdf("text.pdf", "first page", "second page", password = "pw").path

        // Each page's text ends with its own line break.
        assertEquals("first page\nsecond page\n", pdfRepository.extractAllTextFromPdfWithoutSave(path, "pw").blockingGet())
        pdfRepository.extractAllTextFromPdfWithoutSave(path, "bad").test().await().assertError(com.itextpdf.text.exceptions.BadPasswordException::class.java)
    }

    @Test
    fun pagesAreReorderedRotatedDeletedAndAdded() {
        val path = writePdf("pages.pdf", "p1", "p2", "p3").path

        // The order is given as 1-based page numbers: the old third page comes first, giving p3,
        // p1, p2.
        pdfRepository.reorderPagesPDFWithSamePath(path, "3,1,2").blockingGet()
        assertEquals(listOf("p3", "p1", "p2"), pageTexts(path))
        // The page numbers are 1-based. This turns p3, removes p1 (now page 2) and appends an
        // empty page, leaving p3, p2 and the blank page.
        pdfRepository.rotatePage(path, 1, 90).blockingGet()
        pdfRepository.removePage(path, 2).blockingGet()
        pdfRepository.addBlankPage(path, "").blockingGet()
        assertEquals(listOf("p3", "p2", ""), pageTexts(path))

        val pages = pdfRepository.getBitmapsFromPdfPathWithPassword(path, "").blockingGet()
        // Bitmaps are one pixel per point: A4 portrait is 595 x 842, and the 90 degree turn swaps
        // that to 842 x 595.
        assertEquals(listOf(842 to 595, 595 to 842, 595 to 842), pages.map { it.width to it.height })
        // The red square, turned with the first page, and in place on the second
        assertEquals(Color.RED, pages[0].getPixel(200, 200))
        // The point at PDF y 200, counted from the bottom, lands on bitmap row 842 - 200 = 642.
        assertEquals(Color.RED, pages[1].getPixel(200, 842 - 200))
    }

    @Test
    fun blankPdfHasTheChosenPagesOrientationAndBackground() {
        val path = File(Constants.PDF_EDITOR_PATH_EDITED, "blank.pdf").path

        // Landscape A4 pages are 842 x 595, and (421, 297) is the middle of one.
        pdfRepository.createBlankPDF(path, ColorConstants.RED, PDFOrientation.PDF_LANDSCAPE, 3).blockingGet()

        val pages = pdfRepository.getBitmapsFromPdfPath(path).blockingGet()
        assertEquals(List(3) { 842 to 595 }, pages.map { it.width to it.height })
        assertEquals(Color.RED, pages[2].getPixel(421, 297))
    }

    @Test
    fun pagesBecomePngAndJpegImages() {
        val path = writePdf("images.pdf", "p1", "p2").path

        // The PNG call exports one page and an empty list exports every page. Files take the given
        // name plus a counter from 0, JPEG gets .jpg, and files go into a folder named after that
        // name.
        val png = pdfRepository.pdfToImage(path, "png", SaveImageType.PNG, listOf(1), 0, 0).blockingGet()
        val jpeg = pdfRepository.pdfToImage(path, "jpeg", SaveImageType.JPEG, listOf(), 0, 0).blockingGet()

        assertEquals(listOf("png0.png"), png.map { File(it).name })
        assertEquals(listOf("jpeg0.jpg", "jpeg1.jpg"), jpeg.map { File(it).name })
        assertEquals(File(Constants.PDF_TO_IMAGE_PATH, "jpeg").path, File(jpeg[0]).parent)
        // Pages are rendered at densityDpi / 72 pixels per point; at 160 dpi the scale is about
        // 2.22, so 595 pt becomes 1322 px.
        val scale = app.resources.displayMetrics.densityDpi / 72f
        for (image in listOf(png[0], jpeg[1]).map { BitmapFactory.decodeFile(it) }) {
            assertEquals((595 * scale).toInt(), image.width)
            // Both points sit on the row for PDF y 200. x 200 is inside the square, and x 450 lies
            // beyond its right edge at 300, on the white page.
            val square = image.getPixel((200 * scale).toInt(), ((842 - 200) * scale).toInt())
            val ground = image.getPixel((450 * scale).toInt(), ((842 - 200) * scale).toInt())
            // The loose thresholds leave room for JPEG compression shifting the colours.
            assertTrue(Color.red(square) > 200 && Color.green(square) < 50)
            assertTrue(Color.red(ground) > 200 && Color.green(ground) > 200 && Color.blue(ground) > 200)
        }
    }

    @Test
    fun textAndHtmlBecomePdf() {
        val txt = File(app.filesDir, "txt.pdf").path
        val html = File(app.filesDir, "html.pdf").path

        // Plain text with no tags is passed as well, and its line break has to survive into the
        // PDF.
        pdfRepository.htmlFileToPdf("first line\nsecond line", txt).awaitOnMainLooper()
        pdfRepository.htmlFileToPdf(
            "<html><head><style>p { color: red }</style></head><body><p>Hello</p><p>World<br>again</p></body></html>", html
        ).awaitOnMainLooper()

        assertEquals(listOf("first line\nsecond line"), pageTexts(txt))
        // Runs of line breaks are collapsed, because paragraph spacing can add empty lines between
        // the text lines.
        assertEquals(listOf("Hello\nWorld\nagain"), pageTexts(html).map { it.replace(Regex("\n+"), "\n") })
    }
}
