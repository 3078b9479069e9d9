/*
 * Creates a file-information dialog for one PDF record and sends any PdfInfoAction the user picks
 * back to activity.callActionFileInfo, together with that same record.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.PdfFileInfoDialog

internal class BaseActivityShowPdfInfoDialogClosure(
    private val pdfFile: PdfFile,
    private val activity: BaseActivity,
) : Function0<DialogFragment> {
    override fun invoke(): DialogFragment {
        val pdfFileInfoDialog = PdfFileInfoDialog.newInstance(pdfFile)
        // The handler is assigned before the dialog is returned, so it is set before the dialog
        // can be shown.
        pdfFileInfoDialog.onActionClick = { action: PdfInfoAction ->
            activity.callActionFileInfo(action, pdfFile)
        }
        return pdfFileInfoDialog
    }
}
