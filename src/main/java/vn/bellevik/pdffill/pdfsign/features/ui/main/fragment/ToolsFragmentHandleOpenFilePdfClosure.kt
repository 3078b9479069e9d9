/*
 * Builds the action dialog for one PDF file and sends whichever action the user picks back to the
 * fragment's handleOpenClickToPdfAction, paired with that same file.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import androidx.fragment.app.DialogFragment

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.PdfFileActionDialog

internal class ToolsFragmentHandleOpenFilePdfClosure(
  private val pdfFile: PdfFile,
  private val fragment: ToolsFragment
) : () -> DialogFragment {

  override fun invoke(): DialogFragment {
    val dg = PdfFileActionDialog.newInstance(pdfFile)
    dg.onActionClick = {
      fragment.handleOpenClickToPdfAction(it, pdfFile)
    }
    return dg
  }

}
