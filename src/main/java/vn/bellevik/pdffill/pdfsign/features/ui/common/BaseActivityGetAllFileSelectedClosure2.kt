/*
 * Receives a list of PdfFile from RxJava and passes only its size to the action.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

internal class BaseActivityGetAllFileSelectedClosure2(private val action: (Int) -> Unit) : Consumer<List<PdfFile>> {
    override fun accept(it: List<PdfFile>) {
        // An empty list passes 0, and the list itself goes no further.
        action(it.size)
    }
}
