/*
 * Rx success consumer for a Boolean result that takes no action on the value.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

import io.reactivex.rxjava3.functions.Consumer

internal object SuperCompletedActivityInsertToHistoryClosure : Consumer<Boolean> {
    override fun accept(t: Boolean) {
    }
}
