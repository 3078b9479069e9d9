/*
 * Shows a bottom sheet with four actions for the PDF annotation screen and reports the chosen one
 * to a caller. A caller builds it through newInstance, which puts the current author into the
 * fragment arguments, and then sets onActionListener before showing it. When the view is created,
 * the author label is filled from those arguments and a click handler is bound to each row. Each
 * handler reports one ActionMoreOption and then dismisses the sheet.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.bellevik.pdffill.pdfsign.databinding.LayoutActionMoreBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.extension.click

class ActionMoreDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "ActionMoreDialog"
        private const val EXTRA_CURRENT_AUTHOR = "EXTRA_CURRENT_AUTHOR"

        /**
         * The author goes into the arguments rather than a field, so the value comes back when the
         * framework recreates the fragment.
         */
        fun newInstance(currentAuthor: String): ActionMoreDialog {
            return ActionMoreDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CURRENT_AUTHOR, currentAuthor)
                }
            }
        }
    }

    enum class ActionMoreOption {
        ANNOTATION,
        SIGNATURE,
        HIDE_ALL,
        AUTHOR
    }

    private var _binding: LayoutActionMoreBinding? = null
    /**
     * Throws if it is read before onCreateView sets the binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    /**
     * Read once on first use; a missing argument falls back to the elvis default instead of null.
     */
    private val currentAuthor: String by lazy {
        arguments?.getString(EXTRA_CURRENT_AUTHOR) ?: ""
    }

    /**
     * This is a plain field, not part of the arguments, so a caller must set it again after the
     * dialog is recreated. When it is null, clicks still dismiss the sheet but report nothing.
     */
    var onActionListener: ((ActionMoreOption) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutActionMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.author.actionAuthorName.text = String.format("Author (%s)", currentAuthor)
        initView()
    }

    private fun initView() {
        // Each click subscription goes into the inherited compositeDisposable. Note that the
        // form-fill row reports SIGNATURE.
        compositeDisposable.addAll(
            binding.annotation.root.click {
                onActionListener?.invoke(ActionMoreOption.ANNOTATION)
                dialog?.dismiss()
            },
            binding.layoutFillForm.root.click {
                onActionListener?.invoke(ActionMoreOption.SIGNATURE)
                dialog?.dismiss()
            },
            binding.btnHideAll.click {
                onActionListener?.invoke(ActionMoreOption.HIDE_ALL)
                dialog?.dismiss()
            },
            binding.author.root.click {
                onActionListener?.invoke(ActionMoreOption.AUTHOR)
                dialog?.dismiss()
            },
        )
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }


}
