/*
 * Exit-confirmation dialog fragment: onCreateDialog builds a transparent-styled AlertDialog whose
 * view comes from setupView, which inflates the binding, shows the exit ad and wires the buttons.
 * Cancel only dismisses, while the exit button runs the caller-set onTapToExit callback before
 * dismissing. The click subscriptions are collected in compositeDisposable.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.DialogConfirmExitBinding
import vn.talrolor.common_lib.extension.click

class CloseAppDialog : DialogFragment() {
    private var _binding: DialogConfirmExitBinding? = null
    /**
     * Throws if read before setupView has assigned _binding, so initView and iniAction must run
     * only after that assignment.
     */
    private val binding get() = _binding!!

    /**
     * Set by the host before showing the dialog; if left null, the exit button only dismisses.
     */
    var onTapToExit: (() -> Unit)? = null

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
            .also { it.setView(setupView()) }
        return builder.create()
    }

    private fun setupView(): View? {
        activity?.let { fragmentActivity ->
            val layoutInflater =
                fragmentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            _binding = DialogConfirmExitBinding.inflate(layoutInflater, null, false)
            initView()
            iniAction()

            return binding.root
        }
        // Reached when the fragment has no activity, in which case no binding is created and the
        // buttons stay unwired.
        return null
    }

    private fun iniAction() {
        compositeDisposable.addAll(
            binding.btnCancel.click {
                dismiss()
            },
            binding.btnTapToExit.click {
                onTapToExit?.invoke()
                dismiss()
            }
        )
    }

    private fun initView() {
        binding.myAdView.showAdExit()
    }

    companion object {
        const val TAG = "ConfirmExitDialog"
        fun newInstance(): CloseAppDialog = CloseAppDialog()
    }
}
