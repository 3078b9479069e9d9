/*
 * Dialog fragment that lets the user pick a font size between a minimum and a maximum. getInstance
 * stores the starting size and both bounds in the arguments bundle. onCreateDialog wraps the view
 * from setupView in an AlertDialog, and setupView applies those arguments to the picker before
 * wiring the two buttons. Confirming passes the picker's current value to onSelectFontSize and
 * then dismisses; closing only dismisses.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.DialogTimePickerBinding
import vn.talrolor.common_lib.dialog.BaseDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.orDefault

class DialogFontSizePicker : BaseDialogFragment() {

    private var _binding: DialogTimePickerBinding? = null
    /**
     * Throws if read before setupView has inflated the layout, or if no activity was attached at
     * that point.
     */
    private val binding: DialogTimePickerBinding
        get() = _binding!!

    var onSelectFontSize: ((max: Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    /**
     * Returns null when the fragment has no activity, so the dialog is then built with no content
     * view.
     */
    private fun setupView(): View? {
        activity?.let {
            val inflater = it.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            _binding = DialogTimePickerBinding.inflate(inflater, null, false)
            initData()
            initAction()
            return binding.root
        }
        return null
    }

    private fun initAction() {

        compositeDisposable.addAll(
            binding.btnNext.click {
                // The value is read at tap time, so it reflects the user's last scroll rather than
                // the initial font size.
                onSelectFontSize?.invoke(binding.numberSize.value)
                dismiss()
            },
            binding.btnClose.click {
                dismiss()
            }
        )
    }

    private fun initData() {
        // The fallbacks 6 and 100 apply only when there is no arguments bundle at all;
        // Bundle.getInt returns 0 for a key that is missing from an existing bundle.
        val min = arguments?.getInt(KEY_MIN_VALUE) ?: 6
        val max = arguments?.getInt(KEY_MAX_VALUE) ?: 100
        binding.numberSize.minValue = min
        binding.numberSize.maxValue = max

        val fontSize = arguments?.getInt(KEY_FONT_SIZE).orDefault()
        // The value is assigned after both bounds, so the picker checks it against the new range.
        binding.numberSize.value = fontSize
    }


    companion object {
        private const val KEY_FONT_SIZE = "KEY_FONT_SIZE"
        private const val KEY_MIN_VALUE = "KEY_MIN_VALUE"
        private const val KEY_MAX_VALUE = "KEY_MAX_VALUE"
        const val TAG = "DialogTimePicker"
        /**
         * These defaults match the fallbacks in initData, so a bundle built with the defaults
         * gives the picker the same 6 to 100 range.
         */
        fun getInstance(fontSize: Int, min: Int = 6, max: Int = 100): DialogFontSizePicker {
            val fragment = DialogFontSizePicker()
            fragment.arguments = Bundle().apply {
                putInt(KEY_FONT_SIZE, fontSize)
                putInt(KEY_MIN_VALUE, min)
                putInt(KEY_MAX_VALUE, max)
            }
            return fragment
        }
    }

}
