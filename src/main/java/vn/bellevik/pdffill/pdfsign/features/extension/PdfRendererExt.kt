/*
 * Turns PDF files on disk into page bitmaps and rewrites PDFs with a chosen page selection. Each
 * path-based String extension opens a read-only ParcelFileDescriptor and hands it to an Android
 * PdfRenderer, or to PdfiumCore when a password is given. It renders the pages, then closes the
 * renderer and the descriptor before returning. Exceptions are swallowed and give an empty list or
 * null. The reorder functions call iText's PdfReader.selectPages to keep and order pages, then
 * write through a PdfStamper to a new file, to a caller-given path, or back over the input.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.itextpdf.io.source.ByteArrayOutputStream
import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.data.model.CheckOutputPathExistData

/**
 * iText page numbers start at 1, so subtracting one gives a zero-based index; for example, the
 * third page returns 2.
 */
fun PdfPage.getPageIndex(): Int {
    return document.getPageNumber(this) - 1
}

/**
 * Renders every page except those whose zero-based index is in withoutPages, scaled to screen
 * density and then resized to the device size; if the file cannot be opened or any page throws,
 * the result is an empty list.
 */
fun String.getListBitmapFromPdfPath(
    context: Context,
    withoutPages: List<Int> = ArrayList(),
    deviceWidth: Int,
    deviceHeight: Int,
): List<Bitmap> {
    return try {
        ParcelFileDescriptor.open(File(this), ParcelFileDescriptor.MODE_READ_ONLY)?.let { fd ->
            val pdfRenderer = PdfRenderer(fd)
            val listBitmapFromPdfRender =
                pdfRenderer.getListBitmapFromPdfRender(context, withoutPages, deviceWidth, deviceHeight)
            // The renderer is closed before the descriptor it reads from.
            pdfRenderer.close()
            fd.close()
            listBitmapFromPdfRender
        } ?: listOf()
    } catch (ex: Exception) {
        listOf()
    }
}

/**
 * Renders every page at its native point size, with no density scaling, resizing or skipped pages.
 */
fun String.getListBitmapForView(): List<Bitmap> {
    return try {
        ParcelFileDescriptor.open(File(this), ParcelFileDescriptor.MODE_READ_ONLY)?.let { fd ->
            val pdfRenderer = PdfRenderer(fd)
            val listBitmapFromPdfRender = pdfRenderer.getListBitmapForView()
            pdfRenderer.close()
            fd.close()
            listBitmapFromPdfRender
        } ?: listOf()
    } catch (ex: Exception) {
        listOf()
    }
}

/**
 * Uses Pdfium instead of PdfRenderer so that an encrypted file can be opened with password; a
 * wrong password or any render error is logged and gives an empty list.
 */
fun String.getListBitmapForView(context: Context, password: String): List<Bitmap> {
    return try {
        val listBitmapFromPdfRender = mutableListOf<Bitmap>()
        val core = PdfiumCore(context)
        val pdfDocument: PdfDocument = core.newDocument(
            ParcelFileDescriptor.open(File(this), ParcelFileDescriptor.MODE_READ_ONLY),
            password
        )
        val pageCount = core.getPageCount(pdfDocument)
        for (index in 0 until pageCount) {
            // A page has to be opened in the Pdfium document before its size is read or it is
            // rendered.
            core.openPage(pdfDocument, index)
            // Point sizes are used directly as pixel sizes, so a 612 x 792 point page gives a 612
            // x 792 bitmap.
            val width: Int = core.getPageWidthPoint(pdfDocument, index)
            val height: Int = core.getPageHeightPoint(pdfDocument, index)
            val bmp: Bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            core.renderPageBitmap(pdfDocument, bmp, index, 0, 0, width, height, true)
            listBitmapFromPdfRender.add(bmp)
        }
        core.closeDocument(pdfDocument)
        listBitmapFromPdfRender
    } catch (e: Exception) {
        Timber.e("AAAA error = $e")
        listOf()
    }
}

/**
 * Returns a bitmap of page one, or null when the file cannot be opened or rendering fails.
 */
fun String.getFirstPageBitmap(): Bitmap? {
    try {
        val fd = ParcelFileDescriptor.open(File(this), ParcelFileDescriptor.MODE_READ_ONLY)
        return if (fd != null) {
            val pdfRenderer = PdfRenderer(fd)
            val bitmap = pdfRenderer.getFirstPageBitmap()
            pdfRenderer.close()
            fd.close()
            bitmap
        } else null
    } catch (ex: Exception) {
        return null
    }
}

/**
 * An empty document makes openPage(0) throw, which is caught here and turned into null.
 */
private fun PdfRenderer.getFirstPageBitmap(): Bitmap? {
    try {
        val page = openPage(0)

        val bitmap = Bitmap.createBitmap(
            page.width, page.height,
            Bitmap.Config.ARGB_8888
        )

        //scale pdf to fit the bitmap
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // PdfRenderer keeps one page open at a time, so the page is closed before another can be
        // opened.
        page.close()
        return bitmap
    } catch (e: Exception) {
        Timber.e(e)
        return null
    }
}

/**
 * Bitmaps are sized in PDF points, and each page is closed before the next is opened because the
 * renderer allows only one open page.
 */
