/*
 * Splits an opened PdfDocument by page selection and returns the absolute paths of all written
 * parts. An anonymous PdfSplitter names each part through the repository, using a running part
 * counter and the shared page-number lists. It records each part's path in pdfPathFinal and writes
 * the part under storageFolderPath. The page lists are filled before extractPageRanges runs,
 * because both range building and part naming read them.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.utils.PageRange
import com.itextpdf.kernel.utils.PdfSplitter

import io.reactivex.rxjava3.functions.Function

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class PdfFileRepositoryImplSplitPdfWithSelectionClosure(
    private val selectedPageIndices: List<Int>,
    private val selectedPagesNumbers: MutableList<Int>,
    private val unselectedPageNumbers: MutableList<Int>,
    private val repository: PdfFileRepositoryImpl,
    private val pdfPath: String,
    private val pdfPathFinal: MutableList<String>,
    private val fileName: String,
    private val storageFolderPath: File
) : Function<PdfDocument, List<String>> {

    override fun apply(pdfDocument: PdfDocument): List<String> {
        val numberOfPages = pdfDocument.numberOfPages
        val splitter: PdfSplitter = object : PdfSplitter(pdfDocument) {
            // Starts at 1 and goes up by one each time a writer is requested, so parts are
            // numbered in the order the splitter asks for them.
            var partNumber = 1

            override fun getNextPdfWriter(documentPageRange: PageRange): PdfWriter {
                try {
                    val newName = repository.getSplitDocumentName(
                        pdfPath, fileName,
                        partNumber, selectedPagesNumbers, unselectedPageNumbers
                    )
                    partNumber++
                    val file = File("$storageFolderPath/$newName")
                    pdfPathFinal.add(file.absolutePath)
                    return PdfWriter(FileOutputStream(file))
                } catch (e: FileNotFoundException) {
                    // A part file that cannot be opened for writing becomes a RuntimeException
                    // that carries no message or cause.
                    throw RuntimeException()
                }
            }
        }
        // Page indices are 0-based, page numbers 1-based
        selectedPageIndices.forEach { selectedPagesNumbers.add(it + 1) }
        for (i in 1..numberOfPages) {
            if (!selectedPagesNumbers.contains(i)) {
                unselectedPageNumbers.add(i)
            }
        }
        val pdfRanges = repository.getPageRanges(
            pdfPath,
            selectedPagesNumbers, unselectedPageNumbers, numberOfPages
        )
        val splitDocuments = splitter.extractPageRanges(pdfRanges)

        // Each extracted part is closed, which flushes it to its file, before the source document
        // is closed.
        splitDocuments.forEach {
            it.close()
        }
        pdfDocument.close()
        // A copy is returned, so later changes to the shared list do not appear in the result.
        return pdfPathFinal.toList()
    }
}
