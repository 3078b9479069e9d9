/*
 * Rx error consumer that writes any received Throwable to the Timber error log.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SuperCompletedActivityExeMoveFileClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
