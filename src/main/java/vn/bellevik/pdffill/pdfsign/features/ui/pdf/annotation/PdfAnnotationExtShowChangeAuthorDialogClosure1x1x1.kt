/*
 * Handles the name returned by the author dialog. It hands the name to the document view's
 * setAuthor. Only when built with changeWithAddNote true does it also call setNoteModeOn and set
 * the add-note button state.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity

internal class PdfAnnotationExtShowChangeAuthorDialogClosure1x1x1(
    private val activity: PdfActivity,
    private val changeWithAddNote: Boolean
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.docView?.setAuthor(it)
        if (changeWithAddNote) {
            activity.docView?.setNoteModeOn()
            activity.updateStateButtonAnnotation(
                btnAddNotePdf = true
            )
        }
    }
}
