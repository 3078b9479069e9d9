/*
 * Success callback that completes the captured Single with the absolute path of the PDF file it
 * receives.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

internal class PdfFileRepositoryImplHtmlFileToPdfClosure1x2(
    private val emitter: SingleEmitter<String>,
) : Function1<File, Unit> {
    override fun invoke(pdfFile: File) {
        emitter.onSuccess(pdfFile.absolutePath)
    }
}
