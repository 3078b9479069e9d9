/*
 * Deferred callback that, when invoked, completes the captured String Single with the captured
 * text value.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

internal class PdfFileRepositoryImplConvertTxtToPdfClosure3x1x1(
    private val emitter: SingleEmitter<String>,
    private val text: String,
) : Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(text)
    }
}
