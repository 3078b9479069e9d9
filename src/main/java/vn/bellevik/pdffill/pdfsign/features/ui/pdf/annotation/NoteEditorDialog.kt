/*
 * Shows an editable author and comment with a read-only creation label, and passes both trimmed
 * values to onNoteEditorEvent once each is non-empty. getInstance packs the three strings into the
 * fragment arguments, and lazy properties read them back, falling back to empty strings.
 * onCreateDialog inflates the layout, binds the values and the apply button, and wraps the view in
 * an AlertDialog with the transparent style. The binding exists from setupView until onDestroy,
 * and every view access in between goes through it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.bellevik.pdffill.pdfsign.R
import vn.talrolor.common_lib.databinding.DialogNoteEditorBinding
import vn.talrolor.common_lib.dialog.BaseDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.utils.ToastUtil

class NoteEditorDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "NoteEditorDialog"
        private const val ARGS_AUTHOR = "ARGS_AUTHOR"
        private const val ARGS_COMMENT = "ARGS_COMMENT"
        private const val ARGS_CREATED_AT = "ARGS_CREATED_AT"

        fun getInstance(
            author: String,
            comment: String,
            createdAt: String
        ): NoteEditorDialog {
            val dialog = NoteEditorDialog()
            val bundle = Bundle()
            bundle.putString(ARGS_AUTHOR, author)
            bundle.putString(ARGS_COMMENT, comment)
            bundle.putString(ARGS_CREATED_AT, createdAt)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Called with author first and comment second, after which the dialog is dismissed.
     */
    var onNoteEditorEvent: ((String, String) -> Unit)? = null

    private val author by lazy { arguments?.getString(ARGS_AUTHOR) ?: "" }
    private val comment by lazy { arguments?.getString(ARGS_COMMENT) ?: "" }
    /**
     * Only displayed in the label; it is never edited or passed back.
     */
    private val createdAt by lazy { arguments?.getString(ARGS_CREATED_AT) ?: "" }

    private var _binding: DialogNoteEditorBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        val inflater = (activity ?: return null).getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        _binding = DialogNoteEditorBinding.inflate(inflater, null, false)
        bindView()
        return binding.root
    }

    private fun bindView() {
        binding.editAuthor.setText(author)
        binding.editComment.setText(comment)
        // An empty createdAt still shows the prefix, giving "Created At: " with nothing after it.
        binding.txtCreatedAt.text = String.format("Created At: %s", createdAt)
        binding.btnApplyText.click {
            validateBeforeEdit()
        }
    }

    private fun validateBeforeEdit() {
        val context = context ?: return
        val author = binding.editAuthor.text.toString().trim()
        val comment = binding.editComment.text.toString().trim()
        // Author is checked first, so with both fields blank only the author toast appears and the
        // comment is not checked.
        if (author.isEmpty()) {
            ToastUtil.showToast(context, "Please input author")
            return
        }
        if (comment.isEmpty()) {
            ToastUtil.showToast(context, "Please input comment")
            return
        }
        onNoteEditorEvent?.invoke(author, comment)
        dialog?.dismiss()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