fun PdfRenderer.getListBitmapForView(): List<Bitmap> {
    val listBitmapFromPdfRender = mutableListOf<Bitmap>()
    val pageCount = this.pageCount

    for (index in 0 until pageCount) {
        val page = this.openPage(index)
        val bitmap = Bitmap.createBitmap(
            page.width, page.height,
            Bitmap.Config.ARGB_8888
        )

        //scale pdf to fit the bitmap
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        listBitmapFromPdfRender.add(bitmap)
        page.close()
    }

    return listBitmapFromPdfRender
}

fun PdfRenderer.getListBitmapFromPdfRender(
    context: Context,
    withoutPages: List<Int> = ArrayList(),
    deviceWidth: Int,
    deviceHeight: Int,
): List<Bitmap> {
    val listBitmapFromPdfRender = mutableListOf<Bitmap>()
    val pageCount = this.pageCount
    val metrices = context.resources.displayMetrics

    for (index in 0 until pageCount) {
        // withoutPages holds zero-based indexes, so passing 0 skips the first page.
        if (withoutPages.contains(index))
            continue
        val page = this.openPage(index)
        // Converts points (1/72 inch) to screen pixels; a 612-point wide page at 420 dpi gives 612
        // * 420 / 72 = 3570, with integer division dropping any fraction.
        val newWidth = page.width * metrices.densityDpi / 72
        val newHeight = page.height * metrices.densityDpi / 72
        val fitBmp = Bitmap.createBitmap(
            newWidth, newHeight,
            Bitmap.Config.ARGB_8888
        )
        // Rendering does not paint a background, so the white fill keeps transparent areas of the
        // page white.
        fitBmp.eraseColor(Color.WHITE)

        //scale pdf to fit the bitmap
        page.render(fitBmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // The list keeps the result of BitmapScaler.resizeBitmap for deviceWidth and deviceHeight,
        // not the density-scaled bitmap.
        val resizedBmp = BitmapScaler.resizeBitmap(fitBmp, deviceWidth, deviceHeight)

        listBitmapFromPdfRender.add(resizedBmp)
        page.close()
    }

    return listBitmapFromPdfRender
}

/**
 * Start with page 1, not 0.
 */
fun reorderRemovePDF(inputPath: String, pages: String): String {
    // An empty string marks failure: it is returned when the selection leaves no pages or iText
    // throws IOException or DocumentException.
    var result = ""
    // The output folder is created first so the stamper's FileOutputStream has a parent directory.
    val output = File(Constants.PDF_REORDERED_PATH)
    if (!output.exists()) {
        output.mkdirs()
    }
    val outputFile = PdfUtils.checkFinalOutput(
        inputPath,
        Constants.PDF_REORDERED_PATH,
        "Sorted"
    )
    try {
        // Read the file
        val reader = PdfReader(inputPath)
        // selectPages takes an iText range string such as "3,1-2" and keeps pages in that order,
        // so the output would be pages 3, 1, 2.
        reader.selectPages(pages)
        // A selection that matches no page returns before any output stream is opened.
        if (reader.numberOfPages == 0) {
            return result
        }
        // Create a stamper
        val stamp = PdfStamper(
            reader,
            FileOutputStream(outputFile.absolutePath)
        )
        // Close the stamper
        stamp.close()
        result = outputFile.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: DocumentException) {
        e.printStackTrace()
    }
    return result
}

/**
 * Picks a free path in folder: name.pdf, else name__0.pdf, name__1.pdf and so on; if report.pdf
 * and report__0.pdf exist, it returns report__1.pdf with hasSameFile set to true.
 */
fun checkOutputPathExist(folder: String, outputName: String): CheckOutputPathExistData {

    var hasSameFile = false
    val file = File(folder)
    if (!file.exists()) {
        file.mkdirs()
    }
    var outputFile = File(file, "$outputName.pdf")
    var index = 0
    while (outputFile.exists()) {
        outputFile = File(file, "${outputName}__$index.pdf")
        hasSameFile = true
        index++
    }
    return CheckOutputPathExistData(outputFile.absolutePath, hasSameFile)
}

/**
 * Applies the same page selection as reorderRemovePDF but writes to the caller's outputPath,
 * returning it on success or an empty string on an empty selection or failure.
 */
fun reorderPages(inputPath: String, pages: String, outputPath: String): String {
    try {
        // Read the file
        val reader = PdfReader(inputPath)

        reader.selectPages(pages)

        if (reader.numberOfPages == 0) {
            return ""
        }
        // Create a stamper
        val stamp = PdfStamper(
            reader,
            FileOutputStream(outputPath)
        )
        // Close the stamper
        stamp.close()
        return outputPath
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: DocumentException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Replaces the input file with its selected pages and returns inputPath on success or an empty
 * string otherwise.
 */
fun reorderPagesWithSamePath(inputPath: String, pages: String): String {
    val outputFile = File(inputPath)
    try {
        val reader = PdfReader(inputPath)
        // Output is buffered in memory because the reader still reads from inputPath, and writing
        // straight to that file would overwrite the source while it is read.
        val baos = ByteArrayOutputStream()
        reader.selectPages(pages)
        if (reader.numberOfPages == 0) {
            return ""
        }
        val stamp = PdfStamper(reader, baos)
        stamp.close()
        // The reader is closed before the file it read from is overwritten.
        reader.close()
        // outputStream() truncates the original file, then the whole buffered PDF is written into
        // it.
        baos.writeTo(outputFile.outputStream())
        return inputPath
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: DocumentException) {
        e.printStackTrace()
    }
    return ""
}
