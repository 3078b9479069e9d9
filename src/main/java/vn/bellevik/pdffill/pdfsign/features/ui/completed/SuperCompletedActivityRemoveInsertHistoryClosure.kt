/*
 * Rx consumer for a Unit emission that takes no action on the value.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

import io.reactivex.rxjava3.functions.Consumer

internal object SuperCompletedActivityRemoveInsertHistoryClosure : Consumer<Unit> {
    override fun accept(it: Unit) {
    }
}
