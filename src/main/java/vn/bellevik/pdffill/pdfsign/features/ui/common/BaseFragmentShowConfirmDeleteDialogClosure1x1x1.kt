/*
 * Deferred call that hands its captured PDF to the fragment's handleDeleteFile each time it is
 * invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

class BaseFragmentShowConfirmDeleteDialogClosure1x1x1(
    private val fragment: BaseFragment,
    private val pdfFile: PdfFile
) : () -> Unit {
    override fun invoke() {
        fragment.handleDeleteFile(pdfFile)
    }

}
