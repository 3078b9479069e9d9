/*
 * Opens the PDF screen for the given file from the fragment, and does nothing if the fragment has
 * no context.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity

internal class PdfFragmentConvertClosure4x1x1(private val fragment: PdfFragment, private val pdfFile: PdfFile) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        fragment.startActivity(PdfActivity.createIntent(context, pdfFile))
    }
}
