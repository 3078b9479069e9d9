/*
 * Merges a list of PDFs, each opened with its own password, into one file at the output path and
 * returns that path. The first entry is opened for reading and writing at once, so its pages start
 * the output. Every later entry's full page range is then appended in list order.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.utils.PdfMerger
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

internal class PdfFileRepositoryImplMergePdfItextClosure2(private val outputPath: String) :
    Function<List<PdfFile>, String> {
    @Throws(IOException::class)
    override fun apply(listPdf: List<PdfFile>): String {
        // Calling first() throws NoSuchElementException when the list is empty, so at least one
        // file is required.
        val pdfFile = listPdf.first()
        val reader = PdfReader(pdfFile.path, ReaderProperties().setPassword(pdfFile.password.toByteArray()))
        val pdfDoc = PdfDocument(reader, PdfWriter(outputPath))
        val merger = PdfMerger(pdfDoc)

        // The first file is already the destination document; append the rest
        listPdf.forEachIndexed { index, file ->
            if (index != 0) {
                val firstSourcePdf =
                    PdfDocument(PdfReader(file.path, ReaderProperties().setPassword(file.password.toByteArray())))
                merger.merge(firstSourcePdf, 1, firstSourcePdf.numberOfPages)
                firstSourcePdf.close()
            }
        }
        pdfDoc.close()
        return outputPath
    }
}
