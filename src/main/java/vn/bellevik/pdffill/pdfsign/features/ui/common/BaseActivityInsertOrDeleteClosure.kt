/*
 * Consumer of a Boolean result that ignores the value and just runs the action.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer

internal class BaseActivityInsertOrDeleteClosure(private val action: () -> Unit) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        action()
    }
}
