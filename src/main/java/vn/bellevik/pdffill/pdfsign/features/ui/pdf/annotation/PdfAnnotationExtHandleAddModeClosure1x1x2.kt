/*
 * Callback that calls setNoteModeOn when a document view exists, then updates the annotation
 * buttons with btnAddNotePdf set to true.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity

internal class PdfAnnotationExtHandleAddModeClosure1x1x2(private val activity: PdfActivity) : () -> Unit {
    override fun invoke() {
        activity.docView?.setNoteModeOn()
        activity.updateStateButtonAnnotation(
            btnAddNotePdf = true
        )
    }
}
