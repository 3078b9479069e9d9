/*
 * Deferred success callback that, when invoked with no arguments, completes the captured Single
 * emitter with the captured AddPassResult.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter
import vn.bellevik.pdffill.pdfsign.data.model.AddPassResult

internal class PdfFileRepositoryImplChangeSafePasswordClosure2x1x1(
    private val emitter: SingleEmitter<AddPassResult>,
    private val result: AddPassResult,
) : Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(result)
    }
}
