/*
 * Error callback for a save step: prints the exception's stack trace, then fails the waiting
 * single with it wrapped in a new Throwable.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

internal class PdfEditorActivityHandleSaveClosure1x1(
    private val emitter: SingleEmitter<File>
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        exception.printStackTrace()
        emitter.onError(Throwable(exception))
    }
}
