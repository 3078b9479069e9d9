/*
 * Builds the password-entry dialog for one file, titled with the file name and the given message.
 * Entered text goes, with the captured PdfFile and action, into the activity's password check.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import androidx.fragment.app.DialogFragment
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.dialog.InputPasswordDialog

internal class ListPdfActivityShowInputPassDialogClosure(
    private val file: File,
    private val message: String,
    private val activity: ListPdfActivity,
    private val pdfFile: PdfFile,
    private val action: (Boolean, String) -> Unit
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        val instance = InputPasswordDialog.getInstance(file.name, message)
        // Not cancelable, so back presses and outside touches do not dismiss it.
        instance.isCancelable = false
        instance.setOnInputListener { activity.checkPasswordBeforeSelect(pdfFile, it, action) }
        instance.setCancelListener {}
        return instance
    }

}
