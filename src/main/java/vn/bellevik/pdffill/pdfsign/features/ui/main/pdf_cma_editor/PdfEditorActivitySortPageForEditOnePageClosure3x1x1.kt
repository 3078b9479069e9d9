/*
 * No-argument callback that completes a string single with the text captured when the callback was
 * built.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import io.reactivex.rxjava3.core.SingleEmitter

internal class PdfEditorActivitySortPageForEditOnePageClosure3x1x1(
    private val emitter: SingleEmitter<String>,
    private val text: String
) : Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(text)
    }
}
