/*
 * Ignores the PDF file it receives and asks the fragment to reload its full list.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

internal class PdfFragmentConvertClosure4x2x1(private val fragment: PdfFragment) : (PdfFile) -> Unit {
    override fun invoke(it: PdfFile) = fragment.loadAllPdfFragment()
}
