/*
 * Asks the user for a file name and hands the host a full output path in the form
 * folder/name.endpoint. newInstance passes the button label, target folder and extension as
 * arguments. initView creates the folder if it is missing, labels the button and wires the
 * listeners. While typing, the user sees a live path preview. On confirm, extractAllTextToTxtFile
 * rejects empty or already-used names before it calls onOkClick and dismisses.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.io.File

import vn.bellevik.pdffill.pdfsign.databinding.InputNameDialogBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setHideKeyboardOnTouchOutside
import vn.talrolor.common_lib.extension.setTextOutputFolderPath
import vn.talrolor.common_lib.utils.ToastUtil

class InputNameDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "InputNameDialog"
        private const val ARG_BUTTON_NAME = "ARG_BUTTON_NAME"
        private const val ARG_FOLDER_SAVE = "ARG_FOLDER_SAVE"
        private const val ARG_ENDPOINT = "ARG_ENDPOINT"
        fun newInstance(buttonName: String, folderSave: String, endpoint: String): InputNameDialog {
            val dialog = InputNameDialog()
            val bundle = Bundle()
            bundle.putString(ARG_BUTTON_NAME, buttonName)
            bundle.putString(ARG_FOLDER_SAVE, folderSave)
            bundle.putString(ARG_ENDPOINT, endpoint)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var _binding: InputNameDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Each argument falls back to its own default when the arguments or key are absent.
     */
    private val buttonName: String by lazy { arguments?.getString(ARG_BUTTON_NAME) ?: "Save" }
    private val folderSave: String by lazy { arguments?.getString(ARG_FOLDER_SAVE) ?: "Save" }
    private val endpoint: String by lazy { arguments?.getString(ARG_ENDPOINT) ?: ".txt" }

    /**
     * Receives the path only, since the dialog creates no file itself.
     */
    var onOkClick: ((filePath: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InputNameDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binding.rootLayout.setHideKeyboardOnTouchOutside {}
        loadAdsNative()
    }


    private fun initView() {
        // The mkdirs result is ignored, so a folder that cannot be created shows up only later,
        // when the host writes the file.
        val folder = File(folderSave)
        if (folder.exists().not()) {
            folder.mkdirs()
        }
        bindView()
        setupListener()
    }

    private fun bindView() {
        // Without a context, the button keeps its layout text.
        if (context == null) return
        binding.btnConvert.text = buttonName
    }


    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnConvert.click() {
                extractAllTextToTxtFile()
            },
        )
        // Only afterTextChanged matters, so the preview refreshes once per edit.
        binding.editFolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                updateOutputFolder(s.toString())
            }
        })
    }

    private fun updateOutputFolder(name: String) {
        // With folderSave "/out", name "notes" and endpoint "pdf", the preview reads
        // "/out/notes.pdf".
        binding.outputPath.setTextOutputFolderPath("$folderSave/$name.$endpoint")
    }

    private fun loadAdsNative() {
    }

    private fun extractAllTextToTxtFile() {
        // Trimming makes a name of only spaces count as empty.
        val fileName = binding.editFolderName.text.toString().trim()

        if (fileName.isEmpty()) {
            ToastUtil.showToast(context, "File name can't empty")
            return
        }

        // Checks the same folder, name and extension that are passed to onOkClick, so an existing
        // file is never offered for overwrite.
        if (File(folderSave, "$fileName.$endpoint").exists()) {
            ToastUtil.showToast(context, "File name exist. Please input another name")
            return
        }

        // The dialog dismisses even when onOkClick is null.
        onOkClick?.invoke("$folderSave/$fileName.$endpoint")
        dialog?.dismiss()
    }

    override fun onDestroy() {
        // Later access through binding would throw.
        _binding = null
        super.onDestroy()
    }
}
