/*
 * Runs action with the PDF captured at construction whenever an RxJava Boolean arrives.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import io.reactivex.rxjava3.functions.Consumer
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

class BaseFragmentHandleBookmarkClosure(
    private val action: (PdfFile) -> Unit,
    private val pdfFile: PdfFile
) : Consumer<Boolean> {
    /**
     * The Boolean is ignored, so true and false both trigger action.
     */
    override fun accept(t: Boolean) {
        action.invoke(pdfFile)
    }
}
