/*
 * When run, sends a selection-update event tagged with the activity's current screen, then records
 * the captured password against the file's path, in that order.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

internal class ListPdfActivityHandleSelectFileForMergeClosure1x1(
    private val activity: ListPdfActivity,
    private val pdfFile: PdfFile,
    private val password: String
) : () -> Unit {
    override fun invoke() {
        activity.sendEventUpdateWhenSelectFile(activity.getScreen())
        activity.updatePass(pdfFile.path, password)
    }

}
