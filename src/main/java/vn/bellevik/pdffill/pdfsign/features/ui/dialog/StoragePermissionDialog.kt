/*
 * Shows a non-cancelable dialog that explains, as four numbered steps, how to grant storage
 * permission from the system settings. The content is inflated from DialogStoragePermissionBinding
 * and hosted in an AlertDialog built in onCreateDialog. setupView picks one of two instruction
 * layouts from isAndroidR() and wires every button to one of two caller-supplied callbacks before
 * dismissing. Each step line is a SpannableStringBuilder whose segments get their own color, size
 * or typeface.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.DialogStoragePermissionBinding
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.isAndroidR
import vn.talrolor.common_lib.extension.spannable.styleSpans
import vn.talrolor.common_lib.extension.spannable.withStyleSpan

class StoragePermissionDialog : DialogFragment() {

    /**
     * Run by the settings button and by all three switch buttons before the dialog closes. When it
     * is null, those buttons only dismiss.
     */
    var onOkClick: (() -> Unit)? = null

    /**
     * Run only by btnCancel. Because the dialog is not cancelable, the back key and outside taps
     * never reach it.
     */
    var onCancel: (() -> Unit)? = null

    companion object {
        /**
         * Use this instead of the constructor. It attaches an empty arguments bundle and turns off
         * cancelation, so the callbacks above must be set on the returned instance before it is
         * shown.
         */
        fun getInstance(): StoragePermissionDialog {
            val dialog = StoragePermissionDialog()
            val bundle = Bundle()

            dialog.arguments = bundle
            dialog.isCancelable = false
            return dialog
        }

        const val TAG = "StoragePermissionDialog"
    }

    /**
     * The view from setupView is set as the whole AlertDialog content, using the Transparent
     * style. If setupView returns null, the dialog is created without a custom view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.Transparent)
            .setView(setupView())
            .create()
    }

    private fun setupView(): View? {
        // Returns null when the fragment is not attached to an activity.
        val activity = activity ?: return null
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogStoragePermissionBinding.inflate(layoutInflater, null, false)

        // Exactly one instruction block is shown. If isAndroidR() is true, llAndroid13 is visible
        // and llAndroidBelow13InDialog is gone; if it is false, the reverse holds.
        val is13 = isAndroidR()

        binding.itemPermission.llAndroid13.isVisible = is13

        // This block is hidden in the dialog whatever the result of isAndroidR().
        binding.itemPermission.llAndroidBelow11InRecycler.isGone = true

        binding.itemPermission.llAndroidBelow13InDialog.isVisible = !is13

        binding.itemPermission.btnRequestPermission.text = context?.getString(R.string.txt_setting).orEmpty()

        // Fills the four step lines, numbered 1 to 4.
        binding.itemPermission.text1.textPermission1InDialog()
        binding.itemPermission.text2.textPermission2InDialog()
        binding.itemPermission.text3.textPermission3InDialog()
        binding.itemPermission.text4.textPermission4InDialog()

        // The callback runs before dismiss, so it still sees the dialog open. If dialog is null,
        // the dismiss call is skipped.
        binding.btnCancel.click {
            onCancel?.invoke()
            dialog?.dismiss()
        }

        // The settings button and the three switch buttons below all share this action: run
        // onOkClick, then dismiss.
        binding.itemPermission.btnRequestPermission.click {
            onOkClick?.invoke()
            dialog?.dismiss()
        }

        binding.itemPermission.btnSwitch.click {
            onOkClick?.invoke()
            dialog?.dismiss()
        }
        binding.itemPermission.btnSwitch2.click {
            onOkClick?.invoke()
            dialog?.dismiss()
        }
        binding.itemPermission.btnSwitch3.click {
            onOkClick?.invoke()
            dialog?.dismiss()
        }
        return binding.root
    }

    /**
     * Builds "1." followed by the click, settings, to-open and app-info strings, separated by
     * single spaces. The first two segments use the night text color at 14sp, and the settings
     * word is bold at 15sp.
     */
    private fun TextView.textPermission1InDialog() {
        this.text = SpannableStringBuilder().withStyleSpan("1.", context.styleSpans {
            color(R.color.color_text_app_night)
            size(R.dimen.text_size_14sp)
        }).append(" ").withStyleSpan(context.getString(R.string.click), context.styleSpans {
            color(R.color.color_text_app_night)
            size(R.dimen.text_size_14sp)
        }).append(" ").withStyleSpan(context.getString(R.string.txt_setting), context.styleSpans {
            color(R.color.color_text_app_night)
            size(R.dimen.text_size_15sp)
            typeface(Typeface.BOLD)
        }).append(" ").withStyleSpan(context.getString(R.string.to_open), context.styleSpans(StoragePermissionDialogTextPermission1InDialogSpannableClosure4))
            .append(" ").withStyleSpan(context.getString(R.string.txt_app_info), context.styleSpans(StoragePermissionDialogTextPermission1InDialogSpannableClosure5))
    }

    /**
     * Step 2 joins "2.", the click string and the permissions title. A space is appended only
     * before the title.
     */
    private fun TextView.textPermission2InDialog() {
        this.text = SpannableStringBuilder().withStyleSpan("2.", this.context.styleSpans(StoragePermissionDialogTextPermission2InDialogSpannableClosure))
            .withStyleSpan(this.context.getString(R.string.click), this.context.styleSpans(StoragePermissionDialogTextPermission2InDialogSpannableClosure2))
            .append(" ").withStyleSpan(this.context.getString(R.string.txt_title_permissions), this.context.styleSpans(StoragePermissionDialogTextPermission2InDialogSpannableClosure3))
    }

    /**
     * Step 3 joins "3.", the click string and the storage string, with a space between each
     * segment.
     */
    private fun TextView.textPermission3InDialog() {
        this.text = SpannableStringBuilder().withStyleSpan("3.", this.context.styleSpans(StoragePermissionDialogTextPermission3InDialogSpannableClosure)).append(" ")
            .withStyleSpan(this.context.getString(R.string.click), this.context.styleSpans(StoragePermissionDialogTextPermission3InDialogSpannableClosure2))
            .append(" ").withStyleSpan(this.context.getString(R.string.txt_storage), this.context.styleSpans(StoragePermissionDialogTextPermission3InDialogSpannableClosure3))
    }

    /**
     * Step 4 has only two segments: "4." and the allow string.
     */
    private fun TextView.textPermission4InDialog() {
        this.text = SpannableStringBuilder().withStyleSpan("4.", this.context.styleSpans(StoragePermissionDialogTextPermission4InDialogSpannableClosure)).append(" ")
            .withStyleSpan(this.context.getString(R.string.allow), this.context.styleSpans(StoragePermissionDialogTextPermission4InDialogSpannableClosure2))
    }

}
