/*
 * Wraps one file as a no-argument function that calls the activity's onMoreClick with that file.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

internal class ListPdfActivityConvertToPdfTypeClosure2x1(
    private val activity: ListPdfActivity,
    private val file: PdfFile
) : () -> Unit {
    override fun invoke() {
        activity.onMoreClick(file)
    }

}
