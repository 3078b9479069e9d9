/*
 * Factory for a convert dialog bound to one PdfFile, which sends the chosen conversion type back
 * to the activity.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.ConvertListDialog

internal class BaseActivityShowConvertDialogClosure(private val pdfFile: PdfFile, private val baseActivity: BaseActivity) :
    () -> DialogFragment {
    override fun invoke(): DialogFragment {
        return ConvertListDialog
            .newInstance(pdfFile)
            .apply {
                // The pdfFile captured here goes along with the type, so the dialog and the
                // handler act on the same file.
                onOkClick = { type -> baseActivity.handleConvertWithType(type, pdfFile) }
            }
    }
}
