/*
 * Acts as an RxJava mapping step that turns rendered page bitmaps into view items through the
 * activity's convertToPdfType. For PdfInfoAction.ALL, it first sets the adapter's listPosSwap to
 * identity positions for the same number of pages.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Function
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType

internal class OrganizePageActivityLoadClosure2(
    private val pdfInfoAction: PdfInfoAction,
    private val activity: OrganizePageActivity
) : Function<List<Bitmap>, List<PdfViewType>> {
    override fun apply(it: List<Bitmap>): List<PdfViewType> {
        if (pdfInfoAction == PdfInfoAction.ALL) {
            activity.fileAdapter.addFirstDataForAddPage(it)
        }
        return activity.convertToPdfType(it)
    }
}
