/*
 * Builds the two dialogs the internal storage screen shows for a file and routes their results
 * back into InternalStorageActivity. The convert dialog passes the picked type to
 * handleConvertWithType. The password dialog sends each entered password, together with the
 * caller's action, to checkPasswordBeforeSelect.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.internal_storage

import androidx.fragment.app.DialogFragment
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.ConvertListDialog
import vn.talrolor.common_lib.dialog.InputPasswordDialog

internal fun PdfFile.showConvertDialogAction(listener: InternalStorageActivity): DialogFragment {
    return ConvertListDialog.newInstance(this).also {
        it.onOkClick = { type -> listener.handleConvertWithType(type, this) }
    }
}

internal fun File.showInputPassDialogAction(
    message: String,
    listener: InternalStorageActivity,
    pdfFile: PdfFile,
    action: (Boolean, String) -> Unit
): DialogFragment {
    return InputPasswordDialog.getInstance(name, message).also {
        // With isCancelable false, back presses and taps outside the dialog do not dismiss it.
        it.isCancelable = false
        it.setOnInputListener { password -> listener.checkPasswordBeforeSelect(pdfFile, password, action) }
    }
}
