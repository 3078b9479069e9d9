/*
 * RxJava error consumer that receives a Throwable and neither logs nor rethrows it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer

object BaseFragmentDeleteAllFileSelectedClosure2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }

}
