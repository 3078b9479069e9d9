/*
 * RxJava consumer that runs a no-argument action on any Boolean result, whatever its value.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer

class BaseFragmentInsertOrDeleteClosure(private val action: () -> Unit) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        action.invoke()
    }

}
