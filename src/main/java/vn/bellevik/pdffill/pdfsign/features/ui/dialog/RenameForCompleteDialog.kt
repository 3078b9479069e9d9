/*
 * Shows a dialog for renaming a PdfFile that is passed in through the fragment arguments. The
 * dialog prefills the current base name and checks the typed name when the button is tapped. A
 * valid name runs FileCommand.executeRenameFile on an IO thread, then rescans both returned paths.
 * Back on the main thread it calls onRenameSuccess and dismisses, or shows the error text. Every
 * subscription lives in compositeDisposable, which onDestroy clears.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.helper.FileCommand
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.databinding.DialogRenameBinding
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.utils.ToastUtil

class RenameForCompleteDialog : DialogFragment() {

    private lateinit var binding: DialogRenameBinding
    var onRenameSuccess: ((String) -> Unit)? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read lazily so the arguments set by getInstance exist by first use. API 33 and later use the
     * typed getParcelable, older versions cast instead, and missing arguments or a wrong type give
     * PdfFile.EMPTY.
     */
    private val pdfFile: PdfFile by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ITEM_SELECTED, PdfFile::class.java)
            } else {
                args.getParcelable<Parcelable>(ITEM_SELECTED) as? PdfFile
            }
        } ?: PdfFile.EMPTY
    }

    /**
     * setupView must run here because it assigns binding, which the click handler and the rename
     * callbacks read later.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.Transparent)
            .setView(setupView())
            .create()
        return dialog
    }

    private fun setupView(): View? {
        val context = activity ?: return null
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        binding = DialogRenameBinding.inflate(inflater as LayoutInflater, null, false)
        setupListener()
        return binding.root
    }

    private fun setupListener() {
        // The field holds the name without extension, so the user edits only the base name.
        binding.edtFileName.setText(pdfFile.nameWithoutExtension())
        compositeDisposable.addAll(
            binding.btnRename.click {
                val newFileName = binding.edtFileName.text.toString().trim()
                // The text is trimmed first, so a name of only spaces counts as blank.
                when {
                    newFileName.isEmpty() -> {
                        ToastUtil.showToast(context, "New name cannot be blank")
                    }
                    newFileName == pdfFile.name -> {
                        ToastUtil.showToast(context, "New name cannot same old name")
                    }
                    else -> {
                        executeRenameFile(binding.edtFileName.text.toString().trim())
                    }
                }
            }
        )
    }

    private fun executeRenameFile(newName: String) {
        // Captured before the async work starts; if the fragment is detached, the rename is
        // skipped.
        val context: Context = this.context ?: return
        binding.progressBar.visible()
        // Hiding the button while the rename runs stops a second tap from starting a parallel
        // rename.
        binding.btnRename.gone()
        compositeDisposable.add(
            Single.fromCallable {
                FileCommand.executeRenameFile(context, pdfFile, newName)
            }.flatMap { pair ->
                // Rescan both returned paths before emitting the result
                Single.create<Pair<String, String>> { emitter ->
                    context.rescanPath(pair.first) {
                        // The nesting makes the second rescan start only from the first rescan's
                        // callback.
                        context.rescanPath(pair.second) {
                            emitter.onSuccess(pair)
                        }
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // doAfterTerminate runs after both success and error, so the button always
                    // comes back after a failed rename.
                    binding.progressBar.gone()
                    binding.btnRename.visible()
                }
                .subscribe({ pair ->
                    onRenameSuccess?.invoke(pair.first)
                    // The callback gets the first path of the returned pair.
                    dialog?.dismiss()
                }, { error ->
                    bindError(error.message.orEmpty())
                    Timber.e(error)
                })
        )
    }

    private fun bindError(errorMessage: String) {
        // An empty message hides the view, so an error with a null message shows no text.
        binding.errorMessage.visibility = if (errorMessage.isNotEmpty()) View.VISIBLE else View.GONE
        binding.errorMessage.text = errorMessage
    }

    override fun onDestroy() {
        // Disposing pending work here stops late callbacks from touching the binding after
        // destroy.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val ITEM_SELECTED = "ITEM_SELECTED"
        val TAG: String = RenameForCompleteDialog::class.java.name
        /**
         * Stores the file under ITEM_SELECTED, the key the pdfFile delegate reads.
         */
        fun getInstance(pdfFile: PdfFile): RenameForCompleteDialog {
            val dialog = RenameForCompleteDialog()
            val args = Bundle()
            args.putParcelable(ITEM_SELECTED, pdfFile)
            dialog.arguments = args
            return dialog
        }
    }
}
