/*
 * Shows each page of a PDF as a selectable thumbnail in a two-column grid and writes the selected
 * pages to a new file. On creation, the intent's path goes through checkPasswordBeforeLoad. The
 * path that callback yields is stored and then loaded, either from the application's cached
 * thumbnails or by rendering the file. Page clicks update the adapter selection and refresh the
 * toolbar and button labels. Saving asks for a name, splits the stored path using the selected
 * pages, waits for a media rescan of the outputs, then opens the completion screen with the first
 * output.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.PdfApplication
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.databinding.ActivityPdfSplitBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getSelectedPage
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getUnSelectedPage
import vn.bellevik.pdffill.pdfsign.features.ui.ext.isSelectAll
import vn.bellevik.pdffill.pdfsign.features.ui.ext.onSplitItemClick
import vn.bellevik.pdffill.pdfsign.features.ui.ext.selectAllSplitFile
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.toSplitPages
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.dialog.InputNewNameSplitDialog
import vn.talrolor.common_lib.extension.GridSpacingItemDecoration
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.rescanPaths
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.utils.ToastUtil

class PdfSplitActivity : BaseActivity() {
    private lateinit var binding: ActivityPdfSplitBinding

    private val fileAdapter by lazy {
        PdfAdapter()
    }

    /**
     * A missing extra becomes an empty string rather than null.
     */
    private val pdfPath by lazy { intent.getStringExtra(EXTRA_PDF_PATH) ?: "" }

    /**
     * Assigned only inside the checkPasswordBeforeLoad callback and read by handleSplitPdfFile, so
     * it stays empty until that callback runs.
     */
    private var pdfPathWithoutPass: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfSplitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        // The path handed to the callback, not the raw intent path, is both kept for splitting and
        // used to load thumbnails.
        checkPasswordBeforeLoad(pdfPath) {
            pdfPathWithoutPass = it
            load(it)
        }
        loadNativeAds()
    }

    private fun loadNativeAds() {
        binding.myAdView.showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }


    private fun setupListener() {
        binding.toolbar.title.text = getString(R.string.split_pdf)
        // All three click subscriptions are held in compositeDisposable together with the load and
        // split streams.
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { finish() },
            binding.btnSaveAndShare.click { showInputNameDialog() },
            binding.toolbar.btnSelectAll.click { handleSelectAll() },
        )
    }

    /**
     * The current all-selected state is passed to selectAllSplitFile, then both labels are
     * recomputed from the adapter's new state.
     */
    private fun handleSelectAll() {
        val isSelectAll = fileAdapter.isSelectAll()
        fileAdapter.selectAllSplitFile(isSelectAll)
        updateTextToolbar()
        updateTextButton()
    }

    private fun updateTextToolbar() {
        val isSelectAll = fileAdapter.isSelectAll()
        // The label offers un-select only when every page is already selected.
        binding.toolbar.btnSelectAll.text =
            if (isSelectAll) getString(R.string.un_select_all) else getString(R.string.select_all)
    }

    private fun initView() {
        val spacing = resources.getDimensionPixelSize(R.dimen.space_16dp)
        val mItemDecoration = GridSpacingItemDecoration.newBuilder()
            .verticalSpacing(spacing)
            .horizontalSpacing(spacing)
            .includeEdge(true).build()
        // Two columns; includeEdge also applies the 16dp spacing along the outer edges of the
        // grid.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = fileAdapter
            // With no item animator, selection changes redraw items without change animations.
            itemAnimator = null
            removeItemDecoration(mItemDecoration)
            addItemDecoration(mItemDecoration)
        }
    }

    private fun load(path: String) {
        binding.containerState.showLoading()
        // Reuse already rendered thumbnails when available, otherwise render the pages from the file
        val getPdf = if (PdfApplication.listThumbnailPdf.isNotEmpty()) {
            Single.fromCallable { PdfApplication.listThumbnailPdf }
        } else pdfFileRepository.getBitmapsFromPdfPath(path)

        // Bitmaps become view items before the switch to the main thread; doAfterTerminate hides
        // the loading state after success and after error alike.
        compositeDisposable.add(
            getPdf
                .map(::convertToPdfType)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }
                .subscribe(
                    {
                        // Clearing first makes a reload replace the pages instead of appending to
                        // them.
                        fileAdapter.clearItems()
                        fileAdapter.addItems(it)
                    }, Timber::e
                )
        )
    }

    private fun convertToPdfType(pdfFiles: List<Bitmap>): List<PdfViewType> {
        // Each page item gets the same callback, which updates the adapter selection before the
        // labels so they read the new counts.
        return pdfFiles.toSplitPages(Fun1Callback {
            fileAdapter.onSplitItemClick(it)
            updateTextButton()
            updateTextToolbar()
        })
    }

    private fun updateTextButton() {
        // With 3 pages selected and 7 unselected, this renders the split text followed by "(3 -
        // 7)".
        binding.btnSaveAndShare.text = String.format(
            "%s (%d - %d)",
            getString(R.string.split),
            fileAdapter.getSelectedPage().size,
            fileAdapter.getUnSelectedPage().size
        )
    }

    private fun showInputNameDialog() {
        val selectCount = fileAdapter.getSelectedPage().size
        // Selecting every page is refused because the output would equal the input; for a 10-page
        // file, 9 selected proceeds but 10 shows the toast.
        when {
            selectCount == 0 -> ToastUtil.showToast(this, "No page selected")
            selectCount == fileAdapter.itemCount -> ToastUtil.showToast(this, "Same file. Please unselect a page")
            else -> {
                // The tag keeps a second dialog from opening, and the name the user enters is
                // passed straight to the split.
                supportFragmentManager.showOnce("InputNewNameDialog") {
                    InputNewNameSplitDialog.getInstance(InputNewNameSplitDialog.InputNameType.SPLIT)
                        .apply { onInputListener = { handleSplitPdfFile(it) } }
                }
            }
        }
    }

    private fun handleSplitPdfFile(fileName: String) {
        compositeDisposable.add(
            pdfFileRepository.splitPdfWithSelection(
                pdfPathWithoutPass,
                fileName,
                fileAdapter.getSelectedPage()
            ).flatMap { outputFiles ->
                Single.create<List<String>> {
                    // A non-empty result is emitted only after the media rescan completes; an
                    // empty result becomes an error that Timber::e logs.
                    if (outputFiles.isNotEmpty()) {
                        rescanPaths(outputFiles) {
                            it.onSuccess(outputFiles)
                        }
                    } else {
                        it.onError(Throwable("Split pdf fail"))
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Only the first output path reaches the completion screen; the fallback
                        // is not reached here, because an empty list already failed.
                        openCompleteScreen(PdfInfoAction.SPLIT, it.firstOrNull() ?: "")
                        ToastUtil.showToast(this, "Split success")
                    }, Timber::e
                )
        )
    }

    companion object {
        private const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"
        /**
         * The path put here is what pdfPath reads back in the launched activity.
         */
        fun createIntent(context: Context, pdfPath: String) =
            Intent(context, PdfSplitActivity::class.java).apply {
                putExtra(EXTRA_PDF_PATH, pdfPath)
            }
    }
}
