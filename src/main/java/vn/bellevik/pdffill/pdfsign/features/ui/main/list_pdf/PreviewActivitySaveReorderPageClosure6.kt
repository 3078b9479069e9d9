/*
 * Logs any Throwable reaching this RxJava error consumer through Timber, without rethrowing.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object PreviewActivitySaveReorderPageClosure6 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
