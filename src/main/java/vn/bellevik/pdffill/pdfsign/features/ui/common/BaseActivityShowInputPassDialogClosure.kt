/*
 * Builds a password prompt titled with the file's name and the given message each time it is
 * invoked. Input is routed to a BaseActivityShowInputPassDialogClosure1x1x1 made from the
 * activity, the PDF record and the callback. Cancellation goes to
 * BaseActivityShowInputPassDialogClosure1x1x2.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.dialog.InputPasswordDialog

internal class BaseActivityShowInputPassDialogClosure(
    private val file: File,
    private val message: String,
    private val activity: BaseActivity,
    private val pdfFile: PdfFile,
    private val action: (selectedFile: Boolean, password: String) -> Unit,
) : Function0<DialogFragment> {
    override fun invoke(): DialogFragment {
        val inputPasswordDialog = InputPasswordDialog.getInstance(
            file.name,
            message
        )
        // Back presses and outside touches do not dismiss the prompt, so it stays up until one of
        // its listeners acts.
        inputPasswordDialog.isCancelable = false
        inputPasswordDialog.setOnInputListener(
            BaseActivityShowInputPassDialogClosure1x1x1(
                activity,
                pdfFile,
                action
            )
        )
        inputPasswordDialog.setCancelListener(BaseActivityShowInputPassDialogClosure1x1x2)
        return inputPasswordDialog
    }
}
