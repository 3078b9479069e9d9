/*
 * Shows the update prompt. setupView fills the title, message and button from resources, OK runs
 * the action set through setOnUpdateClick and then dismisses, and Cancel only dismisses, so the
 * user can close the dialog without updating.
 */
package vn.talrolor.common_lib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.talrolor.common_lib.R
import vn.talrolor.common_lib.databinding.ForceUpdateDialogBinding
import vn.talrolor.common_lib.extension.click

// Tells that a newer version must be installed; OK runs the update action (open the store)
class ForceUpdateDialog : BaseDialogFragment() {
    private var _binding: ForceUpdateDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Held only in memory; a recreated dialog has no action, and OK then only dismisses.
     */
    private var onUpdateClick: (() -> Unit)? = null

    fun setOnUpdateClick(listener: () -> Unit) {
        onUpdateClick = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // Without an attached activity no view is built and the dialog is empty.
        val inflater = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = ForceUpdateDialogBinding.inflate(inflater, null, false)
        binding.title.text = getString(R.string.text_update_title)
        binding.message.text = getString(R.string.text_update_message)
        binding.btnOK.text = getString(R.string.text_update_now)
        compositeDisposable.addAll(
            binding.btnOK.click {
                // A missing action is skipped, and the dialog still closes.
                onUpdateClick?.invoke()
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
        /**
         * Takes no arguments, because every text comes from resources.
         */
        fun newInstance() = ForceUpdateDialog()
    }
}
