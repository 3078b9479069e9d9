/*
 * Builds a general dialog from its arguments. newInstance packs the title, message, OK text and
 * Cancel flag into a Bundle; onCreateDialog inflates the view through setupView and fills it from
 * that Bundle. The OK click runs the listener set through setOnOkListener before dismissing.
 */
package vn.talrolor.common_lib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import vn.talrolor.common_lib.R
import vn.talrolor.common_lib.databinding.CommonDialogBinding
import vn.talrolor.common_lib.extension.click

// A title, a message, an OK button with its own text and an optional Cancel button
class CommonDialog : BaseDialogFragment() {
    private var _binding: CommonDialogBinding? = null
    /**
     * Valid only from setupView until onDestroy; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Held only in memory, so a dialog rebuilt by the system has no listener and OK just
     * dismisses.
     */
    private var onOkListener: (() -> Unit)? = null

    fun setOnOkListener(listener: () -> Unit) {
        onOkListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // When the fragment is not attached to an activity this returns null, and the dialog is
        // built without a view.
        val inflater = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = CommonDialogBinding.inflate(inflater, null, false)
        // Throws when the dialog was made without newInstance, since no arguments are set then.
        val arguments = requireArguments()
        binding.title.text = arguments.getString(EXTRA_TITLE).orEmpty()
        binding.message.text = arguments.getString(EXTRA_MESSAGE).orEmpty()
        // Example: an empty okText shows the R.string.ok text instead.
        binding.btnOK.text = arguments.getString(EXTRA_OK_TEXT).orEmpty().ifEmpty { getString(R.string.ok) }
        binding.btnCancel.text = getString(R.string.cancel)
        // A missing flag reads false, which hides Cancel.
        binding.btnCancel.isVisible = arguments.getBoolean(EXTRA_SHOW_CANCEL)
        compositeDisposable.addAll(
            binding.btnOK.click {
                onOkListener?.invoke()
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
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_OK_TEXT = "EXTRA_OK_TEXT"
        private const val EXTRA_SHOW_CANCEL = "EXTRA_SHOW_CANCEL"

        fun newInstance(title: String, message: String, okText: String, showCancel: Boolean): CommonDialog {
            return CommonDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TITLE, title)
                    putString(EXTRA_MESSAGE, message)
                    putString(EXTRA_OK_TEXT, okText)
                    putBoolean(EXTRA_SHOW_CANCEL, showCancel)
                }
            }
        }
    }
}
