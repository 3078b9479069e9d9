/*
 * Builds a password prompt for the given file and passes each entered password to
 * activity.removePass with pdfPath and the canLoadPdf callback. Unlike the other prompt builder,
 * this one keeps the dialog's default cancelable setting.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import java.io.File
import vn.talrolor.common_lib.dialog.InputPasswordDialog

internal class BaseActivityShowInputPassDialogClosure2(
    private val file: File,
    private val message: String,
    private val activity: BaseActivity,
    private val pdfPath: String,
    private val canLoadPdf: (path: String) -> Unit,
) : Function0<DialogFragment> {
    override fun invoke(): DialogFragment {
        val inputPasswordDialog = InputPasswordDialog.getInstance(
            file.name,
            message
        )
        // canLoadPdf is passed by name, so it binds to removePass's matching parameter whatever
        // their order.
        inputPasswordDialog.setOnInputListener { password: String ->
            activity.removePass(pdfPath, password, canLoadPdf = canLoadPdf)
        }
        // Leaving the password prompt closes the screen
        inputPasswordDialog.setCancelListener {
            activity.finish()
        }
        return inputPasswordDialog
    }
}
