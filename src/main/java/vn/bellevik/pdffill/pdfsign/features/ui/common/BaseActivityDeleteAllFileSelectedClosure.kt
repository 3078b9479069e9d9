/*
 * RxJava consumer for Unit results with an empty body.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer

internal object BaseActivityDeleteAllFileSelectedClosure : Consumer<Unit> {
    /**
     * The emitted Unit carries no data, so there is nothing to use.
     */
    override fun accept(it: Unit) {
    }
}
