/*
 * Shows the rate question with like, dislike and close buttons. Only the like button runs the
 * callback from setShowRateInAppReview, and every button dismisses the dialog. The dialog takes no
 * arguments, so newInstance just builds it.
 */
package vn.talrolor.common_lib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.talrolor.common_lib.R
import vn.talrolor.common_lib.databinding.DialogDoneActionRateBinding
import vn.talrolor.common_lib.extension.click

// Shown after a finished job: asks whether the user likes the app and leads to the in-app review
class DoneActionRateDialog : BaseDialogFragment() {
    private var _binding: DialogDoneActionRateBinding? = null
    private val binding get() = _binding!!

    /**
     * Not saved with the fragment, so after recreation the like button only dismisses.
     */
    private var onShowRateInAppReview: (() -> Unit)? = null

    fun setShowRateInAppReview(listener: () -> Unit) {
        onShowRateInAppReview = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // Without an attached activity the dialog is built with no view.
        val inflater = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogDoneActionRateBinding.inflate(inflater, null, false)
        binding.lblContent.text = getString(R.string.text_rate_question)
        binding.btnGotoRate.text = getString(R.string.txt_like)
        binding.btnNotReally.text = getString(R.string.txt_dislike)
        compositeDisposable.addAll(
            binding.btnGotoRate.click {
                // Runs before dismiss; a null callback leaves only the dismiss.
                onShowRateInAppReview?.invoke()
                dismiss()
            },
            binding.btnNotReally.click {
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
        fun newInstance() = DoneActionRateDialog()
    }
}
