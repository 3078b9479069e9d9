/*
 * Shows a bottom sheet for one PDF file with its name, a size and date line, its path, and six
 * tool buttons. The caller builds it with newInstance, which stores the file in the fragment
 * arguments, and then assigns onActionClick. Each button reports its ToolType through that
 * callback and then dismisses the sheet. The file is read lazily from the arguments the first time
 * the view is bound.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.databinding.LayoutPdfFileActionDialogBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.extension.click

class PdfFileActionDialog : BaseBottomSheetDialogFragment() {
    companion object {
        private const val ARGS_PDF_FILE = "ARGS_PDF_FILE"
        const val TAG = "PdfFileInfoDialog"
        /**
         * Packs the file into the argument bundle as a Parcelable, so it is read back by the
         * pdfFile delegate rather than passed through a constructor.
         */
        fun newInstance(pdfFile: PdfFile): PdfFileActionDialog {
            return PdfFileActionDialog().apply {
                arguments = bundleOf(
                    ARGS_PDF_FILE to pdfFile,
                )
            }
        }
    }

    private var _binding: LayoutPdfFileActionDialogBinding? = null
    /**
     * Non-null only between onCreateView, which inflates the layout, and onDestroy, which clears
     * it; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set by the caller after construction and not part of the arguments; when it is null, a
     * button click only dismisses the sheet.
     */
    var onActionClick: ((ToolType) -> Unit)? = null
    /**
     * Reads the file once, on first access, using the typed getParcelable on API 33 and later and
     * a cast of the untyped result below that.
     */
    private val pdfFile by lazy {
        val pdfFile = arguments?.let {
            if (Build.VERSION.SDK_INT >= TIRAMISU) {
                it.getParcelable(ARGS_PDF_FILE, PdfFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARGS_PDF_FILE) as? PdfFile
            }
        }
        // Missing arguments, a missing key or a value that is not a PdfFile all fall through to
        // PdfFile.EMPTY, so the binding code never sees null.
        pdfFile ?: PdfFile.EMPTY
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LayoutPdfFileActionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Texts are bound before the ad view is asked to show and before the listeners are registered.
     */
    private fun initView() {
        bindView()
        loadAd()
        setupListener()
    }

    private fun loadAd() {
        binding.myAdView.showAdPdfDialog()
    }

    private fun bindView() {
        // Skips binding entirely when the fragment is not attached to a context.
        context ?: return

        binding.tvTitleName.text = pdfFile.name
        // Joins size and date with a bar: a sizeInfo of 2 MB and a dateInfo of D yields "2 MB |
        // D".
        binding.tvInfoFile.text = "%s | %s".format(pdfFile.sizeInfo, pdfFile.dateInfo)
        binding.tvPdfPath.text = pdfFile.path
    }

    private fun setupListener() {
        // Each click subscription is added to the base class's compositeDisposable; every handler
        // sends its ToolType first and calls dismiss second.
        compositeDisposable.addAll(
            binding.btnSign.click {
                onActionClick?.invoke(ToolType.SIGN_FILL)
                dismiss()
            },
            binding.btnEditor.click {
                onActionClick?.invoke(ToolType.EDITOR)
                dismiss()
            },
            binding.btnAnnotate.click {
                onActionClick?.invoke(ToolType.ANNOTATE)
                dismiss()
            },
            binding.btnSplit.click {
                onActionClick?.invoke(ToolType.SPLIT)
                dismiss()
            },
            binding.btnConvert.click {
                onActionClick?.invoke(ToolType.CONVERT)
                dismiss()
            },
            binding.btnPassword.click {
                onActionClick?.invoke(ToolType.PASSWORD)
                dismiss()
            },
        )
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
