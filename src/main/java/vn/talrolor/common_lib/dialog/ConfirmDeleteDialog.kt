/*
 * Asks the user to confirm a delete. getInstance stores the message, setupView shows it with OK
 * and Cancel, OK runs the listener from setOnDeleteOkClick and then dismisses, and Cancel only
 * dismisses.
 */
package vn.talrolor.common_lib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.talrolor.common_lib.R
import vn.talrolor.common_lib.databinding.DialogConfirmDeleteBinding
import vn.talrolor.common_lib.extension.click

class ConfirmDeleteDialog : BaseDialogFragment() {
    private var _binding: DialogConfirmDeleteBinding? = null
    private val binding get() = _binding!!

    private var onDeleteOkClick: (() -> Unit)? = null

    /**
     * Read once on first use; missing arguments give an empty string.
     */
    private val message by lazy { arguments?.getString(EXTRA_MESSAGE).orEmpty() }

    fun setOnDeleteOkClick(listener: () -> Unit) {
        onDeleteOkClick = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        val inflater = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogConfirmDeleteBinding.inflate(inflater, null, false)
        // An empty message falls back to R.string.title_delete_file.
        binding.lblDeleteMessage.text = message.ifEmpty { getString(R.string.title_delete_file) }
        binding.btnDelete.text = getString(R.string.ok)
        binding.btnCancel.text = getString(R.string.cancel)
        compositeDisposable.addAll(
            binding.btnDelete.click {
                // The listener runs before dismiss and is skipped when none was set; it is not
                // kept when the fragment is recreated.
                onDeleteOkClick?.invoke()
                dismiss()
            },
            binding.btnCancel.click {
                dismiss()
            }
        )
        return binding.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        /**
         * The message goes into the arguments Bundle, so it survives recreation of the fragment.
         */
        fun getInstance(message: String): ConfirmDeleteDialog {
            return ConfirmDeleteDialog().apply {
                arguments = Bundle().apply { putString(EXTRA_MESSAGE, message) }
            }
        }
    }
}
