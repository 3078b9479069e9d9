/*
 * Shows every page of a PDF as a two-column grid of bitmaps, lets the user pick pages and, for
 * some actions, drag them into a new order, then either exports images or writes a reordered PDF.
 * onCreate builds the grid, wires the buttons and starts loading. load fills fileAdapter from
 * pdfFileRepository. The save button goes through callActionWithCheck to a dialog whose callback
 * runs convertPdfToImage or saveReorderPage. Both save paths read the page selection and order
 * kept in the adapter, and each RxJava chain is held in compositeDisposable while containerState
 * switches between loading and content.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import android.content.Context
import android.graphics.Bitmap

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

import java.io.File

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.SaveImageType
import vn.bellevik.pdffill.pdfsign.data.model.movePageIfNeed
import vn.bellevik.pdffill.pdfsign.databinding.ActivityPreviewBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.InputNameDialog
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.PdfToImageDialog
import vn.bellevik.pdffill.pdfsign.features.ui.ext.RecyclerRowMoveCallback
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getUnSelectedPageInPreview
import vn.bellevik.pdffill.pdfsign.features.ui.ext.isSelectAllPreview
import vn.bellevik.pdffill.pdfsign.features.ui.ext.onPreviewAllPageItemClick
import vn.bellevik.pdffill.pdfsign.features.ui.ext.selectAllPreviewFile
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor.HelpDialog
import vn.talrolor.common_lib.extension.GridSpacingItemDecoration
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.deviceHeight
import vn.talrolor.common_lib.extension.deviceWidth
import vn.talrolor.common_lib.extension.postDelay
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.utils.ToastUtil

class PreviewActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys, written by createIntent and read back by the pdfPath and
         * pdfInfoAction lazies.
         */
        private const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"
        private const val EXTRA_PDF_ACTION = "EXTRA_PDF_ACTION"

        fun createIntent(
            context: Context,
            pdfPath: String,
            pdfInfoAction: PdfInfoAction,
        ): android.content.Intent {
            return android.content.Intent(context, PreviewActivity::class.java).apply {
                putExtra(EXTRA_PDF_PATH, pdfPath)
                // The action is read back with getSerializableExtra, so it travels as a
                // Serializable extra.
                putExtra(EXTRA_PDF_ACTION, pdfInfoAction)
            }
        }
    }

    private lateinit var binding: ActivityPreviewBinding

    /**
     * Falls back to VIEW when the extra is missing or is not a PdfInfoAction; lazy so the intent
     * is read only on first use.
     */
    private val pdfInfoAction by lazy {
        (intent.getSerializableExtra(EXTRA_PDF_ACTION) as? PdfInfoAction) ?: PdfInfoAction.VIEW
    }

    private val pdfPath by lazy {
        // A missing extra becomes an empty path rather than null.
        intent.getStringExtra(EXTRA_PDF_PATH).orEmpty()
    }

    private val folderSavePath: String
        get() {
            // Computed on each access: MERGE saves to the merge folder, every other action, VIEW
            // included, to the reordered folder.
            return if (pdfInfoAction == PdfInfoAction.MERGE) {
                Constants.PDF_MERGE_PATH
            } else {
                Constants.PDF_REORDERED_PATH
            }
        }

    internal val fileAdapter: PdfAdapter by lazy {
        PdfAdapter()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must be set before initView and setupListener, which both use it; load runs last
        // so the adapter is already attached when items arrive.
        initView()
        setupListener()
        load()
        loadNativeAds()
        // The sort-pages guide is skipped only for the convert-to-image action.
        if (pdfInfoAction != PdfInfoAction.CONVERT_PDF_TO_IMAGE) {
            showGuide()
        }
    }

    private fun showGuide() {
        this@PreviewActivity.supportFragmentManager.showOnce("HelpDialog") {
            HelpDialog.newInstance(
                "Preview with Sort pages", getString(R.string.txt_guide_organize_pages)
            )
        }
    }

    private fun loadNativeAds() {
        binding.myAdView.loadAd(this, "ca-app-pub-0000000000000000/0000000000")
    }

    private fun initView() {
        // Two columns, with 16dp spacing on both axes and on the outer edges.
        val spanCount = 2
        val spacing: Int = resources.getDimensionPixelSize(R.dimen.space_16dp)
        val spacingLayoutManager =
            GridSpacingItemDecoration.newBuilder().verticalSpacing(spacing).horizontalSpacing(
                spacing
            ).includeEdge(true).build()
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, spanCount)
        binding.recyclerView.adapter = fileAdapter
        // With no item animator, the refresh after a drag redraws without change animations.
        binding.recyclerView.itemAnimator = null
        with(binding.recyclerView) {
            removeItemDecoration(spacingLayoutManager)
            addItemDecoration(spacingLayoutManager)
        }
        // Drag-to-reorder is attached only when movePageIfNeed allows it for this action;
        // otherwise the page order stays as loaded.
        if (pdfInfoAction.movePageIfNeed()) {
            val callback = RecyclerRowMoveCallback(fileAdapter)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        }
        fileAdapter.onMoveSuccessForPreviewScreen = {
            Timber.e("AAAAAA onMoveSuccessForPreviewScreen")
            // Refresh the pages shortly after a drag so their order is redrawn
            postDelay(100) {
                fileAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun load() {
        // Loading stays visible until the stream ends, whether it succeeds or fails.
        binding.containerState.showLoading()
        compositeDisposable.add(
            pdfFileRepository.getBitmapsFromPdfPath(pdfPath)
                .map {
                    // This map sits before observeOn, so building the page items runs on the
                    // repository's emitting thread, not the main thread.
                    convertToPdfType(it)
                }.observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }.subscribe({
                    // Clearing first makes a reload replace the pages instead of appending to
                    // them.
                    fileAdapter.clearItems()
                    fileAdapter.addItems(it)
                }, {
                    // A load failure is only logged; the content state is still shown, with
                    // whatever the adapter held.
                    Timber.e(it)
                })
        )
    }

    private fun setupListener() {
        binding.toolBar.title.text = getString(R.string.preview)
        // The label starts as un_select_all and is recomputed by updateTextToolbar after each
        // toggle.
        binding.toolBar.btnSelectAll.text = getString(R.string.un_select_all)
        // Each click returns a disposable, so the listeners are disposed together with the other
        // subscriptions.
        compositeDisposable.addAll(*arrayOf(binding.toolBar.btnBack.click {
            finish()
        }, binding.btnSave.click {
            callActionWithCheck()
        }, binding.toolBar.btnSelectAll.click {
            handleSelectAll()
        }))
    }

    private fun handleSelectAll() {
        // The current all-selected state is handed to selectAllPreviewFile, and the label is then
        // read again from the adapter rather than flipped locally.
        val state = fileAdapter.isSelectAllPreview()
        fileAdapter.selectAllPreviewFile(state)
        updateTextToolbar()
    }

    private fun updateTextToolbar() {
        val isSelectAll = fileAdapter.isSelectAllPreview()
        binding.toolBar.btnSelectAll.text = if (isSelectAll) {
            getString(R.string.un_select_all)
        } else {
            getString(R.string.select_all)
        }
    }

    private fun callActionWithCheck() {
        // Convert-to-image asks for a name and image type; every other action asks for an output
        // file name.
        when {
            pdfInfoAction == PdfInfoAction.CONVERT_PDF_TO_IMAGE -> {
                supportFragmentManager.showOnce("PdfToImageDialog") {
                    PdfToImageDialog.newInstance().apply {
                        onSelectSuccess = { name, saveImageType ->
                            convertPdfToImage(name, saveImageType)
                        }
                    }
                }
            }

            else -> {
                showInputNameBeforeSave()
            }
        }
    }

    internal fun convertPdfToImage(name: String, saveImageType: SaveImageType) {

        // Nothing is sent to the repository when no page is selected.
        if (!fileAdapter.isHasItemSelected()) {
            ToastUtil.showToast(this, "Please select at least 1 page")
            return
        }

        binding.containerState.showLoading()
        val unSelectedPageInPreview =
            fileAdapter.getUnSelectedPageInPreview()

        compositeDisposable.add(
            pdfFileRepository.pdfToImage(
                pdfPath,
                name,
                saveImageType,
                unSelectedPageInPreview,
                deviceWidth(),
                deviceHeight()
            ).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate {
                binding.containerState.showContent()
            }.subscribe({
                // The result path is built from PDF_TO_IMAGE_PATH and the chosen name, not from a
                // value emitted by the repository.
                openCompleteScreen(
                    PdfInfoAction.CONVERT_PDF_TO_IMAGE,
                    File(Constants.PDF_TO_IMAGE_PATH, name).absolutePath
                )
            }, {
                // An error with no message shows an empty toast.
                ToastUtil.showToast(this, it.message ?: "")
                Timber.e(it)
            })
        )
    }

    private fun showInputNameBeforeSave() {
        // The same guard as the image export: no dialog opens until at least one page is selected.
        if (!fileAdapter.isHasItemSelected()) {
            ToastUtil.showToast(this, "Please select at least 1 page")
            return
        }
        supportFragmentManager.showOnce("InputNameDialog") {
            // The dialog gets the target folder from folderSavePath and the extension "pdf", and
            // returns the full output path to onOkClick.
            InputNameDialog.newInstance(
                "SAVE",
                folderSavePath,
                "pdf",
            ).apply {
                onOkClick = { outputPath ->
                    saveReorderPage(outputPath)
                }
            }
        }
    }

    internal fun saveReorderPage(outputPath: String) {
        binding.containerState.showLoading()
        compositeDisposable.add(
            Single.fromCallable {
                // fromCallable runs notifyBeforeAction at subscription time, so the adapter is
                // updated before getCorrectListPosSwap is read for the reorder.
                fileAdapter.notifyBeforeAction()
            }.flatMap {
                pdfFileRepository.reorderPagesPDF(
                    pdfPath, fileAdapter.getCorrectListPosSwap(), outputPath
                )
            }.flatMap {
                // The path is emitted only after rescanPath calls back, so the complete screen
                // opens after the rescan finishes.
                Single.create<String> { emitter ->
                    rescanPath(it) {
                        emitter.onSuccess(it)
                    }
                }

            }.observeOn(AndroidSchedulers.mainThread()).doAfterTerminate {
                binding.containerState.showContent()
            }.subscribe({

                // Every reorder or merge save opens the complete screen with the MERGE action.
                openCompleteScreen(PdfInfoAction.MERGE, it)
            }, {
                // Failures are only logged; the loading state is still cleared by
                // doAfterTerminate.
                Timber.e(it)
            })
        )
    }

    private fun convertToPdfType(pdfFiles: List<Bitmap>): List<PdfViewType> =
        pdfFiles.toPreviewAllPage(Fun1Callback<Int> { position ->
            fileAdapter.onPreviewAllPageItemClick(position)
            updateTextToolbar()
        })

    override fun onResume() {
        super.onResume()
        // The ad view follows the activity lifecycle: it resumes and pauses with the activity and
        // is destroyed before super.onDestroy.
        binding.myAdView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.myAdView.onPause()
    }

    override fun onDestroy() {
        binding.myAdView.destroy()
        super.onDestroy()
    }
}
