/*
 * Logs every Throwable it receives through Timber, so it can serve as an RxJava error Consumer.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_set_pass

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object SetPasswordActivityCheckPassClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
