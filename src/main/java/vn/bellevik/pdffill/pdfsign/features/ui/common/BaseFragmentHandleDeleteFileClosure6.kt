/*
 * RxJava error consumer that only logs the received Throwable through Timber at error level.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object BaseFragmentHandleDeleteFileClosure6 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }

}
