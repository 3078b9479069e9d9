package com.landeto.pdf_editor.converter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Base64
import com.tom_roush.harmony.awt.AWTColor
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import java.io.File

/**
 * Writes HTML (or plain text) as a PDF. The pages of pdf2htmlEX (each a div.pf, 1px = 1pt) are drawn as a web view
 * prints them, each on a page of its size; any other HTML keeps its text, paragraphs and line breaks, wrapped on A4 pages.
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
                // One div.pf anywhere in the HTML switches to the page layout; otherwise all
                // markup is flattened to text.
                if (PAGE.containsMatchIn(htmlString)) writePages(pdfLocation, htmlString) else writePdf(pdfLocation, htmlToText(htmlString))
                // Posted only after save returns. Any exception from either path, including a
                // missing style declaration, goes to onPdfGenerationFailed instead.
                mainThreadHandler.post { onPdfGenerated(pdfLocation) }
            } catch (e: Exception) {
                mainThreadHandler.post { onPdfGenerationFailed(e) }
            }
        }.start()
    }

    private fun htmlToText(html: String): String {
        // Plain text (a TXT file) keeps its own line breaks
        if (!Regex("<[a-zA-Z!/]").containsMatchIn(html)) return html
        // The backreference ends each element at its own closing tag, and the lazy match removes
        // each element separately.
        val body = html.replace(Regex("(?is)<(head|style|script)\\b.*?</\\1\\s*>"), "")
        // An <img> comes out as U+FFFC, which is no text
        return Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY).toString().replace("\uFFFC", "")
    }

    private fun writePdf(file: File, text: String) {
        // The loader needs the context before the bundled font can be read.
        PDFBoxResourceLoader.init(context)
        PDDocument().use { document ->
            val font = PDFBoxResourceLoader.getStream(FONT).use { PDType0Font.load(document, it) }
            var stream: PDPageContentStream? = null
            var y = 0f
            // Each source line wraps on its own, and an empty line stays one empty entry, so blank
            // lines keep their height.
            text.split(Regex("\r?\n")).flatMap { wrap(font, font.showable(it)) }.forEach { line ->
                if (stream == null || y - LEADING < MARGIN) {
                    stream?.close()
                    val page = PDPage(PDRectangle.A4).also { document.addPage(it) }
                    stream = PDPageContentStream(document, page)
                    y = PDRectangle.A4.height - MARGIN
                }
                // An empty line draws nothing but still moves y down.
                if (line.isNotEmpty()) {
                    stream?.run {
                        beginText()
                        setFont(font, FONT_SIZE)
                        // The baseline sits FONT_SIZE below y, so the glyphs stay under y.
                        newLineAtOffset(MARGIN, y - FONT_SIZE)
                        showText(line)
                        endText()
                    }
                }
                y -= LEADING
            }
            // Any text gives at least one line, so there is always a page and a stream to close.
            stream?.close()
            document.save(file)
        }
    }

    // Each page on a page of its size: its background, then its images and text runs (baseline ASCENT below their top) in place
    private fun writePages(file: File, html: String) {
        PDFBoxResourceLoader.init(context)
        PDDocument().use { document ->
            val font = PDFBoxResourceLoader.getStream(FONT).use { PDType0Font.load(document, it) }
            val pages = PAGE.findAll(html).toList()
            pages.forEachIndexed { i, pf ->
                val style = style(pf.value)
                val height = style.px("height")
                val page = PDPage(PDRectangle(style.px("width"), height)).also { document.addPage(it) }
                PDPageContentStream(document, page).use { stream ->
                    style["background-image"]?.let { stream.drawImage(image(document, it), 0f, 0f, page.mediaBox.width, height) }
                    // A page's items run from the end of its own tag to the start of the next
                    // page's tag, or to the end of the HTML.
                    val body = html.substring(pf.range.last + 1, pages.getOrNull(i + 1)?.range?.first ?: html.length)
                    ITEM.findAll(body).forEach { item ->
                        val at = style(item.value)
                        // CSS top counts down and PDF y counts up. With height 792 and top 100, y
                        // is 692, and an image's lower edge is y minus its height.
                        val y = height - at.px("top")
                        val (src, text) = item.destructured
                        // Only an img match has a src. A div is drawn as text and needs left, top,
                        // font-size and color, or getValue throws.
                        if (src.isNotEmpty()) {
                            stream.drawImage(image(document, src), at.px("left"), y - at.px("height"), at.px("width"), at.px("height"))
                        } else {
                            val size = at.px("font-size")
                            stream.beginText()
                            stream.setFont(font, size)
                            stream.setNonStrokingColor(AWTColor(color(at.getValue("color"))))
                            // At font-size 20, the baseline is 17 below the run's top.
                            stream.newLineAtOffset(at.px("left"), y - size * ASCENT)
                            stream.showText(font.showable(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()))
                            stream.endText()
                        }
                    }
                }
            }
            document.save(file)
        }
    }

    /**
     * A tab becomes four spaces and control characters are dropped. A character the font cannot
     * encode becomes '?', so showText does not throw.
     */
    private fun PDFont.showable(text: String): String =
        text.replace("\t", "    ").filterNot { it.isISOControl() }
            .map { if (runCatching { encode(it.toString()) }.isSuccess) it else '?' }
            .joinToString("")

    // The tag's style declarations; a url() keeps its ';' and loses its quotes
    private fun style(tag: String): Map<String, String> = STYLE.findAll(Regex("style=\"([^\"]*)\"").find(tag)?.groupValues?.get(1).orEmpty())
        .associate { it.groupValues[1].lowercase() to (it.groupValues[2].ifEmpty { it.groupValues[3] }).trim() }

    /**
     * "12.5px" gives 12.5, and a bare number also works. Any other unit throws
     * NumberFormatException.
     */
    private fun Map<String, String>.px(name: String) = getValue(name).removeSuffix("px").toFloat()

    // "#rrggbb" as pdf2htmlEX writes it, "rgb(r, g, b)" as the editor page sets it
    private fun color(css: String) = if (css.startsWith("#")) Color.parseColor(css)
        else Regex("\\d+").findAll(css).map { it.value.toInt() }.toList().let { Color.rgb(it[0], it[1], it[2]) }

    // A data: URI, its base64 as written or URL-encoded (a picture changed in the editor)
    private fun image(document: PDDocument, uri: String) = Base64.decode(Uri.decode(uri.substringAfter(',')), Base64.DEFAULT)
        .let { LosslessFactory.createFromImage(document, BitmapFactory.decodeByteArray(it, 0, it.size)) }

    // Lines of the page width, broken at spaces or, for a longer word, anywhere
    private fun wrap(font: PDFont, text: String): List<String> {
        val width = PDRectangle.A4.width - 2 * MARGIN
        // Widths come in thousandths of the font size, so 500 units at 12 pt is 6 pt. The usable
        // width is 523.28 pt.
        fun fits(s: String) = font.getStringWidth(s) / 1000 * FONT_SIZE <= width
        val lines = mutableListOf<String>()
        var line = ""
        // Runs of spaces give empty words, and the spaces are kept.
        for (word in text.split(" ")) {
            val next = if (line.isEmpty()) word else "$line $word"
            if (fits(next)) {
                line = next
                continue
            }
            if (line.isNotEmpty()) lines.add(line)
            line = word
            // A word wider than the line is cut at its longest fitting prefix, at least one
            // character, so the loop always ends.
            while (line.length > 1 && !fits(line)) {
                var end = line.length - 1
                while (end > 1 && !fits(line.substring(0, end))) end--
                lines.add(line.substring(0, end))
                line = line.substring(end)
            }
        }
        // The last line is always added, so "" gives one empty line.
        lines.add(line)
        return lines
    }

    companion object {
        private const val FONT = "com/tom_roush/pdfbox/resources/ttf/LiberationSans-Regular.ttf"
        private const val MARGIN = 36f
        private const val FONT_SIZE = 12f
        private const val LEADING = FONT_SIZE * 1.2f
        private const val ASCENT = 0.85f
        /**
         * Only a class attribute exactly "pf" in double quotes marks a page.
         */
        private val PAGE = Regex("(?i)<div\\b[^>]*class=\"pf\"[^>]*>")
        private val ITEM = Regex("(?is)<img\\b[^>]*src=\"([^\"]*)\"[^>]*>|<div\\b[^>]*>(.*?)</div>")
        private val STYLE = Regex("([\\w-]+)\\s*:\\s*(?:url\\((?:&quot;|[\"'])?([^)\"'&]*)[^)]*\\)|([^;]*))")
    }
}
