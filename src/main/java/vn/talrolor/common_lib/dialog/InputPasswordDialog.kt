/*
 * Asks the password for a file. getInstance stores the file path and an optional message, and
 * setupView shows the file's name, a masked field and the OK and Cancel buttons. OK rejects an
 * empty entry with a toast; otherwise it dismisses and hands the text to onInputListener. Cancel
 * runs cancelListener and then dismisses.
 */
package vn.talrolor.common_lib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.talrolor.common_lib.R
import vn.talrolor.common_lib.databinding.LayoutInputPasswordBinding
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.utils.ToastUtil
import java.io.File

// Asks the password of a protected file and hands back what was typed
class InputPasswordDialog : BaseDialogFragment() {
    private var _binding: LayoutInputPasswordBinding? = null
    private val binding get() = _binding!!

    var onInputListener: ((String) -> Unit)? = null
        /**
         * The setters get other JVM names because the explicit setOnInputListener and
         * setCancelListener below would otherwise clash with them.
         */
        @JvmName("assignOnInputListener") set
    var cancelListener: (() -> Unit)? = null
        @JvmName("assignCancelListener") set

    private val fileName by lazy { arguments?.getString(EXTRA_FILE_NAME).orEmpty() }
    private val message by lazy { arguments?.getString(EXTRA_MESSAGE).orEmpty() }

    fun setOnInputListener(listener: (String) -> Unit) {
        onInputListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        val inflater = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = LayoutInputPasswordBinding.inflate(inflater, null, false)
        // Only the last path segment is shown; for example "/storage/Docs/a.pdf" becomes "a.pdf".
        binding.tvTitleFileName.text = File(fileName).name
        // An empty message falls back to R.string.enter_password.
        binding.message.text = message.ifEmpty { getString(R.string.enter_password) }
        binding.edtPassword.hint = getString(R.string.text_input_pass)
        // TYPE_TEXT_VARIATION_PASSWORD masks the typed characters.
        binding.edtPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.btnInputPassword.text = getString(R.string.ok)
        binding.btnCancel.text = getString(R.string.cancel)
        compositeDisposable.addAll(
            binding.btnInputPassword.click {
                // Not trimmed, so spaces count as password characters.
                val password = binding.edtPassword.text?.toString().orEmpty()
                if (password.isEmpty()) {
                    ToastUtil.showToast(context, getString(R.string.txt_not_empty))
                    return@click
                }
                // Dismiss is requested before the password is handed on.
                dismiss()
                onInputListener?.invoke(password)
            },
            binding.btnCancel.click {
                // Only this button calls cancelListener; closing the dialog in any other way does
                // not.
                cancelListener?.invoke()
                dismiss()
            }
        )
        return binding.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_FILE_NAME = "EXTRA_FILE_NAME"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        /**
         * Both strings go into the arguments Bundle, and an empty message selects the default
         * prompt.
         */
        fun getInstance(fileName: String, message: String): InputPasswordDialog {
            return InputPasswordDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_FILE_NAME, fileName)
                    putString(EXTRA_MESSAGE, message)
                }
            }
        }
    }
}
