/*
 * Logs any error passed to it through Timber at error level.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object PdfFragmentLoadPdfClosure3: Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
