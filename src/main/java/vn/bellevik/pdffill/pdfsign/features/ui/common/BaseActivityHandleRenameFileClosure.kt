/*
 * Builds a rename dialog for one PdfFile and connects its callbacks to the owning BaseActivity.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.RenameDialog

internal class BaseActivityHandleRenameFileClosure(private val pdfFile: PdfFile, private val baseActivity: BaseActivity) :
    () -> DialogFragment {
    override fun invoke(): DialogFragment {
        return RenameDialog.getInstance(pdfFile).apply {
            // Once the rename succeeds, the activity opens its process screen with the RENAME
            // action.
            onRenameSuccess = {
                baseActivity.openProcessScreen(PdfInfoAction.RENAME)
            }
            // While the rename runs, the dialog's own cancelability follows the flag the dialog
            // reports.
            onRenameProcessing = { canCancelable -> setCancelable(canCancelable) }
        }
    }
}
