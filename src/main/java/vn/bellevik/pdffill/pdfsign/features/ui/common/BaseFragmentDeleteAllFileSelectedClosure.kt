/*
 * RxJava consumer that accepts a Unit emission and does nothing with it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer

object BaseFragmentDeleteAllFileSelectedClosure : Consumer<Unit> {
    override fun accept(t: Unit) {

    }

}
