/*
 * Shows a two-button confirmation dialog: an AlertDialog with a transparent style and a custom
 * inflated layout. onCreateDialog calls setupView, which inflates the layout and wires the
 * buttons. Cancel only dismisses, while delete first runs onDeleteOkClick and then dismisses.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.DialogConfirmExitSavingBinding
import vn.talrolor.common_lib.extension.click

class ConfirmExitDialog : DialogFragment() {

    private lateinit var binding: DialogConfirmExitSavingBinding

    /**
     * Kept only on the instance, not in arguments, so the caller sets it after creating the
     * dialog. If it is null, delete just dismisses.
     */
    var onDeleteOkClick: (() -> Unit)? = null

    private fun setupView(): View? {
        // With no attached activity, no view is built and the AlertDialog gets a null view.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DialogConfirmExitSavingBinding.inflate(inflater, null, false)
        setupListener()
        return binding.root
    }

    private fun setupListener() {
        binding.btnCancel.click {
            dismiss()
        }
        binding.btnDelete.click {
            onDeleteOkClick?.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    companion object {
        const val TAG = "ConfirmExitDialog"


        /**
         * The argument Bundle is empty, and the dialog reads no arguments.
         */
        fun getInstance(): ConfirmExitDialog {
            val fragment = ConfirmExitDialog()
            fragment.arguments =  Bundle().apply {
            }
            return fragment
        }
    }
}
