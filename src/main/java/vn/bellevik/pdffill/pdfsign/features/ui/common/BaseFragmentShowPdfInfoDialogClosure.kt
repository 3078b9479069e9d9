/*
 * Factory for a file-info dialog about one PDF, routing the chosen action back to the fragment
 * with the file.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.PdfFileInfoDialog

class BaseFragmentShowPdfInfoDialogClosure(
    private val pdfFile: PdfFile,
    private val fragment: BaseFragment,
    private val action: (PdfFile) -> Unit
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        val dialog = PdfFileInfoDialog.newInstance(pdfFile)
        // callActionFileInfo receives the chosen item, pdfFile and the caller's action; this class
        // never calls action directly.
        dialog.onActionClick = { fragment.callActionFileInfo(it, pdfFile, action) }
        return dialog
    }
}
