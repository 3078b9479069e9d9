/*
 * A success consumer that only logs a fixed message through Timber when the password update
 * completes.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ListPdfActivityUpdatePassClosure : Consumer<Unit> {
    override fun accept(it: Unit) {
        Timber.e("Update password success")
    }

}
