/*
 * Shows a bottom sheet of conversion choices for one file and reports the chosen ConvertType to
 * the host. newInstance stores the PdfFile in the fragment arguments, and the lazy pdfFile reads
 * it back. initView then hides or shows each option, and setupListener ties each option to one
 * ConvertType. The host must set onOkClick before the user taps. The dialog never dismisses
 * itself.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.databinding.ConvertListDialogBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.extension.click

class ConvertListDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "ConvertListDialog"
        private const val ARGS_PDF_FILE = "ARGS_PDF_FILE"
        /**
         * Putting the file in the arguments bundle, not a field, lets Android restore it when it
         * recreates the fragment. With no argument given, the file is PdfFile.EMPTY.
         */
        fun newInstance(pdfFile: PdfFile = PdfFile.EMPTY): ConvertListDialog {
            val dialog = ConvertListDialog()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_PDF_FILE, pdfFile)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var _binding: ConvertListDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Uses the typed getParcelable on API 33 and above, and the deprecated untyped form before
     * that. Missing arguments or a value of another type both fall back to PdfFile.EMPTY.
     */
    private val pdfFile: PdfFile by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARGS_PDF_FILE, PdfFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARGS_PDF_FILE) as? PdfFile
            }
        } ?: PdfFile.EMPTY
    }
    /**
     * When this is null, taps do nothing.
     */
    var onOkClick: ((ConvertType) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConvertListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {
        // A PDF file shows only the two PDF-source options. A non-empty non-PDF file shows only
        // the text and HTML options.
        val isPdf = pdfFile.isPdf
        binding.textToPdf.isVisible = isPdf.not()
        binding.htmlToPdf.isVisible = isPdf.not()
        binding.dividerHtml.isVisible = isPdf.not()
        binding.dividerText.isVisible = isPdf.not()
        // PDF conversions are offered for PDF files or when no file is given
        binding.pdfToImage.isVisible = if (isPdf.not() && pdfFile.isEmpty().not()) false else true
        binding.pdfToTxt.isVisible = if (isPdf.not() && pdfFile.isEmpty().not()) false else true
        setupListener()
    }


    private fun setupListener() {
        // The click subscriptions are kept in the inherited compositeDisposable rather than
        // dropped.
        compositeDisposable.addAll(
            binding.textToPdf.click {
                onOkClick?.invoke(ConvertType.TXT_TO_PDF)
            },
            binding.htmlToPdf.click {
                onOkClick?.invoke(ConvertType.HTML_TO_PDF)
            },
            binding.pdfToImage.click {
                onOkClick?.invoke(ConvertType.PDF_TO_IMAGE)
            },
            binding.pdfToTxt.click {
                onOkClick?.invoke(ConvertType.PDF_TO_TXT)
            }
        )
    }

    override fun onDestroy() {
        // After this, reading binding throws, because its getter uses !!.
        _binding = null
        super.onDestroy()
    }
}
