/*
 * Ignores the received PdfFile and simply calls the fragment's loadPdf when invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

internal class ToolsFragmentConvertClosure4x2x1(private val fragment: ToolsFragment) :
    (PdfFile) -> Unit {
  override fun invoke(it: PdfFile) {
    fragment.loadPdf()
  }
}
