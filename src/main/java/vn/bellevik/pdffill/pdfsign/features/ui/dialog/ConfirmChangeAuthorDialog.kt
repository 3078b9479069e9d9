/*
 * Dialog asking whether to update the author name. getInstance stores the current author in the
 * arguments, and onCreateDialog builds a transparent AlertDialog whose view setupView inflates
 * before initView fills the message and wires the buttons. Both OK and Cancel save the checkbox
 * state as the never-ask preference, run their own optional callback, then dismiss.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.LayoutConfirmChangeAuthorNameBinding
import vn.talrolor.common_lib.dialog.BaseDialogFragment
import vn.talrolor.common_lib.extension.click

class ConfirmChangeAuthorDialog : BaseDialogFragment() {
    private var _binding: LayoutConfirmChangeAuthorNameBinding? = null
    /**
     * Non-null access that throws until setupView has assigned _binding.
     */
    private val binding get() = _binding!!

    var onCancelChangeEvent: (() -> Unit)? = null
    var onOkChangeEvent: (() -> Unit)? = null

    /**
     * Read from the arguments on first access and kept afterwards; falls back to an empty string
     * when there are no arguments or no stored author.
     */
    private val author: String by lazy {
        (arguments?.getString(EXTRA_AUTHOR) ?: "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
            .also { it.setView(setupView()) }
        return builder.create()
    }

    private fun setupView(): View? {
        activity?.let { fragmentActivity ->
            val layoutInflater =
                fragmentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            _binding =
                LayoutConfirmChangeAuthorNameBinding.inflate(layoutInflater, null, false)
            initView()
            return binding.root
        }
        return null
    }


    private fun initView() {
        // The author line is dropped when author is blank: "Ann" gives "Current author : Ann" and
        // the question joined by a newline, while "" or "  " gives only the question.
        binding.author.text = listOfNotNull(
            "Current author : $author".takeIf { author.isNotBlank() },
            "Would you like to update the author name, or retain the current one?"
        ).joinToString("\n")

        compositeDisposable.addAll(
            binding.btnOK.click {
                // Called before the callback in both handlers, so the checkbox choice is stored
                // whichever button is pressed.
                appPreference.setNeverAskChangeAuthor(binding.checkBox.isChecked)
                onOkChangeEvent?.invoke()
                dialog?.dismiss()
            },
            binding.btnCancel.click {
                appPreference.setNeverAskChangeAuthor(binding.checkBox.isChecked)
                onCancelChangeEvent?.invoke()
                dialog?.dismiss()
            }
        )
    }

    companion object {
        private const val EXTRA_AUTHOR = "EXTRA_AUTHOR"

        const val TAG = "ConfirmChangeAuthorDialog"
        fun getInstance(author: String): ConfirmChangeAuthorDialog {
            return ConfirmChangeAuthorDialog().apply {
                arguments = Bundle().also {
                    it.putString(EXTRA_AUTHOR, author)
                }
            }
        }
    }
}
