package vn.bellevik.pdffill.pdfsign

import android.graphics.Bitmap
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import java.io.File
import org.robolectric.RuntimeEnvironment

/**
 * One 300 x 200 page per text, in Helvetica 20 pt on the baseline 100 pt from the top, from x = 50, and [picture] in
 * the 80 x 60 pt box whose top left is (200, 120) from the page's top left; locked with [password].
 */
fun writeTextPdf(file: File, texts: List<String>, password: String? = null, owner: String? = password, picture: Bitmap? = null): File {
    // PdfBox-Android needs its resources loaded before a font or image is written.
    PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
    PDDocument().use { doc ->
        texts.forEach { text ->
            val page = PDPage(PDRectangle(300f, 200f)).also { doc.addPage(it) }
            PDPageContentStream(doc, page).use {
                // PDF y counts up from the bottom, so a baseline at 100 on a 200 pt page is 100 pt
                // from the top.
                it.beginText(); it.setFont(PDType1Font.HELVETICA, 20f); it.newLineAtOffset(50f, 100f)
                it.showText(text); it.endText()
                // The box spans y 20 to 80 from the bottom, so its top is 200 - 80 = 120 pt from
                // the top.
                if (picture != null) it.drawImage(LosslessFactory.createFromImage(doc, picture), 200f, 20f, 80f, 60f)
            }
        }
        // The user password opens the file; owner defaults to the same value.
        if (password != null) doc.protect(StandardProtectionPolicy(owner, password, AccessPermission()))
        doc.save(file)
    }
    return file
}
