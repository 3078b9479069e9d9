/*
 * Asks for a page to jump to. getInstance stores the page count, setupView shows the range as a
 * hint over a number field, and OK accepts only a value in range before passing it to the listener
 * and dismissing.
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
import vn.talrolor.common_lib.databinding.DialogJumpToPageBinding
import vn.talrolor.common_lib.extension.click

// Asks a page number from 1 to the page count and hands it back as typed (1-based)
class JumpToPageDialog : BaseDialogFragment() {
    private var _binding: DialogJumpToPageBinding? = null
    private val binding get() = _binding!!

    private var onJumpPage: ((Int) -> Unit)? = null

    /**
     * A missing argument reads 0, and with 0 pages every entry is rejected.
     */
    private val totalPage by lazy { arguments?.getInt(EXTRA_TOTAL_PAGE) ?: 0 }

    fun setOnJumpPage(listener: (Int) -> Unit) {
        onJumpPage = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        val inflater = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogJumpToPageBinding.inflate(inflater, null, false)
        // Example: 12 pages gives the hint "1 - 12".
        binding.tilJumToPage.hint = "1 - $totalPage"
        // A plain number class accepts digits without a sign.
        binding.txtJumToPage.inputType = InputType.TYPE_CLASS_NUMBER
        binding.btnOK.text = getString(R.string.ok)
        binding.btnCancel.text = getString(R.string.cancel)
        compositeDisposable.addAll(
            binding.btnOK.click {
                // Example with 12 pages: " 7 " gives 7 and is passed on. "13" and "0" fall out of
                // range, and an empty field or a value too large for Int gives null; in each of
                // these cases the error shows and the dialog stays open.
                val page = binding.txtJumToPage.text?.toString()?.trim()?.toIntOrNull()
                if (page == null || page < 1 || page > totalPage) {
                    binding.tilJumToPage.error = "1 - $totalPage"
                    return@click
                }
                onJumpPage?.invoke(page)
                dismiss()
            },
            binding.btnCancel.click {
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
        private const val EXTRA_TOTAL_PAGE = "EXTRA_TOTAL_PAGE"

        fun getInstance(totalPage: Int): JumpToPageDialog {
            return JumpToPageDialog().apply {
                arguments = Bundle().apply { putInt(EXTRA_TOTAL_PAGE, totalPage) }
            }
        }
    }
}
