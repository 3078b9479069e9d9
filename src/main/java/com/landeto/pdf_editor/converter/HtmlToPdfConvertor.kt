package com.landeto.pdf_editor.converter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import java.io.File

/**
 * Writes HTML (or plain text) as a PDF: its text, paragraphs and line breaks kept, wrapped on A4 pages.
 * The work runs on its own thread; the callbacks come on the main thread.
 */
class HtmlToPdfConvertor(private val context: Context) {

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    // Kept for the callers: the text layout runs no script
    @set:JvmName("setJavaScriptEnabledValue")
    var javaScriptEnabled = false

    fun setJavaScriptEnabled(enabled: Boolean) {
        javaScriptEnabled = enabled
    }

    fun convert(
        pdfLocation: File,
        htmlString: String,
        onPdfGenerationFailed: (Exception) -> Unit,
        onPdfGenerated: (File) -> Unit
    ) {
        Thread {
            try {
                writePdf(pdfLocation, htmlToText(htmlString))
                mainThreadHandler.post { onPdfGenerated(pdfLocation) }
            } catch (e: Exception) {
                mainThreadHandler.post { onPdfGenerationFailed(e) }
            }
        }.start()
    }

    private fun htmlToText(html: String): String {
        // Plain text (a TXT file) keeps its own line breaks
        if (!Regex("<[a-zA-Z!/]").containsMatchIn(html)) return html
        val body = html.replace(Regex("(?is)<(head|style|script)\\b.*?</\\1\\s*>"), "")
        // An <img> comes out as U+FFFC, which is no text
        return Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY).toString().replace("\uFFFC", "")
    }

    private fun writePdf(file: File, text: String) {
        PDFBoxResourceLoader.init(context)
        PDDocument().use { document ->
            val font = PDFBoxResourceLoader.getStream(FONT).use { PDType0Font.load(document, it) }
            var stream: PDPageContentStream? = null
            var y = 0f
            text.split(Regex("\r?\n")).flatMap { wrap(font, font.showable(it)) }.forEach { line ->
                if (stream == null || y - LEADING < MARGIN) {
                    stream?.close()
                    val page = PDPage(PDRectangle.A4).also { document.addPage(it) }
                    stream = PDPageContentStream(document, page)
                    y = PDRectangle.A4.height - MARGIN
                }
                if (line.isNotEmpty()) {
                    stream?.run {
                        beginText()
                        setFont(font, FONT_SIZE)
                        newLineAtOffset(MARGIN, y - FONT_SIZE)
                        showText(line)
                        endText()
                    }
                }
                y -= LEADING
            }
            stream?.close()
            document.save(file)
        }
    }

    private fun PDFont.showable(text: String): String =
        text.replace("\t", "    ").filterNot { it.isISOControl() }
            .map { if (runCatching { encode(it.toString()) }.isSuccess) it else '?' }
            .joinToString("")

    // Lines of the page width, broken at spaces or, for a longer word, anywhere
    private fun wrap(font: PDFont, text: String): List<String> {
        val width = PDRectangle.A4.width - 2 * MARGIN
        fun fits(s: String) = font.getStringWidth(s) / 1000 * FONT_SIZE <= width
        val lines = mutableListOf<String>()
        var line = ""
        for (word in text.split(" ")) {
            val next = if (line.isEmpty()) word else "$line $word"
            if (fits(next)) {
                line = next
                continue
            }
            if (line.isNotEmpty()) lines.add(line)
            line = word
            while (line.length > 1 && !fits(line)) {
                var end = line.length - 1
                while (end > 1 && !fits(line.substring(0, end))) end--
                lines.add(line.substring(0, end))
                line = line.substring(end)
            }
        }
        lines.add(line)
        return lines
    }

    companion object {
        private const val FONT = "com/tom_roush/pdfbox/resources/ttf/LiberationSans-Regular.ttf"
        private const val MARGIN = 36f
        private const val FONT_SIZE = 12f
        private const val LEADING = FONT_SIZE * 1.2f
    }
}
