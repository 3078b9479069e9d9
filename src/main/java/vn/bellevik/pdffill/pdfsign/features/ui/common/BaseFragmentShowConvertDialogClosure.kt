/*
 * Factory for a convert dialog about one PDF; it captures the fragment and file so the OK callback
 * can route back.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.ConvertListDialog

class BaseFragmentShowConvertDialogClosure(
    private val pdfFile: PdfFile,
    private val fragment: BaseFragment
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        val dialog = ConvertListDialog.newInstance(pdfFile)
        // Whatever onOkClick delivers goes, together with pdfFile, to handleConvertWithType.
        dialog.onOkClick = { fragment.handleConvertWithType(it, pdfFile) }
        return dialog
    }
}
