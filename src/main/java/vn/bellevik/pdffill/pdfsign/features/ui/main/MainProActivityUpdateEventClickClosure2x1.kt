/*
 * Factory that builds a ConvertListDialog for one PdfFile and sets its onOkClick handler. That
 * handler forwards the chosen type, together with the same file, to activity.openConvertScreen.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import androidx.fragment.app.DialogFragment
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.ConvertListDialog

internal class MainProActivityUpdateEventClickClosure2x1(
    private val pdfFile: PdfFile,
    private val activity: MainProActivity
) : (() -> DialogFragment) {
    override fun invoke(): DialogFragment {
        return ConvertListDialog.newInstance(pdfFile).also {
            it.onOkClick = { type -> activity.openConvertScreen(type, pdfFile) }
        }
    }
}
