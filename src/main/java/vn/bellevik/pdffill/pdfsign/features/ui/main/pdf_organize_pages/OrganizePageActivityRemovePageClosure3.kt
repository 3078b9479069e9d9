/*
 * Acts as an RxJava error handler that logs the Throwable at error level with Timber.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object OrganizePageActivityRemovePageClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
