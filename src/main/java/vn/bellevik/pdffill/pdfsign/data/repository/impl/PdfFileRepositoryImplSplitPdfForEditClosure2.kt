/*
 * Splits an opened PdfDocument into files for editing and returns one path. It fills the shared
 * selected and unselected page-number lists, asks the repository for page ranges, and extracts
 * those ranges with a splitter that receives the same lists. It then closes each part and the
 * source. The first path in pdfPathFinal is returned, or an empty string when the list holds none.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.utils.PdfSplitter

import io.reactivex.rxjava3.functions.Function

import java.io.File

internal class PdfFileRepositoryImplSplitPdfForEditClosure2(
    private val selectedPageIndices: List<Int>,
    private val selectedPagesNumbers: MutableList<Int>,
    private val unselectedPageNumbers: MutableList<Int>,
    private val repository: PdfFileRepositoryImpl,
    private val pdfPath: String,
    private val pdfPathFinal: MutableList<String>,
    private val storageFolderPath: File
) : Function<PdfDocument, String> {

    override fun apply(pdfDocument: PdfDocument): String {
        val numberOfPages = pdfDocument.numberOfPages
        val splitter: PdfSplitter = PdfFileRepositoryImplSplitPdfForEditPdfSplitterClosure2x1(
            pdfDocument,
            repository,
            pdfPath,
            selectedPagesNumbers,
            unselectedPageNumbers,
            storageFolderPath,
            pdfPathFinal
        )
        // Page indices are 0-based, page numbers 1-based
        selectedPageIndices.forEach { selectedPagesNumbers.add(it + 1) }
        // Each page from 1 to numberOfPages that is not selected is added to the unselected list.
        // For example, 5 pages with indices [0, 2] give selected [1, 3] and unselected [2, 4, 5].
        // Both lists are appended to and never cleared first.
        for (i in 1..numberOfPages) {
            if (!selectedPagesNumbers.contains(i)) {
                unselectedPageNumbers.add(i)
            }
        }
        val pdfRanges = repository.getPageRanges(
            pdfPath,
            selectedPagesNumbers,
            unselectedPageNumbers,
            numberOfPages
        )
        val splitDocuments = splitter.extractPageRanges(pdfRanges)

        splitDocuments.forEach {
            it.close()
        }
        pdfDocument.close()
        return pdfPathFinal.firstOrNull() ?: ""
    }
}
