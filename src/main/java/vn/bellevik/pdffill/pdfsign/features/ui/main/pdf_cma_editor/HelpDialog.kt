/*
 * Shows a help dialog with a title, a message, a guide image and an OK button. newInstance stores
 * these values in the argument Bundle. onCreateDialog inflates the layout through setupView.
 * initData then reads the lazy fields, fills the views and wires OK to run onOkListener and
 * dismiss. onDestroy releases the OK click subscription and the binding.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.HelpDialogBinding
import vn.talrolor.common_lib.extension.click

class HelpDialog : DialogFragment() {

    private var _binding: HelpDialogBinding? = null
    /**
     * Throws NullPointerException if used before setupView or after onDestroy.
     */
    private val binding get() = _binding!!
    private val title: String by lazy {
        arguments?.getString(ARGS_TITLE).orEmpty()
    }
    private val content: String by lazy {
        // If content is missing or null, which newInstance stores when content is omitted, the
        // default sort-pages hint string is used.
        arguments?.getString(ARGS_CONTENT) ?: getString(R.string.long_press_item_to_sort_pages)
    }
    private val imgGuide: Int by lazy {
        // -1 means no image was passed, and initData then shows img_help instead.
        arguments?.getInt(ARGS_IMAGE, -1) ?: -1
    }
    private val compositeDisposable = CompositeDisposable()

    var onOkListener: (() -> Unit)? = null
    var onCancelListener: (() -> Unit)? = null

    private fun setupView(): View? {
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = HelpDialogBinding.inflate(inflater, null, false)
        initData()
        return binding.root
    }

    private fun initData() {
        // The click subscription is added to compositeDisposable so that onDestroy can clear it.
        compositeDisposable.addAll(
            binding.btnOK.click {
                onOkListener?.invoke()
                dismiss()
            },
        )

        binding.title.text = title
        binding.message.text = content
        binding.imgGuide.setImageResource(if(imgGuide != -1) imgGuide else R.drawable.img_help)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        // Drops the view binding so the fragment no longer holds the inflated views after it is
        // destroyed.
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "HelpDialog"

        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_CONTENT = "ARGS_CONTENT"
        const val ARGS_IMAGE = "ARGS_IMAGE"

        fun newInstance(
            title: String,
            content: String? = null,
            @DrawableRes image: Int = -1
        ): HelpDialog {
            val fragment = HelpDialog()
            fragment.arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
                putString(ARGS_CONTENT, content)
                putInt(ARGS_IMAGE, image)
            }
            return fragment
        }
    }
}
