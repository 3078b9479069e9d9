/*
 * Builds the conversion dialog for one PDF file; when the user confirms, the chosen value and that
 * same file go to the fragment's handleConvertWithType.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import androidx.fragment.app.DialogFragment

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.ConvertListDialog

internal class ToolsFragmentShowConvertDialogClosure(
  private val pdfFile: PdfFile,
  private val fragment: ToolsFragment
) : () -> DialogFragment {

  override fun invoke(): DialogFragment {
      val dg = ConvertListDialog.newInstance(pdfFile)
      dg.onOkClick = {
        fragment.handleConvertWithType(it, pdfFile)
      }
      return dg
  }

}
