/*
 * Bottom sheet offering to create a signature, open the full signature list, or pick one of up to
 * two saved signature files shown as thumbnails. On view creation it loads files from
 * fileRepository, caches them in listFiles and fills the two thumbnail slots. Each tap reports
 * through one of three host-set callbacks and then dismisses the sheet.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.io.File
import vn.bellevik.pdffill.pdfsign.databinding.ListSignatureDialogBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.loadImage

class ListSignatureDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "ListSignatureDialog"

        /**
         * Arguments are an empty Bundle; the dialog takes no parameters and loads its own data.
         */
        fun newInstance(): ListSignatureDialog {
            return ListSignatureDialog()
                .apply {
                    arguments = Bundle()
                }
        }
    }

    override fun onDestroy() {
        // After this, any access through binding throws because of the !! in its getter.
        _binding = null
        super.onDestroy()
    }

    private var _binding: ListSignatureDialogBinding? = null
    private val binding: ListSignatureDialogBinding
        get() = _binding!!

    /**
     * The host assigns these callbacks; when one is null, the matching tap only dismisses the
     * sheet.
     */
    var onCreateSignatureEvent: (() -> Unit)? = null
    var onShowListSignatureEvent: (() -> Unit)? = null
    var onSelectSignatureEvent: ((File) -> Unit)? = null

    /**
     * Holds the last list passed to bindView so the two thumbnail taps can map to index 0 and
     * index 1.
     */
    private val listFiles = mutableListOf<File>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ListSignatureDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListener()
    }

    private fun setupListener() {
        // Each click subscription goes into compositeDisposable, alongside the loading stream from
        // getListSignature.
        compositeDisposable.addAll(
            binding.createSignature.click {
                onCreateSignatureEvent?.invoke()
                dismiss()
            },
            binding.ListSignature.click {
                onShowListSignatureEvent?.invoke()
                dismiss()
            },
            binding.imageSignature1.click {
                // firstOrNull guards an empty list, so a tap with no files dismisses without a
                // selection event.
                listFiles.firstOrNull()?.let {
                    onSelectSignatureEvent?.invoke(it)
                }
                dismiss()
            },
            binding.imageSignature2.click {
                listFiles.getOrNull(1)?.let {
                    onSelectSignatureEvent?.invoke(it)
                }

                dismiss()
            }
        )

    }

    private fun initView() {
        getListSignature()
    }

    private fun getListSignature() {
        compositeDisposable.add(
            fileRepository.getAllSignature()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    bindView(list)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun bindView(list: List<File>) {
        listFiles.clear()
        listFiles.addAll(list)
        if (list.isEmpty()) {
            binding.imageSignature1.isVisible = false
            binding.dividerSignature1.isVisible = false
            binding.imageSignature2.isVisible = false
            binding.dividerSignature2.isVisible = false
        } else {
            // Slot 2 and its divider appear only with at least two files. For example, a one-file
            // list shows slot 1 and hides slot 2, and any files past the second are kept in
            // listFiles but never shown.
            binding.imageSignature2.isVisible = list.size >= 2
            binding.dividerSignature2.isVisible = list.size >= 2
            binding.imageSignature1.isVisible = true
            binding.dividerSignature1.isVisible = true
            binding.imageSignature1.loadImage(list.firstOrNull()?.absolutePath.orEmpty())
            list.getOrNull(1)?.let {
                binding.imageSignature2.loadImage(it.absolutePath)
            }

        }


    }
}
