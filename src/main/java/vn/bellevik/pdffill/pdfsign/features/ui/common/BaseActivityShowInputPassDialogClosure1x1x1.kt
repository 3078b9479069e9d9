/*
 * Takes a password string and passes it, together with the captured PdfFile and the result
 * callback, to the activity's password check before selection.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

internal class BaseActivityShowInputPassDialogClosure1x1x1(
    private val baseActivity: BaseActivity,
    private val pdfFile: PdfFile,
    private val action: (Boolean, String) -> Unit
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        baseActivity.checkPasswordBeforeSelect(pdfFile, it, action)
    }
}
