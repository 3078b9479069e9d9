/*
 * A dialog that renames a PdfFile on disk to a name typed by the user. The rename button checks
 * the trimmed name, then the UI overload of executeRenameFile shows progress and runs the
 * file-level overload on an IO thread. It then rescans both paths, removes favorites stored under
 * the old path and reports back on the main thread through the three callback properties.
 * AppPreference records the last renamed path and time, so the same path cannot be renamed again
 * within 10 seconds. Instances come from getInstance, which puts the file into the arguments that
 * pdfFile reads.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.annotation.SuppressLint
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
import java.io.File
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.repository.FileRepository
import vn.talrolor.common_lib.databinding.DialogRenameBinding
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.RenameData
import vn.talrolor.common_lib.utils.ToastUtil

class RenameDialog : DialogFragment() {

    // region Binding & View
    private lateinit var binding: DialogRenameBinding
    // endregion

    // region Objects
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once, on first use, from the ITEM_SELECTED argument; a missing or wrongly typed
     * argument gives PdfFile.EMPTY instead of null. Android 13 and above use the typed
     * getParcelable overload, older versions cast the result.
     */
    private val pdfFile : PdfFile by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ITEM_SELECTED, PdfFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ITEM_SELECTED) as? PdfFile
            }}.run { this ?: PdfFile.EMPTY }
    }

    private val fileRepository by inject<FileRepository>()
    // endregion

    // region Variables
    var onRenameProcessing: ((Boolean) -> Unit)? = null
    /**
     * Receives the trimmed name as typed, without the extension that the rename adds for files.
     */
    var onNewNameCallback: ((String) -> Unit)? = null
    /**
     * Called before onNewNameCallback, and only when the whole chain succeeds.
     */
    var onRenameSuccess: (() -> Unit)? = null
    // endregion

    // region Init Data
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    /**
     * Returns null when the fragment has no activity; binding then stays uninitialized and no
     * listener is set.
     */
    private fun setupView(): View? {
        val activContext = this.activity ?: return null
        binding = DialogRenameBinding.inflate(
            activContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            null,
            false
        )
        initData()
        setupListener()
        return binding.root
    }

    private fun initData() {
        context?.run {

        }
    }

    // endregion

    // region Setup Listeners
    private fun setupListener() {
        binding.btnRename.click {
            val newName = binding.edtFileName.text.toString().trim()
            if (newName.isEmpty()) {
                ToastUtil.showToast(context,"New name cannot be blank")
            } else if (newName == pdfFile.name) {
                ToastUtil.showToast(context,"New name cannot same old name")
            } else executeRenameFile(binding.edtFileName.text.toString().trim())
        }

    }
    // endregion

    // region Functions
    private fun executeRenameFile(
        newName: String
    ) {
        val activContext = context ?: return
        // False marks the start of the work; doAfterTerminate sends true when it ends, on success
        // or error.
        onRenameProcessing?.invoke(false)
        // show progress
        binding.progressBar.visible()
        binding.btnRename.gone()
        // The callable returns (newPath, oldPath). The inner Single emits only after the second
        // rescan callback fires, so the favorites of the old path are removed only once both paths
        // are rescanned.
        compositeDisposable.add(
            Single.fromCallable { executeRenameFile(activContext, pdfFile, newName) }
                .flatMap { pair ->
                    Single.create<Pair<String, String>> { emitter ->
                        activContext.rescanPath(pair.first) {
                            activContext.rescanPath(pair.second) {
                                emitter.onSuccess(pair)
                            }
                        }
                    }
                }
                .flatMap {
                    fileRepository.deleteAllFavorite(listOf(pdfFile.path))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.progressBar.gone()
                    binding.btnRename.visible()
                    onRenameProcessing?.invoke(true)
                }
                .subscribe({
                    Timber.e("AAA rename success")
                    onRenameSuccess?.invoke()
                    onNewNameCallback?.invoke(newName)
                    // The dialog closes only on success; on error it stays open and shows the
                    // message.
                    dialog?.dismiss()
                }) {
                    bindError(it.message ?: "")
                    Timber.e("AAA rename error ${it.message ?: ""}")
                    Timber.e(it)
                }
        )
    }

    private fun executeRenameFile(
        context: Context,
        file: PdfFile,
        newName: String
    ): Pair<String, String> {
        // Every failure, including the checks below, is rethrown as a RuntimeException that keeps
        // only the message, which bindError shows.
        try {
            val preference = AppPreference(context)
            // only rename the first time in 10 seconds
            val renameDataSaved = preference.getRenameData()

            // The saved path is the new path of the last rename. If /d/b.pdf was just created by a
            // rename at time t, renaming /d/b.pdf again before t + 10000 ms fails here.
            if (renameDataSaved.lastPath == file.path &&
                renameDataSaved.updateAt + 10 * 1000 > System.currentTimeMillis()
            ) {
                throw RuntimeException("Please try again after 10 seconds")
            }
            file.correctForDeletePath() // fix path
            val oldFile = file.toFile()

            // A file without a parent directory is treated as writable.
            val checkPermission = oldFile.parentFile?.canWrite() ?: true
            if (!checkPermission) {
                throw RuntimeException("This file cannot rename")
            }

            val path = String.format("%s/%s", oldFile.parent, newName)
            // Example: /d/a.pdf with name "b" gives /d/b.pdf; a directory gets /d/b with no
            // extension.
            val newPath = if (!oldFile.isDirectory) "$path.${oldFile.extension}" else path

            val newFilePath = File(newPath)
            if (newFilePath.exists()) {
                throw RuntimeException("This name already exists")
            }
            // update last modified
            oldFile.setLastModified(System.currentTimeMillis())
            // execute rename
            val result = oldFile.renameTo(newFilePath)
            if (!result) {
                throw RuntimeException("This file cannot rename")
            }

            val currentTime = System.currentTimeMillis()

            // Saved only after renameTo succeeds, so a failed attempt does not start the 10 second
            // block.
            preference.saveRenameData(RenameData(newFilePath.absolutePath, currentTime))

            // First is the new path and second the old one; they are rescanned in that order.
            return Pair(newFilePath.absolutePath,oldFile.absolutePath)
        } catch (exception: Exception) {
            throw RuntimeException(exception.message)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindError(errorMessage: String) {
        val length = errorMessage.length
        // An empty message, such as from an exception whose message was null, hides the label.
        binding.errorMessage.visibility = if (length > 0) View.VISIBLE else View.GONE
        binding.errorMessage.text = errorMessage
    }
    // endregion

    override fun onDestroy() {
        // Disposes any running subscription, so no callback touches the views after the fragment
        // is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        val TAG: String = RenameDialog::class.java.name
        const val ITEM_SELECTED = "ITEM_SELECTED"

        /**
         * The bundle key must match the one pdfFile reads.
         */
        fun getInstance(file: PdfFile): RenameDialog {
            return RenameDialog().apply {
                arguments = Bundle().apply {
                    this.putParcelable(ITEM_SELECTED, file)
                }
            }
        }
    }
}
