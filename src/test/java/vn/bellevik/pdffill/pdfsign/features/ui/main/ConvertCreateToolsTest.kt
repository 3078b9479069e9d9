/*
 * Runs Home's creation and conversion tools end to end: a blank PDF from the Create sheet, text
 * extraction from a locked PDF, pages to JPEG and PNG images, TXT and HTML to PDF, and the
 * refusals of the text tool. Input files are built with PDFBox and registered with the media
 * store, so the pickers and Home's lists show them. The helpers move as a user does: tool and
 * convert tap a grid tile and a picker row, password answers the password dialog, and result
 * follows two started screens, processing then the result screen, to the output path it shows.
 * Outputs are checked by reading them back: page sizes and pixels by rendering, text by stripping,
 * images by decoding.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.app.Activity
import android.content.ClipboardManager
import android.os.Environment
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.DeviceMediaStore
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.completed.SuperCompletedActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.dialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.waitFor
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.ListPdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.PreviewActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_convert.TxtHtmlToPdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_extract_text.ExtractTextActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity

@RunWith(RobolectricTestRunner::class)
class ConvertCreateToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A file in the device's storage, registered with the media store. */
    private fun register(name: String, write: (File) -> Unit): File =
        DeviceMediaStore.register(File(Environment.getExternalStorageDirectory(), name).also(write))

    /** A4 pages with their text, and a blue square 100 pt wide whose left edge is 150 pt further on each page; locked with [password] if given. */
    private fun pdf(name: String, vararg texts: String, password: String? = null) = register(name) { file ->
        PDFBoxResourceLoader.init(app)
        // Each string makes one page, so the number of texts sets the page count; an empty string
        // still makes a page, only with no visible text.
        PDDocument().use { doc ->
            texts.forEachIndexed { i, text ->
                val page = PDPage(PDRectangle.A4).also { doc.addPage(it) }
                PDPageContentStream(doc, page).use {
                    // Page i's square spans x from 50 + 150·i to 150 + 150·i and y from 100 to 200
                    // pt, in PDF space with its origin at the bottom left; for page 3 (i = 2) x
                    // runs from 350 to 450.
                    it.setNonStrokingColor(0, 0, 255); it.addRect(50f + 150 * i, 100f, 100f, 100f); it.fill()
                    // The text starts 780 pt up, near the top of the 842 pt A4 page, in 14 pt
                    // Helvetica.
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 14f); it.newLineAtOffset(50f, 780f)
                    it.showText(text); it.endText()
                }
            }
            // The same string serves as owner and user password, so opening the file needs it.
            if (password != null) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()))
            doc.save(file)
        }
    }

    private fun openHome(): MainProActivity {
        ToolScreens.device()
        return AppStart.start(MainProActivity.createIntent(app)) as MainProActivity
    }

    /** The list's rows, once there, laid out. */
    private fun RecyclerView.rows(): List<View> {
        // Waits for the adapter to report items, since laying out an empty list creates no rows.
        waitFor("rows") { (adapter?.itemCount ?: 0) > 0 }
        // Exact specs of 1080 by 4000 px let the list create a row for every item that fits, and
        // those rows are then returned as its children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.click() {
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainProActivity.tool(title: String) {
        val home = getCurrentNavFragment()!!.requireView()
        // Tiles are matched by their visible title, so the titles passed in must be the shown
        // strings.
        home.findViewById<RecyclerView>(R.id.recyclerView)!!.rows().first { it.findViewById<TextView>(R.id.title)!!.text == title }.click()
    }

    /** Home's tool grid: Converter, the conversion, then the picker's row of [file]. */
    private fun MainProActivity.convert(conversion: Int, file: File) {
        val home = getCurrentNavFragment()!!
        tool("Converter")
        // The conversion is picked by the view id of its entry in ConvertListDialog, shown as a
        // child of Home.
        home.childFragmentManager.dialog("ConvertListDialog").findViewById<View>(conversion)!!.performClick()
        // Picking a conversion puts the ListPdfActivity picker in Home's place within the same
        // activity.
        waitFor("picker") { getCurrentNavFragment() is ListPdfActivity }
        val picker = getCurrentNavFragment()!!.requireView().findViewById<RecyclerView>(R.id.rvPdfList)!!
        // The picker row is matched by file name and its open button tapped.
        picker.rows().first { it.findViewById<TextView>(R.id.tvTitle)!!.text == file.name }.findViewById<View>(R.id.btnOpenFile)!!.click()
    }

    private fun FragmentManager.password(password: String) {
        // The dialog is looked up by tag on each call, so a second call answers the dialog shown
        // again after a wrong password.
        val ask = dialog("InputPasswordDialog")
        ask.findViewById<EditText>(R.id.edtPassword)!!.setText(password)
        ask.findViewById<View>(R.id.btnInputPassword)!!.performClick()
    }

    /** The file that the result screen shows, once [this] has gone to it through the processing screen. */
    private fun Activity.result(): File {
        // The first next is the processing screen and the second the result screen it starts; each
        // wait lasts up to 15 s.
        val done = next(next(this))
        assertTrue(done is SuperCompletedActivity)
        // The output path comes from the result screen's own intent extra.
        return File(done.intent.getStringExtra("EXTRA_OUTPUT_PATH")!!)
    }

    /** The screen [activity] starts next, started. */
    private fun next(activity: Activity): Activity = AppStart.next(activity, 15_000) ?: fail("no next screen from $activity") as Nothing

    // J20: Home "Create": name, 3 pages, red, landscape, then the new PDF opens in the viewer
    @Test
    fun createBlankPdfThenOpenIt() {
        val main = openHome()
        main.tool("Create")
        val sheet = main.getCurrentNavFragment()!!.childFragmentManager.dialog("CreatePDFBottomSheetDialog")
        sheet.findViewById<EditText>(R.id.txtDocumentName)!!.setText("created")
        sheet.findViewById<EditText>(R.id.txtTotalPageNumber)!!.setText("3")
        // a tap on the 6th swatch, red
        sheet.findViewById<RecyclerView>(R.id.rcvColors)!!.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // Landscape A4 is chosen, checked below as pages of 842 by 595 pt.
        sheet.findViewById<RadioButton>(R.id.rabLandscape)!!.performClick()
        sheet.findViewById<View>(R.id.btnCreateBlankPDF)!!.performClick()

        // Create opens the viewer directly, with no result screen.
        val viewer = next(main) as PdfActivity
        // The new file is named after the typed name, inside the edited-files folder.
        val path = File(Constants.PDF_EDITOR_PATH_EDITED, "created.pdf")
        assertEquals(path.path, viewer.intent.getStringExtra("EXTRA_PDF_PATH"))
        // The viewer must show all three pages before the file is read here.
        waitFor("pages") { viewer.docView?.pageCount == 3 }
        PDFBoxResourceLoader.init(app)
        PDDocument.load(path).use { doc ->
            assertEquals(3, doc.numberOfPages)
            assertTrue(doc.pages.all { it.mediaBox.width == 842f && it.mediaBox.height == 595f })
            val image = PDFRenderer(doc).renderImage(2)
            // The centre pixel of the third page (index 2) must be pure red, the chosen
            // background.
            assertEquals(Color.RED, image.getPixel(image.width / 2, image.height / 2))
        }
    }

    // J19: Home "Converter" > PDF to TXT on a locked PDF: its password (a wrong one first), the text copied, then saved as .txt
    @Test
    fun extractTextOfLockedPdfCopyAndSave() {
        val file = pdf("locked.pdf", "first page", "second page", password = "pw")
        val main = openHome()
        main.convert(R.id.pdfToTxt, file)
        val extract = next(main) as ExtractTextActivity
        extract.supportFragmentManager.password("bad") // asks again
        extract.supportFragmentManager.password("pw")
        val editor = extract.findViewById<EditText>(R.id.editorText)!!
        // The editor fills with the extracted text only after the right password.
        waitFor("text") { editor.text.isNotEmpty() }

        extract.findViewById<View>(R.id.btnCopyText)!!.click()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // Pages are joined by a single newline, with none after the last.
        assertEquals("first page\nsecond page", clip.getItemAt(0).text)

        extract.findViewById<View>(R.id.btnSaveAndOpenCompleted)!!.click()
        // Saving first asks for a name, then passes through processing to the result screen.
        val name = extract.supportFragmentManager.dialog("InputNameDialog")
        name.findViewById<EditText>(R.id.editFolderName)!!.setText("extracted")
        name.findViewById<View>(R.id.btnConvert)!!.click()
        // The saved .txt holds the same text that was copied.
        assertEquals("first page\nsecond page", extract.result().readText())
    }

    // J18: Home's recent list > info sheet > Convert > PDF to image on a locked PDF: page 2 left out, JPEG then PNG
    @Test
    fun pdfPagesBecomeJpegAndPngImages() {
        val file = pdf("scan.pdf", "p1", "p2", "p3", password = "pw")
        val main = openHome()
        val home = main.getCurrentNavFragment()!!
        // This time the file is reached from Home's recent list by its name.
        home.requireView().findViewById<RecyclerView>(R.id.recyclerPdf)!!.rows()
            .first { it.findViewById<TextView>(R.id.tvNameFile)?.text == file.name }.findViewById<View>(R.id.btnMoreInfo)!!.click()
        home.childFragmentManager.dialog("PdfFileInfoDialog").findViewById<View>(R.id.btnConvert)!!.click()
        home.childFragmentManager.dialog("ConvertListDialog").findViewById<View>(R.id.pdfToImage)!!.click()
        // The password dialog appears under Home's child fragment manager, before the preview
        // screen starts.
        home.childFragmentManager.password("pw")
        val preview = next(main) as PreviewActivity
        // Tapping the second preview row is what drops page 2 from the output.
        preview.findViewById<RecyclerView>(R.id.recyclerView)!!.rows()[1].click()

        // Both formats are saved from the same preview, so the page selection made above holds in
        // each round.
        for ((type, extension) in listOf(R.id.radJpg to "jpg", R.id.radPng to "png")) {
            val name = "images_$extension"
            preview.findViewById<View>(R.id.btnSave)!!.click()
            val ask = preview.supportFragmentManager.dialog("PdfToImageDialog")
            ask.findViewById<View>(type)!!.click()
            ask.findViewById<EditText>(R.id.editFolderName)!!.setText(name)
            ask.findViewById<View>(R.id.btnConvert)!!.click()
            val images = preview.result().listFiles()!!.sorted()
            assertEquals(File(Constants.PDF_TO_IMAGE_PATH, name), images[0].parentFile)
            // Files are named after the folder name plus a zero-based index, so the two kept pages
            // become 0 and 1.
            assertEquals(listOf("${name}0.$extension", "${name}1.$extension"), images.map { it.name })
            // pages 1 and 3: the square at its place on each, white around it
            images.map { BitmapFactory.decodeFile(it.path) }.zip(listOf(0, 2)).forEach { (image, page) ->
                val scale = image.width / 595f
                // scale is pixels per point, taken from the 595 pt page width; the height divided
                // by it must come back as 842 pt, A4's height.
                assertEquals(842, (image.height / scale).roundToInt())
                // The sample point is the square's centre, at x = 100 + 150·page pt and 692 pt
                // from the top, which is 150 pt up from the bottom (842 − 150); for page 3 (index
                // 2) x is 400 pt.
                val square = image.getPixel(((100 + 150 * page) * scale).toInt(), (692 * scale).toInt())
                // The point 150 pt further right, at the same height, lies just past the square,
                // where the page must be white; for page 3 that is x = 550 pt, still inside the
                // 595 pt width.
                val ground = image.getPixel(((100 + 150 * (page + 1)) * scale).toInt(), (692 * scale).toInt())
                // Thresholds of above 200 and below 50 leave room for antialiasing and JPEG loss.
                assertTrue(Color.blue(square) > 200 && Color.red(square) < 50)
                assertTrue(Color.red(ground) > 200 && Color.green(ground) > 200 && Color.blue(ground) > 200)
            }
        }
    }

    // J17: Home "Converter" > TXT to PDF, then HTML to PDF: the picked file's text, edited, saved as PDF
    @Test
    fun txtAndHtmlBecomePdf() {
        val txt = register("notes.txt") { it.writeText("first line\nsecond line") }
        val html = register("page.html") { it.writeText("<html><head><style>p { color: red }</style></head><body><p>Hello</p><p>World</p></body></html>") }
        val main = openHome()
        // Each triple holds the input file, its conversion id and the text expected back from the
        // PDF, including the appended line.
        for ((file, conversion, text) in listOf(Triple(txt, R.id.textToPdf, "first line\nsecond line\nadded"), Triple(html, R.id.htmlToPdf, "Hello\nWorld\nadded"))) {
            main.convert(conversion, file)
            val convert = next(main) as TxtHtmlToPdfActivity
            val editor = convert.findViewById<EditText>(R.id.editorText)!!
            // The editor holds the file's raw content, which for HTML is the markup itself.
            waitFor("text") { editor.text.toString() == file.readText() }
            // TXT gets a new line of text and HTML a new paragraph; both must read back as one
            // added line.
            editor.append(if (file == txt) "\nadded" else "<p>added</p>")
            convert.findViewById<View>(R.id.btnConvert)!!.click()
            val name = convert.supportFragmentManager.dialog("InputNameDialog")
            name.findViewById<EditText>(R.id.editFolderName)!!.setText("converted_${file.extension}")
            name.findViewById<View>(R.id.btnConvert)!!.click()
            PDDocument.load(convert.result()).use {
                // Runs of newlines collapse to one, so blank lines between paragraphs do not
                // affect the comparison.
                assertEquals(text, PDFTextStripper().getText(it).trim().replace(Regex("\n+"), "\n"))
            }
            // Leaves the picker, so the next round's tool call finds Home's grid again.
            main.popFragment()
        }
    }

    // J19's rules: a PDF without text leaves nothing to copy or save; a name already in the Text folder is not written over
    @Test
    fun textlessPdfHasNothingToSaveAndAUsedNameIsRefused() {
        // A file already using the name, whose content must survive.
        val taken = File(Constants.PDF_EXTRACT_TEXT_PATH, "taken.txt").apply { parentFile!!.mkdirs(); writeText("kept") }
        // Started directly on a one-page PDF that has no text.
        val extract = AppStart.start(ExtractTextActivity.createIntent(app, pdf("scan.pdf", "").path)) as ExtractTextActivity
        waitFor("no-text message") { ShadowToast.getTextOfLatestToast() == "The chosen PDF has no text to extract!" }
        // Both buttons refuse with an Empty text toast, and no name dialog appears.
        for (button in listOf(R.id.btnCopyText, R.id.btnSaveAndOpenCompleted)) {
            extract.findViewById<View>(button)!!.click()
            assertEquals("Empty text", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(null, extract.supportFragmentManager.findFragmentByTag("InputNameDialog"))

        // Typed text makes saving possible even though nothing was extracted.
        extract.findViewById<EditText>(R.id.editorText)!!.setText("typed")
        Thread.sleep(600) // the button takes one click in 500 ms
        extract.findViewById<View>(R.id.btnSaveAndOpenCompleted)!!.click()
        val name = extract.supportFragmentManager.dialog("InputNameDialog")
        name.findViewById<EditText>(R.id.editFolderName)!!.setText("taken")
        name.findViewById<View>(R.id.btnConvert)!!.click()
        // The clashing name is refused with a toast, the dialog stays open and the existing file
        // keeps its content.
        assertEquals("File name exist. Please input another name", ShadowToast.getTextOfLatestToast())
        assertTrue(name.isShowing)
        assertEquals("kept", taken.readText())
    }
}
