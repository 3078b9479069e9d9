/*
 * An RxJava error consumer that logs the throwable through Timber and does nothing else.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ListPdfActivityLoadClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
