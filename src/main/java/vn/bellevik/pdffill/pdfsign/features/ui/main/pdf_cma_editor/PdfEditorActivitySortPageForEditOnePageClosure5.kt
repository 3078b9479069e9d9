/*
 * Shared RxJava error consumer that only logs the throwable through Timber, with no rethrow and no
 * user message.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object PdfEditorActivitySortPageForEditOnePageClosure5 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
