/*
 * Builds a rename dialog for one PDF and wires its callbacks before handing it back to the caller.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.RenameDialog

class BaseFragmentHandleRenameFileClosure(
    private val pdfFile: PdfFile,
    private val action: (PdfFile) -> Unit
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        val dialog = RenameDialog.getInstance(pdfFile)
        // action gets the pdfFile captured here, not a value produced by the rename.
        dialog.onRenameSuccess = { action.invoke(pdfFile) }
        // Cancelability follows whatever flag the dialog reports while processing.
        dialog.onRenameProcessing = { dialog.isCancelable = it }
        return dialog
    }

}
