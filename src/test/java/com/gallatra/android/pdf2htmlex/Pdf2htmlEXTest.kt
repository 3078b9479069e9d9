package com.gallatra.android.pdf2htmlex

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.landeto.pdf_editor.converter.HtmlToPdfConvertor
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Pdf2htmlEXTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun pdf(name: String, userPassword: String? = null): File {
        PDFBoxResourceLoader.init(context)
        val file = File(context.cacheDir, name)
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle.A4)
            doc.addPage(page)
            PDPageContentStream(doc, page).use { cs ->
                cs.beginText()
                cs.setFont(PDType1Font.HELVETICA_BOLD, 18f)
                cs.newLineAtOffset(72f, 700f)
                cs.showText("Hello editor")
                cs.endText()
                val red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                cs.drawImage(LosslessFactory.createFromImage(doc, red), 100f, 500f, 40f, 20f)
            }
            if (userPassword != null) {
                doc.protect(StandardProtectionPolicy("owner", userPassword, AccessPermission()).apply { encryptionKeyLength = 128 })
            }
            doc.save(file)
        }
        return file
    }

    private fun convert(file: File, password: String): String = pdf2htmlEX(context)
        .setInputPDF(file)
        .setOwnerPassword(password)
        .setUserPassword(password)
        .setOutputHtml(File(context.cacheDir, file.name + ".html"))
        .convert()
        .readText()

    @Test
    fun pageBecomesPositionedTextAndImagesOverItsBackground() {
        val html = convert(pdf("a.pdf"), "")
        val run = Regex("""<div style="left:72\.0px;top:[\d.]+px;font-size:18\.0px;[^"]*;font-weight:bold">Hello editor</div>""")
        assertTrue(html, run.containsMatchIn(html))
        // Image placed from its matrix, top measured from the top of the A4 page (841.9pt high).
        assertTrue(html, html.contains("""<img style="left:100.0px;top:321.9px;width:40.0px;height:20.0px" src="data:image/"""))
        assertTrue(html.contains("background-image:url(data:image/"))
    }

    @Test
    fun lockedPdfAsksForItsPassword() {
        val file = pdf("locked.pdf", "user")
        assertThrows(pdf2htmlEX.PasswordRequiredException::class.java) { convert(file, "") }
        val wrong = assertThrows(pdf2htmlEX.ConversionFailedException::class.java) { convert(file, "nope") }
        assertFalse(wrong is pdf2htmlEX.PasswordRequiredException)
        assertTrue(convert(file, "user").contains("Hello editor"))
    }

    // Saving an edited page: its HTML goes through HtmlToPdfConvertor and the text comes back as a PDF page.
    @Test
    fun savedPageBecomesAPdfAgain() {
        val out = File(context.cacheDir, "saved.pdf")
        var result: Any? = null
        HtmlToPdfConvertor(context).convert(out, convert(pdf("b.pdf"), ""), { result = it }, { result = it })
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(out, result)
        val text = PDDocument.load(out).use { PDFTextStripper().getText(it) }
        assertEquals("Hello editor", text.trim())
    }
}
