/*
 * A dialog fragment that shows an edit field filled with text passed in through its arguments. On
 * apply, trimmed non-empty text goes to onApplyInputText and the dialog closes; empty input shows
 * a toast and the dialog stays open. The view and its binding are created in onCreateDialog
 * through setupView, so binding is only usable after that.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.InputTextDialogBinding
import vn.talrolor.common_lib.dialog.BaseDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.utils.ToastUtil

class InputTextDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "InputTextDialog"
        private const val EXTRA_INPUT_TEXT = "EXTRA_INPUT_TEXT"
        /**
         * The text is stored in the arguments bundle, so it survives fragment recreation;
         * currentText reads it lazily and falls back to "".
         */
        fun getInstance(currentText: String) =
            InputTextDialog().also {
                it.isCancelable = true
                it.arguments = Bundle().also { bundle ->
                    bundle.putString(EXTRA_INPUT_TEXT, currentText)
                }
            }
    }

    private val currentText by lazy { arguments?.getString(EXTRA_INPUT_TEXT) ?: "" }

    var onApplyInputText: ((text: String) -> Unit)? = null

    private var _binding: InputTextDialogBinding? = null
    /**
     * This throws if accessed before setupView sets _binding.
     */
    private val binding: InputTextDialogBinding
        get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // Without an activity, the dialog is built with a null view.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = InputTextDialogBinding.inflate(inflater, null, false)
        initAction()
        return binding.root
    }

    private fun initAction() {
        binding.editInputText.setText(currentText)
        // The click subscription goes into compositeDisposable, inherited from BaseDialogFragment.
        compositeDisposable.addAll(
            binding.btnApplyText.click {
                validateBeforeApplyInputText()
            }
        )
    }

    private fun validateBeforeApplyInputText() {
        // Because of the trim, whitespace-only input counts as empty, and " ab " is sent as "ab".
        val text = binding.editInputText.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.showToast(context, "Pls input text")
            return
        } else {
            onApplyInputText?.invoke(text)
            dialog?.dismiss()
        }
    }
}
