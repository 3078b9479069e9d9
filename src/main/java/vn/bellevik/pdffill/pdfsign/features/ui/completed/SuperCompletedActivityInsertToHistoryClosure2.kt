/*
 * Rx error consumer that receives a Throwable and takes no action on it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

import io.reactivex.rxjava3.functions.Consumer

internal object SuperCompletedActivityInsertToHistoryClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
