package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs RxJava errors through Timber and does nothing more with them.
 */
internal object BaseActivityInsertOrDeleteClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
