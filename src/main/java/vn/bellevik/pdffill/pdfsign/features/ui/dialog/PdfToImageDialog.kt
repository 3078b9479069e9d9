/*
 * Collects an output folder name and an image format (PNG or JPEG) for a PDF-to-image conversion
 * in a bottom-sheet dialog, then returns them through the onSelectSuccess callback. The view is
 * inflated in onCreateView, and listeners are wired in onViewCreated. Typing updates a preview of
 * the output path. The convert button checks the name and only then calls back and dismisses.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.File
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.data.model.SaveImageType
import vn.bellevik.pdffill.pdfsign.databinding.PdfToImageDialogBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setTextOutputFolderPath
import vn.talrolor.common_lib.utils.ToastUtil

class PdfToImageDialog : BaseBottomSheetDialogFragment() {
    private var _binding: PdfToImageDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Receives the trimmed folder name and the chosen format; if it is unset, a valid convert just
     * dismisses the dialog.
     */
    var onSelectSuccess: ((String, SaveImageType) -> Unit)? = null
    /**
     * Stays PNG until one of the radio buttons is clicked.
     */
    private var imageType: SaveImageType = SaveImageType.PNG

    companion object {
        const val TAG = "PdfToImageDialog"

        fun newInstance(): PdfToImageDialog {
            val args = Bundle()
            val fragment = PdfToImageDialog()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = PdfToImageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadAdsNative()
    }

    private fun initView() {
        bindView()
        setupListener()
    }

    private fun bindView() {
        context
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnConvert.click { convertPdfToImage() },
            binding.radPng.click { imageType = SaveImageType.PNG },
            binding.radJpg.click { imageType = SaveImageType.JPEG },
        )
        binding.editFolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Uses the untrimmed text, so typing "a " previews ".../a " while convert uses
                // "a".
                updateOutputFolder(p0.toString())
            }
        })
    }

    private fun updateOutputFolder(name: String) {
        binding.outputPath.setTextOutputFolderPath(Constants.PDF_TO_IMAGE_PATH + "/" + name)
    }

    private fun convertPdfToImage() {
        // Trimming makes a whitespace-only name count as empty.
        val name = binding.editFolderName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtil.showToast(context, "Folder name can't empty")
            return
        } else {
            // Rejects a name whose folder already exists under PDF_TO_IMAGE_PATH; this dialog
            // creates no folder itself.
            if (File(Constants.PDF_TO_IMAGE_PATH, name).exists()) {
                ToastUtil.showToast(context, "Folder name exist. Please input another name")
                return
            } else {
                // The callback runs before the dismiss, while the dialog is still showing.
                onSelectSuccess?.invoke(name, imageType)
                dialog?.dismiss()
            }
        }
    }

    override fun onDestroy() {
        // Clears the binding so the inflated views are not held after destruction.
        _binding = null
        super.onDestroy()
    }

    private fun loadAdsNative() {
    }
}
