/*
 * Completes the given Single by emitting the stored name as its success value when invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import io.reactivex.rxjava3.core.SingleEmitter

class PreviewActivitySaveReorderPageClosure3x1x1(
    private val emitter: SingleEmitter<String>,
    private val name: String
) : Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(name)
    }
}
