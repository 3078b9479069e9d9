/*
 * Deferred callback that, when invoked, completes the captured Single with the absolute path of
 * the captured result file.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

internal class PdfFileRepositoryImplCopyFileAndRemovePassClosure2x1x1(
    private val emitter: SingleEmitter<String>,
    private val result: File,
) : Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(result.absolutePath)
    }
}
