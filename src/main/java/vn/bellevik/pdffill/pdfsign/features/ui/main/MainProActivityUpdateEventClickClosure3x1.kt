/*
 * Action that opens PdfActivity for the captured file, building the intent through
 * PdfActivity.createIntent with the activity as the context.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity

internal class MainProActivityUpdateEventClickClosure3x1(
    private val activity: MainProActivity,
    private val pdfFile: PdfFile
) : (() -> Unit) {
    override fun invoke() {
        activity.startActivity(PdfActivity.createIntent(activity, pdfFile))
    }
}
