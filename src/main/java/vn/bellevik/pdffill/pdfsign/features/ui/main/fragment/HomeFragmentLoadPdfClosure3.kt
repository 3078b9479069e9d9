/*
 * Singleton RxJava Consumer that logs each received Throwable through Timber.e and swallows it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object HomeFragmentLoadPdfClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
