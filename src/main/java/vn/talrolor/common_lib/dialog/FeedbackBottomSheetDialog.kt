/*
 * Shows a bottom sheet with a text field and a send button. The click trims the text and rejects
 * an empty one with a toast; otherwise it starts a mail intent through sendFeedback and closes the
 * sheet.
 */
package vn.talrolor.common_lib.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.talrolor.common_lib.R
import vn.talrolor.common_lib.databinding.BottomsheetDialogFeedbackBinding
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.utils.ToastUtil

// Takes the user's feedback and hands it to a mail app
class FeedbackBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * This class keeps its own disposable holder because it does not extend BaseDialogFragment;
     * the holder is cleared in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()
    private var _binding: BottomsheetDialogFeedbackBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetDialogFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtFeedback.hint = getString(R.string.text_feedback)
        binding.btnFeedback.text = getString(R.string.txt_button_apply)
        compositeDisposable.add(
            binding.btnFeedback.click {
                // Example: "  " trims to empty, so a toast shows and the sheet stays open.
                val feedback = binding.txtFeedback.text?.toString()?.trim().orEmpty()
                if (feedback.isEmpty()) {
                    ToastUtil.showToast(context, getString(R.string.error_feedback_empty))
                    return@click
                }
                sendFeedback(feedback)
                dismiss()
            }
        )
    }

    private fun sendFeedback(feedback: String) {
        // A mailto: uri with no address limits the chooser to mail apps and leaves the recipient
        // to the user; the subject is the feedback label, a dash and the app name.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_feedback) + " - " + getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, feedback)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // startActivity raises this when no installed app handles mailto.
            ToastUtil.showToast(context, "No app can send mail")
        }
    }

    override fun onDestroyView() {
        // Cleared here rather than in onDestroy because the clicks belong to the view, which can
        // be destroyed while the fragment lives on.
        compositeDisposable.clear()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = FeedbackBottomSheetDialog()
    }
}
