/*
 * Flattens the annotations of all pages returned by getPages into one list, keeping each page's
 * annotations together; pages without annotations add nothing.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.annot.PdfAnnotation
import io.reactivex.rxjava3.functions.Function
import vn.bellevik.pdffill.pdfsign.features.extension.getPages

internal object PdfFileRepositoryImplGetAnnotationsClosure : Function<PdfDocument, List<PdfAnnotation>> {
    override fun apply(it: PdfDocument): List<PdfAnnotation> {
        return it.getPages().flatMap { it.annotations }
    }
}
