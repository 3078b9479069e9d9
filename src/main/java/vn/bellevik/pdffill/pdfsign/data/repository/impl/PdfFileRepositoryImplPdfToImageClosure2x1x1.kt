/*
 * Deferred callback that, when invoked, completes the captured Single with the captured list of
 * image paths.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

internal class PdfFileRepositoryImplPdfToImageClosure2x1x1(
    private val emitter: SingleEmitter<List<String>>,
    private val images: List<String>,
) : Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(images)
    }
}
