/*
 * Action that opens PdfSplitActivity for the captured file, passing only the file's path to
 * createIntent rather than the PdfFile itself.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.PdfSplitActivity

internal class MainProActivityUpdateEventClickClosure4x1(
    private val activity: MainProActivity,
    private val pdfFile: PdfFile
) : (() -> Unit) {
    override fun invoke() {
        activity.startActivity(PdfSplitActivity.createIntent(activity, pdfFile.path))
    }
}
