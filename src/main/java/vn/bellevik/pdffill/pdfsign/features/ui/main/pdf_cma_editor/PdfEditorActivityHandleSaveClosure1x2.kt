/*
 * Success callback for a save step: shows a "Convert success" toast on the editor activity, then
 * completes the waiting single with the produced file.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File
import vn.talrolor.common_lib.utils.ToastUtil

internal class PdfEditorActivityHandleSaveClosure1x2(
    private val activity: PdfEditorActivity,
    private val emitter: SingleEmitter<File>
) : Function1<File, Unit> {
    override fun invoke(pdfFile: File) {
        ToastUtil.showToast(activity, "Convert success")
        emitter.onSuccess(pdfFile)
    }
}
