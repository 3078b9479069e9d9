/*
 * Shows a bottom sheet with one PDF file's name, a size and date line, its path, a bookmark button
 * whose label and icon depend on whether the file is a favorite, and a row of file actions.
 * newInstance stores the file and a visibility flag in the fragment arguments, and both are read
 * lazily the first time the view is bound. The caller assigns onActionClick. Each of the seven
 * buttons sends its PdfInfoAction through it and then dismisses the sheet, leaving the actual
 * work, such as toggling the bookmark, to the caller.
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
import androidx.core.view.isVisible

import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.databinding.LayoutPdfFileInfoBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setDrawableStart

class PdfFileInfoDialog : BaseBottomSheetDialogFragment() {
    companion object {
        private const val ARGS_PDF_FILE = "ARGS_PDF_FILE"
        private const val ARGS_SHOW_THUMBNAIL = "ARGS_SHOW_THUMBNAIL"
        const val TAG = "PdfFileInfoDialog"
        /**
         * showThumbnail defaults to true, so callers that omit it get the action row shown.
         */
        fun newInstance(pdfFile: PdfFile, showThumbnail: Boolean = true): PdfFileInfoDialog {
            return PdfFileInfoDialog().apply {
                arguments = bundleOf(
                    ARGS_PDF_FILE to pdfFile,
                    ARGS_SHOW_THUMBNAIL to showThumbnail
                )
            }
        }
    }

    private var _binding: LayoutPdfFileInfoBinding? = null
    /**
     * Valid only from onCreateView until onDestroy clears it; any access outside that window
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Not stored in the arguments; when it is null, a click only dismisses the sheet.
     */
    var onActionClick: ((PdfInfoAction) -> Unit)? = null
    private val pdfFile by lazy {
        val pdfFile = arguments?.let {
            if (Build.VERSION.SDK_INT >= TIRAMISU) {
                it.getParcelable(ARGS_PDF_FILE, PdfFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARGS_PDF_FILE) as? PdfFile
            }
        }
        // An absent argument bundle, a missing key or a value of another type yields PdfFile.EMPTY
        // instead of null.
        pdfFile ?: PdfFile.EMPTY
    }

    // The show-thumbnail argument decides whether the action row is shown
    private val showAction by lazy {
        // A bundle without the key returns false, and null arguments also give false, so the row
        // stays hidden unless the flag was stored as true.
        arguments?.getBoolean(ARGS_SHOW_THUMBNAIL) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LayoutPdfFileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        bindView()
        setupListener()
    }

    private fun bindView() {
        // The context is needed below to resolve the bookmark label string; when the fragment is
        // detached, nothing is bound.
        val context = context ?: return
        binding.llAction.isVisible = showAction

        binding.tvTitleName.text = pdfFile.name
        binding.tvInfoFile.text = "%s | %s".format(pdfFile.sizeInfo, pdfFile.dateInfo)
        binding.tvPdfPath.text = pdfFile.path

        // A favorite file gets the text_un_book_mark label with the ic_bookmark icon, and a
        // non-favorite gets the text_book_mark label with the ic_un_bookmark icon.
        binding.btnBookmark.text = context
            .getString(if (pdfFile.isFavorite) R.string.text_un_book_mark else R.string.text_book_mark)
        binding.btnBookmark.setDrawableStart(
            if (pdfFile.isFavorite) R.drawable.ic_bookmark else R.drawable.ic_un_bookmark
        )
    }

    private fun setupListener() {
        // Every handler reports its action before calling dismiss, and the returned subscriptions
        // are collected in the base class's compositeDisposable.
        compositeDisposable.addAll(
            binding.btnEditor.click {
                onActionClick?.invoke(PdfInfoAction.PDF_EDITOR)
                dismiss()
            },
            binding.btnSplit.click {
                onActionClick?.invoke(PdfInfoAction.SPLIT)
                dismiss()
            },
            binding.btnConvert.click {
                onActionClick?.invoke(PdfInfoAction.CONVERT_PDF_TO_IMAGE)
                dismiss()
            },
            binding.btnShare.click {
                onActionClick?.invoke(PdfInfoAction.SHARE)
                dismiss()
            },
            binding.btnRename.click {
                onActionClick?.invoke(PdfInfoAction.RENAME)
                dismiss()
            },
            binding.btnBookmark.click {
                // BOOKMARK is sent whether or not the file is a favorite, so the caller must check
                // isFavorite to decide between adding and removing.
                onActionClick?.invoke(PdfInfoAction.BOOKMARK)
                dismiss()
            },
            binding.btnDelete.click {
                onActionClick?.invoke(PdfInfoAction.DELETE)
                dismiss()
            }
        )
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
