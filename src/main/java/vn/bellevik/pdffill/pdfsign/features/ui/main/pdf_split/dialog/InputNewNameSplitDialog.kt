/*
 * Shows a dialog that asks for an output file name for a PDF split or reorder and checks that name
 * against files already on disk. getInstance puts the operation type in the fragment arguments,
 * and onCreateDialog builds the dialog around the view from setupView. While the user types, the
 * confirm button follows whether the text is blank and two preview labels show the split output
 * names. On confirm, an existing target file gives a toast and the dialog stays open; otherwise
 * the dialog closes and onInputListener gets the trimmed name. Callers assign the listeners
 * directly on the instance.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.LayoutInputNewNameSplitBinding
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setTextOutputFileName
import vn.talrolor.common_lib.extension.validateAll
import vn.talrolor.common_lib.utils.ToastUtil

class InputNewNameSplitDialog : DialogFragment() {

    companion object {
        const val TAG = "InputNewNameDialog"

        private const val ARGS_TYPE  = "ARGS_TYPE"

        /**
         * The type goes into the arguments bundle, so the framework restores it when it recreates
         * the fragment.
         */
        fun getInstance(inputNameType: InputNameType) = InputNewNameSplitDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARGS_TYPE, inputNameType)
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()

    var onInputListener: ((String) -> Unit)? = null

    var cancelListener: (() -> Unit)? = null

    /**
     * Uses the typed getSerializable overload on Android 13 and later. If the argument is missing
     * or not an InputNameType, the value falls back to REORDER.
     */
    private val inputNameType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARGS_TYPE, InputNameType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARGS_TYPE) as? InputNameType
        } ?: InputNameType.REORDER
    }

    private var _binding: LayoutInputNewNameSplitBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // When the fragment is not attached, this returns null, so the dialog has no content view
        // and _binding stays unset.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = LayoutInputNewNameSplitBinding.inflate(inflater, null, false)
        initView()
        // Each text change is mapped to whether the text is non-blank, and that value is passed to
        // the callback that toggles the confirm button.
        compositeDisposable.addAll(
            validateAll(
                binding.edtFileName.textChanges().map { it.isNotBlank() }
            ) {
                binding.btnInputName.isEnabled = it
            }
        )
        binding.edtFileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Blank input leaves the previous preview labels as they were.
                if (editable.isNullOrBlank()) return
                bindOutputFileName(editable.toString())
            }
        })
        binding.btnCancel.click {
            dialog?.dismiss()
            cancelListener?.invoke()

        }
        binding.btnInputName.click {
            checkExistFileBeforeCallAction()
        }

        return binding.root
    }

    private fun checkExistFileBeforeCallAction() {
        val newName = binding.edtFileName.text.toString().trim()
        // The name is trimmed here, but the preview uses the raw text. For "doc", a split targets
        // doc_selected.pdf and doc_unselected.pdf in the split folder, and a reorder targets
        // doc.pdf in the reordered folder.
        val selectedFile = File(Constants.PDF_SPLIT_PATH,"${newName}_selected.pdf")
        val unselectedFile = File(Constants.PDF_SPLIT_PATH,"${newName}_unselected.pdf")
        val reorderedFile = File(Constants.PDF_REORDERED_PATH,"${newName}.pdf")
        // Only REORDER checks the reordered folder. Every other type, including SIGN and the
        // password types, checks the split pair, and either file existing blocks the name.
        val fileExists = if (inputNameType == InputNameType.REORDER) {
            reorderedFile.exists()
        } else {
            selectedFile.exists() || unselectedFile.exists()
        }
        if (fileExists){
            ToastUtil.showToast(context, "File name exist!")
        }else{
            // The dialog is dismissed first, then the listener receives the name.
            dialog?.dismiss()
            onInputListener?.invoke(newName)
        }
    }

    private fun initView() {
        // SIGN, REMOVE_PASS and SET_PASS fall through to the split folder.
        val outputPath = when (inputNameType) {
            InputNameType.SPLIT -> Constants.PDF_SPLIT_PATH
            InputNameType.REORDER -> Constants.PDF_REORDERED_PATH
            else ->  Constants.PDF_SPLIT_PATH
        }
        binding.title.text = String.format("""Output File : $outputPath/""")

        binding.tvOutputFileName1.isVisible = inputNameType == InputNameType.SPLIT
        binding.tvOutputFileName2.isVisible = inputNameType == InputNameType.SPLIT
    }

    private fun bindOutputFileName(fileName: String) {
        binding.tvOutputFileName1.setTextOutputFileName("1. $fileName", "selected")
        binding.tvOutputFileName2.setTextOutputFileName("2. $fileName", "unselected")
    }

    override fun onDestroyView() {
        // clear disposes the text-change subscription so that it no longer touches the binding
        // after the view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Only SPLIT and REORDER change behaviour in this dialog; the other values act like SPLIT
     * apart from the hidden preview labels.
     */
    enum class InputNameType {
        SPLIT,
        REORDER,
        SIGN,
        REMOVE_PASS,
        SET_PASS,

    }
}
