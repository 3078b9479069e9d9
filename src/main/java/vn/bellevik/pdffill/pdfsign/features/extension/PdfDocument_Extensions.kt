/*
 * Lists a document's pages using iText's one-based numbers 1 to numberOfPages. It then joins every
 * page's annotations into one list in page order.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.kernel.pdf.annot.PdfAnnotation

fun PdfDocument.getPages(): List<PdfPage> {
    val list = mutableListOf<PdfPage>()
    // An empty document skips the loop and gives an empty list.
    for (index in 1..numberOfPages) {
        val page = getPage(index)
        list.add(page)
    }
    return list
}

fun PdfDocument.getAnnotations(): List<PdfAnnotation> {
    val pages = getPages()
    val list = mutableListOf<PdfAnnotation>()
    pages.forEach { page ->
        list.addAll(page.annotations)
    }
    return list
}
