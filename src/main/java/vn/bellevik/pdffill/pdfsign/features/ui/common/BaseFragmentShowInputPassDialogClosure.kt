/*
 * Builds a password-entry dialog for one file and sends each typed entry to the fragment for
 * checking.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.dialog.InputPasswordDialog

class BaseFragmentShowInputPassDialogClosure(
    private val file: File,
    private val message: String,
    private val fragment: BaseFragment,
    private val pdfFile: PdfFile,
    private val action: (Boolean, String) -> Unit
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        val dialog = InputPasswordDialog.getInstance(file.name, message)
        // Stops the dialog from being dismissed by back press or an outside touch.
        dialog.isCancelable = false
        // action is forwarded untouched to checkPasswordBeforeSelect with pdfFile and the input;
        // this class never calls it itself.
        dialog.setOnInputListener { fragment.checkPasswordBeforeSelect(pdfFile, it, action) }
        // The cancel listener is empty, so cancelling triggers nothing here.
        dialog.setCancelListener {}
        return dialog
    }
}
