package com.pelveno.pdf_model

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import com.artifex.mupdf.fitz.Image
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MuPDFDocTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Two 300 x 200 pages ("Hello World" at (50, 100) from the top, a red box at 200..280 x 140..180); the second is turned 90 degrees. */
    private fun writePdf(password: String? = null): String {
        PDFBoxResourceLoader.init(app)
        val file = File(app.cacheDir, "t${System.nanoTime()}.pdf")
        PDDocument().use { doc ->
            for (i in 0..1) {
                val page = PDPage(PDRectangle(300f, 200f))
                if (i == 1) page.rotation = 90
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 20f); it.newLineAtOffset(50f, 100f)
                    it.showText("Hello World"); it.endText()
                    it.setNonStrokingColor(1f, 0f, 0f); it.addRect(200f, 20f, 80f, 40f); it.fill()
                }
            }
            if (password != null) doc.protect(StandardProtectionPolicy("owner", password, AccessPermission()))
            doc.save(file)
        }
        return file.path
    }

    private fun annots(path: String, password: String = "") =
        PDDocument.load(File(path), password).use { d -> d.getPage(0).annotations.map { it.subtype to it } }

    @Test
    fun lockedPdfOpensOnlyWithItsPasswordAndStaysLocked() {
        val path = writePdf("secret")
        val doc = MuPDFDoc.open(app, path)
        assertTrue(doc.needsPassword())
        assertFalse(doc.providePassword("wrong"))
        assertTrue(doc.providePassword("secret"))
        assertEquals(2, doc.numPages)
        doc.createNote(0, PointF(10f, 10f))
        var result = -1
        doc.saveTo(path) { r, _ -> result = r }
        assertEquals(SODocSaveListener.SODocSave_Succeeded, result)
        assertEquals(listOf("Text"), annots(path, "secret").map { it.first })
        assertTrue(runCatching { PDDocument.load(File(path)) }.exceptionOrNull() is InvalidPasswordException)
        // the user password stays a user's: its rights are read-only
        assertTrue(PDDocument.load(File(path), "secret").use { it.currentAccessPermission.isReadOnly })
    }

    @Test
    fun pagesRenderWhereTheCoordinatesSay() {
        val doc = MuPDFDoc.open(app, writePdf())
        val page = doc.getPage(0) as MuPDFPage
        assertEquals(PointF(300f, 200f), page.size)
        assertEquals(PointF(10f, 180f), page.toPdf(PointF(10f, 20f)))
        val bm = page.render(1f)
        assertEquals(300, bm.width)
        assertEquals(Color.RED, bm.getPixel(240, 160))
        assertEquals(Color.WHITE, bm.getPixel(20, 20))
        // turned page: the red box's centre (PDF 240, 40) is shown at (40, 240)
        val turned = doc.getPage(1) as MuPDFPage
        assertEquals(PointF(200f, 300f), turned.size)
        assertEquals(PointF(240f, 40f), turned.toPdf(PointF(40f, 240f)))
        assertEquals(Color.RED, turned.render(1f).getPixel(40, 240))
    }

    @Test
    fun selectedTextIsHighlightedAndInkDrawnThenSaved() {
        val path = writePdf()
        val doc = MuPDFDoc.open(app, path)
        val page = doc.getPage(0) as MuPDFPage
        page.selectText(PointF(52f, 95f), PointF(93f, 95f))
        assertEquals(0, MuPDFPage.getTextSelPageNum())
        assertEquals("Hello", doc.selectionAsText)
        doc.addHighlightAnnotation()
        assertEquals(-1, MuPDFPage.getTextSelPageNum())
        doc.createInkAnnotation(0, arrayOf(SOPoint(20f, 20f, 0), SOPoint(60f, 40f, 1)), 3f, Color.BLUE, 255)
        doc.worker.add(object : Worker.Task() {
            override fun work() {}
            override fun run() = page.selectLastAnnot()
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(doc.isSelectionInkAnnotation)
        doc.doUndo()
        assertEquals(listOf(8), page.annotations.map { it.type })
        doc.doRedo()
        doc.saveTo(path, null)

        val saved = annots(path).toMap()
        assertEquals(setOf("Highlight", "Ink"), saved.keys)
        val hl = saved.getValue("Highlight") as PDAnnotationTextMarkup
        val q = hl.quadPoints // top-left, top-right, bottom-left, bottom-right over "Hello"
        assertTrue(q[0] in 49.5f..50.5f && q[2] in 95f..96f && q[1] > 114f && q[5] < 100f)
        assertTrue(hl.rectangle.contains(q[0], q[5]) && hl.rectangle.contains(q[2], q[1]))
        val ink = saved.getValue("Ink").rectangle
        assertTrue(ink.lowerLeftX < 20f && ink.upperRightX > 60f && ink.lowerLeftY < 160f && ink.upperRightY > 180f)
    }

    @Test
    fun stampAndFreeTextAreWrittenChangedAndDeleted() {
        val path = writePdf()
        val doc = MuPDFDoc.open(app, path)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val stamp = doc.createStamp(0, PointF(100f, 100f), Image(png.toByteArray()))
        assertEquals(RectF(80f, 90f, 120f, 110f), stamp.rect)
        assertEquals(Color.GREEN, doc.getPage(0).render(1f).getPixel(100, 100))
        val text = doc.createFreeText(0, RectF(10f, 10f, 10f, 10f), "Sign here", 12, Color.BLUE)
        doc.updateFreeText(0, null, 18, null, text)
        assertEquals(18f, text.pdfAnnotation.defaultAppearance.size)
        doc.saveTo(path, null)
        val saved = annots(path).toMap()
        val ap = saved.getValue("Stamp").normalAppearanceStream
        assertTrue(ap.resources.xObjectNames.any { ap.resources.getXObject(it) is PDImageXObject })
        assertTrue(saved.getValue("FreeText").cosObject.getString(COSName.DA).contains("18 Tf 0.000 0.000 1.000 rg"))

        doc.selectAnnotation(stamp)
        doc.deleteSelection()
        doc.saveTo(path, null)
        assertEquals(listOf("FreeText"), annots(path).map { it.first })
    }
}
