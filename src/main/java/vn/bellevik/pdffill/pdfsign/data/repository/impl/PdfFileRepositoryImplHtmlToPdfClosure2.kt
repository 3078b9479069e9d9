/*
 * Mapping step that ignores its Unit input and always emits the captured output path.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.functions.Function

internal class PdfFileRepositoryImplHtmlToPdfClosure2(private val outputPath: String) : Function<Unit, String> {
    override fun apply(it: Unit): String {
        return outputPath
    }
}
