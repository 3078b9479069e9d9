/*
 * PdfSplitter subclass that supplies a writer for each split part. Each call asks the repository
 * for a name built from the source path, current time, part number and page selections. It then
 * creates the file in the storage folder and appends its absolute path to the caller's
 * pdfPathFinal list, which lists the parts in creation order.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.utils.PageRange
import com.itextpdf.kernel.utils.PdfSplitter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class PdfFileRepositoryImplSplitPdfForEditPdfSplitterClosure2x1 internal constructor(
    pdfDocument: PdfDocument,
    private val impl: PdfFileRepositoryImpl,
    private val pdfPath: String,
    private val selectedPagesNumbers: List<Int>,
    private val unselectedPageNumbers: List<Int>,
    private val storageFolderPath: File,
    private val pdfPathFinal: MutableList<String>,
) : PdfSplitter(pdfDocument) {
    /**
     * The first part is numbered 1, and each writer request adds one.
     */
    var partNumber = 1
    override fun getNextPdfWriter(documentPageRange: PageRange): PdfWriter {
        try {
            val name = impl.getSplitDocumentName(pdfPath, System.currentTimeMillis().toString(), partNumber, selectedPagesNumbers, unselectedPageNumbers)
            partNumber++
            val file = File("$storageFolderPath/$name")
            pdfPathFinal.add(file.absolutePath)
            return PdfWriter(FileOutputStream(file))
        } catch (e: FileNotFoundException) {
            throw RuntimeException()
        }
    }
}
