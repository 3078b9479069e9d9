/*
 * RxJava error consumer with an empty body, so the throwable is neither logged nor rethrown.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer

internal object BaseActivityDeleteAllFileSelectedClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
