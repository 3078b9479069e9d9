/*
 * Error callback that fails the captured Single with a new Throwable carrying only the exception's
 * message, or an empty message when it is null.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

internal class PdfFileRepositoryImplHtmlFileToPdfClosure1x1(
    private val emitter: SingleEmitter<String>,
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        emitter.onError(
            Throwable(exception.message ?: ""),
        )
    }
}
