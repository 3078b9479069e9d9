/*
 * Called with no arguments, it asks the BaseActivity to delete the captured PdfFile.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

internal class BaseActivityShowConfirmDeleteDialogClosure1x1x1(private val baseActivity: BaseActivity, private val pdfFile: PdfFile) :
    () -> Unit {
    override fun invoke() {
        baseActivity.handleDeleteFile(pdfFile)
    }
}
