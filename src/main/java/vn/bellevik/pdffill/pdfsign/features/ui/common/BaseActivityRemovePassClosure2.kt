/*
 * Handles a failed password removal: it reports failure, clears the activity's thumbnail-loading
 * flag and, only when dialogs are allowed, either asks again for the password or shows a toast.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.talrolor.common_lib.utils.ToastUtil

internal class BaseActivityRemovePassClosure2(
    private val action: ((Boolean) -> Unit)?,
    private val baseActivity: BaseActivity,
    private val canShowInputDialog: Boolean,
    private val pdfPath: String,
    private val canLoadPdf: (String) -> Unit
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // The failure report and the flag reset come before the dialog check, so they happen even
        // in silent mode.
        action?.invoke(false)
        baseActivity.loadingThumbnailPdf = false
        // When canShowInputDialog is false, the error is not even logged.
        if (!canShowInputDialog) return

        Timber.e(it)
        // A wrong password asks again; any other failure just reports the file as unreadable
        if (it.message == "ERROR_PASS") {
            // Prompts again for the same path with the wrong-password message and passes
            // canLoadPdf along for the next attempt.
            baseActivity.showInputPassDialog(
                pdfPath,
                baseActivity.getString(R.string.wrong_password),
                canLoadPdf
            )
        } else {
            ToastUtil.showToast(baseActivity, "File cannot open!")
        }
    }
}
