/*
 * No-argument callback that completes a string single with the absolute path of the file it was
 * built with.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

internal class PdfEditorActivityHandleSaveClosure2x1x1(
    private val emitter: SingleEmitter<String>,
    private val file: File
) : Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(file.absolutePath)
    }
}
