/*
 * Shows a one-field dialog prefilled with an author name and passes the trimmed, non-empty edited
 * name to a callback. A caller builds it with getInstance, which stores the name in the fragment
 * arguments, and sets onChangeAuthorEvent before showing it. On creation the layout is inflated,
 * filled and wired to the apply button, then wrapped in an AlertDialog. On apply the text is
 * checked, handed to the callback and the dialog closed.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.bellevik.pdffill.pdfsign.R
import vn.talrolor.common_lib.databinding.DialogChangeAuthorBinding
import vn.talrolor.common_lib.dialog.BaseDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.utils.ToastUtil

class ChangeAuthorDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "ChangeAuthorDialog"
        private const val ARGS_AUTHOR = "ARGS_AUTHOR"

        fun getInstance(author: String): ChangeAuthorDialog {
            val dialog = ChangeAuthorDialog()
            val bundle = Bundle()
            bundle.putString(ARGS_AUTHOR, author)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Receives the trimmed name; if it is left null, apply only closes the dialog.
     */
    var onChangeAuthorEvent: ((String) -> Unit)? = null

    /**
     * Read from the arguments on first use; a missing argument gives an empty field.
     */
    private val author by lazy { arguments?.getString(ARGS_AUTHOR) ?: "" }

    private var _binding: DialogChangeAuthorBinding? = null
    /**
     * Valid only between setupView and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // With no attached activity, null is returned and the AlertDialog is built without the
        // custom view.
        val inflater = (activity ?: return null).getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        _binding = DialogChangeAuthorBinding.inflate(inflater, null, false)
        bindView()
        return binding.root
    }

    private fun bindView() {
        binding.editAuthor.setText(author)
        binding.btnApplyText.click {
            validateBeforeEdit()
        }
    }

    private fun validateBeforeEdit() {
        val context = context ?: return
        // Whitespace-only input trims to empty and is rejected with a toast, so the dialog stays
        // open.
        val author = binding.editAuthor.text.toString().trim()
        if (author.isEmpty()) {
            ToastUtil.showToast(context, "Please input author")
            return
        }
        onChangeAuthorEvent?.invoke(author)
        dialog?.dismiss()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
