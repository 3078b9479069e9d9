/*
 * Shows the PDF files chosen for merging, lets the user reorder them by dragging or remove them,
 * and merges them into a temporary PDF that opens in a preview screen. onCreate builds the list
 * and listeners, then load() reads the selected files from fileRepository and fills the adapter. A
 * finished drag reports the adapter's list to onRowMoved, which rewrites the stored rows. Row
 * removal runs through the callback built in convertToPdfType. Every Rx subscription is added to
 * compositeDisposable from BaseActivity.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_merge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.Screen
import vn.bellevik.pdffill.pdfsign.databinding.ActivityMergeBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.ext.RecyclerRowMoveCallback
import vn.bellevik.pdffill.pdfsign.features.ui.ext.onRemoveItemMergeFile
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.PreviewActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.toMergePdfList
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor.HelpDialog
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.startActivityForResult
import vn.talrolor.common_lib.listener.Fun2Callback
import vn.talrolor.common_lib.utils.ToastUtil

class MergeActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MergeActivity::class.java)
        }
    }

    private lateinit var binding: ActivityMergeBinding
    private val fileAdapter: PdfAdapter by lazy { PdfAdapter() }

    /**
     * The launcher is created as a field so it exists before the activity starts; its first lambda
     * reloads the list through load().
     */
    private val openInternalStorage: ActivityResultLauncher<Intent> =
        startActivityForResult({ load() }, {})

    private fun getScreen() = Screen.MERGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMergeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        load()
        loadNativeAds()
        showGuide()
    }

    /**
     * The dialog is identified by the tag "HelpDialog" in the fragment manager, and this runs both
     * at startup and from the toolbar guide button.
     */
    private fun showGuide() {
        supportFragmentManager.showOnce("HelpDialog") {
            HelpDialog.newInstance(
                "Merge Files",
                getString(R.string.txt_guide_organize_pages)
            )
        }
    }

    private fun loadNativeAds() {
        binding.myAdView.showAdMerge()
    }

    private fun initView() {
        binding.toolBar.title.text = getString(R.string.merge_files)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = fileAdapter

        // The touch helper gets its drag handling from RecyclerRowMoveCallback, which wraps the
        // same adapter the RecyclerView displays.
        val callback = RecyclerRowMoveCallback(fileAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        fileAdapter.onMoveSuccessForMergeScreen = {
            onRowMoved(it)
        }
    }

    /**
     * The insert starts only after the delete Single succeeds, so a failed delete skips the insert
     * and is only logged. There is no subscribeOn here, so the work runs on whatever scheduler the
     * repository's Singles use.
     */
    private fun onRowMoved(pdfFiles: List<PdfFile>) {
        compositeDisposable.add(
            fileRepository.deleteFiles(pdfFiles)
                .flatMap {
                    fileRepository.insertFiles(pdfFiles)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.e("AAAA update database when moved success")
                    },
                    {
                        Timber.e(it)
                    })
        )
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                finish()
            },
            binding.btnAddFile.click {
            },
            binding.mergeFile.click { mergeFile() },
            binding.toolBar.btnGuide.click {
                showGuide()
            }
        )
    }

    /**
     * The check uses the adapter's item count: one item shows the toast, while two or more go on
     * to merge. The input files are not passed from the adapter; only the output path is given to
     * mergePdfItext.
     */
    private fun mergeFile() {
        if (fileAdapter.itemCount <= 1) {
            ToastUtil.showToast(this, "Please select at least 2 pdf files")
            return
        }
        compositeDisposable.add(
            Single.fromCallable {
                // The folder is created under internal storage on the io thread, and the path is
                // handed to the next step.
                val file = File(filesDir, "CMA_Temporary/Temp_Merge")
                if (!file.exists()) {
                    file.mkdirs()
                }
                file.absolutePath
            }
                .flatMap {
                    // The millisecond timestamp gives each merge its own output file name.
                    pdfFileRepository.mergePdfItext("${it}/temp_pdf_${System.currentTimeMillis()}.pdf")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The value emitted by mergePdfItext is handed to PreviewActivity together
                    // with the MERGE action.
                    startActivity(
                        PreviewActivity.createIntent(
                            this,
                            it,
                            PdfInfoAction.MERGE,
                        )
                    )
                }, {
                    ToastUtil.showToast(this, "Merge fail!")
                    Timber.e(it)
                })
        )
    }

    /**
     * The adapter is cleared before the new items are added, so reloading replaces the rows
     * instead of appending duplicates.
     */
    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllFileSelected()
                .map { it.convertToPdfType() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateButtonMerge(it.size)
                    fileAdapter.clearItems()
                    fileAdapter.addItems(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun updateButtonMerge(count: Int) {
        // The "%s(%d)" format puts the count in parentheses after the label, so three files show
        // the label followed by "(3)".
        binding.mergeFile.text =
            String.format("%s(%d)", getString(R.string.merge), count)
    }

    /**
     * Each row's remove callback removes that file from the adapter and toggles its stored
     * selection through insertOrDelete. It then sends the MERGE update event and recounts from the
     * adapter's new item count.
     */
    private fun List<PdfFile>.convertToPdfType(): List<PdfViewType> {
        return toMergePdfList(
            Fun2Callback { position, pdfFile ->
                fileAdapter.onRemoveItemMergeFile(pdfFile)
                insertOrDelete(pdfFile) { sendEventUpdateWhenSelectFile(Screen.MERGE) }
                updateButtonMerge(fileAdapter.itemCount)
            },
        )
    }
}
