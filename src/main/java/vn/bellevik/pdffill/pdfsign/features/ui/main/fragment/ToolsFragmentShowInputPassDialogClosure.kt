/*
 * Builds a password prompt from the file's name and the message, and makes it non-cancelable; each
 * entered password goes to the fragment's checkPasswordBeforeSelect along with pdfFile and the
 * caller's action callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import androidx.fragment.app.DialogFragment

import java.io.File

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.dialog.InputPasswordDialog

internal class ToolsFragmentShowInputPassDialogClosure(
  private val file: File,
  private val message: String,
  private val fragment: ToolsFragment, private val pdfFile: PdfFile,
  private val action: (Boolean, String) -> Unit,

) : () -> DialogFragment {

  override fun invoke(): DialogFragment {
    val df = InputPasswordDialog.getInstance(file.name, message)
    df.isCancelable = false
    df.setOnInputListener { password ->
      fragment.checkPasswordBeforeSelect(pdfFile, password, action)
    }
    // Cancel does nothing here, so action is never called on this path.
    df.setCancelListener {
      //Nothing
    }
    return df
  }
}
