/*
 * Shows the pages of a PDF as a three-column grid of rendered bitmaps. The user can add a blank
 * page, delete, rotate, drag to reorder and edit pages. Each change is applied by
 * pdfFileRepository to the working file at pdfPathCopied, and the result is then shown in
 * fileAdapter, either by a full reload through load or by patching the adapter directly.
 * infoSelected holds the selected page and drives the delete and rotate buttons, and isEdited
 * decides whether leaving the screen reports RESULT_OK. DONE copies the working file into the
 * edited-files folder, rescans it and opens the completion screen.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.databinding.ActivityPdfOrganizePageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getFileIfExist
import vn.bellevik.pdffill.pdfsign.features.ui.ext.RecyclerRowMoveCallback
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.toAddPage
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor.HelpDialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor.PdfEditorActivity
import vn.bellevik.pdffill.pdfsign.google.ad_2025.CacheAd
import vn.talrolor.common_lib.extension.GridSpacingItemDecoration
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.postDelay
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.startActivityForResult
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.listener.Fun2Callback
import vn.talrolor.common_lib.listener.Fun3Callback
import vn.talrolor.common_lib.utils.ToastUtil

class OrganizePageActivity : BaseActivity() {
    data class DataEdit(
        var positionPage: Int,
        var content: String,
        var canEdit: Boolean,
    )

    companion object {
        private const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"
        private const val EXTRA_PASSWORD = "EXTRA_PASSWORD"
        /**
         * Both extras are read lazily below, and a missing extra becomes an empty string through
         * orEmpty.
         */
        fun createIntent(
            context: Context,
            pdfPath: String,
            password: String,
        ): Intent {
            return Intent(context, OrganizePageActivity::class.java).apply {
                putExtra(EXTRA_PDF_PATH, pdfPath)
                putExtra(EXTRA_PASSWORD, password)
            }
        }

        private const val DEGREES_ROTATE = 90
    }

    private lateinit var binding: ActivityPdfOrganizePageBinding
    /**
     * Created on first access; initView attaches it to the grid and to the drag helper.
     */
    internal val fileAdapter: PdfAdapter by lazy(OrganizePageActivityFileAdapterClosure2)
    private val pdfPath: String by lazy { intent.getStringExtra(EXTRA_PDF_PATH).orEmpty() }
    /**
     * Path of the working file that every repository call reads and edits. onCreate starts it at
     * pdfPath, each load replaces it with the path returned by copyFileAndRemovePass, and the
     * editor result can also replace it. pdfPath itself is still read by checkFileNameSave to
     * build the saved name.
     */
    private var pdfPathCopied: String = ""
    private val password: String by lazy { intent.getStringExtra(EXTRA_PASSWORD).orEmpty() }
    /**
     * Null means no page is selected. Only updateControl writes it, and it never stores a negative
     * position.
     */
    private var infoSelected: Pair<Int, Boolean>? = null // position page, canEdit
    /**
     * Set after an add, remove, rotate or reorder succeeds; onBackPressed reads it.
     */
    private var isEdited = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfOrganizePageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be set before load, because load copies from pdfPathCopied.
        pdfPathCopied = pdfPath
        initView()
        setupListener()
        loadNativeAds()
        load(PdfInfoAction.ALL)
    }

    private fun loadNativeAds() {
        binding.myAdView.showAd("YOUR_NATIVE_AD_UNIT_ID", CacheAd.SCREEN.ACTION)
    }

    private val openCMAEditorActivity =
        startActivityForResult({ intent ->
            pdfPathCopied = intent?.getStringExtra("EXTRA_PATH").orEmpty()
            load(PdfInfoAction.ALL)
        }, OrganizePageActivityOpenCMAEditorActivityClosure2)

    private val openEditPageActivity =
        startActivityForResult({ intent ->
            val content = intent?.getStringExtra("EXTRA_CONTENT").orEmpty()
            // -1 when the extra or the intent is missing; load then skips scrolling.
            val positionPage = intent?.getIntExtra("EXTRA_POS", -1) ?: -1
            // The adapter keeps the new content first; the reload with EDIT_PAGE then rebuilds the
            // items from freshly rendered bitmaps.
            fileAdapter.editNewPage(positionPage, content)
            load(PdfInfoAction.EDIT_PAGE, positionPage)
        }, OrganizePageActivityOpenEditPageActivityClosure2
        )


    private fun initView() {
        binding.toolBar.btnSave.text = "DONE"
        binding.toolBar.btnSave.visible()
        binding.toolBar.btnGuide.visible()
        val spacing = resources.getDimensionPixelSize(R.dimen.space_16dp)
        val itemDecoration =
            GridSpacingItemDecoration.newBuilder().verticalSpacing(spacing)
                .horizontalSpacing(spacing).includeEdge(true).build()
        // Three pages per row.
        val layoutManager = GridLayoutManager(this, 3)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = fileAdapter
            // No change animations, since each load clears and re-adds every item.
            itemAnimator = null
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }
        // Drag-to-reorder goes through RecyclerRowMoveCallback on the adapter. After a move the
        // adapter calls onMoveSuccessForPreviewScreen, which posts work 100 ms later.
        val mDragListener = RecyclerRowMoveCallback(fileAdapter)
        val touchHelper = ItemTouchHelper(mDragListener)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        fileAdapter.onMoveSuccessForPreviewScreen = {
            Timber.e("AAAAAA onMoveSuccessForPreviewScreen")
            this.postDelay(100, OrganizePageActivityInitViewClosure2x1x1(this))
        }
    }

    /**
     * Pipeline: copy the working file without its password, store the returned path, render every
     * page to a bitmap, map the bitmaps to view types, then replace all adapter items on the main
     * thread. positionPage is 1-based, so page 3 scrolls to index 2. doAfterTerminate hides the
     * loading state on both success and error. updateControl(-1, false) always clears the
     * selection, because a stored position is never -1.
     */
    private fun load(
        action: PdfInfoAction,
        positionPage: Int = -1
    ) {
        binding.containerState.showLoading()

        compositeDisposable.add(
            pdfFileRepository.copyFileAndRemovePass(pdfPathCopied, password).flatMap {
                // Later steps, and every later edit, use this unlocked copy.
                pdfPathCopied = it
                pdfFileRepository.getBitmapsFromPdfPathWithPassword(it, password)
            }.map(OrganizePageActivityLoadClosure2(action, this))
                .observeOn(AndroidSchedulers.mainThread()).doAfterTerminate {
                binding.containerState.showContent()
            }.subscribe({
                fileAdapter.clearItems()
                fileAdapter.addItemsForAddPage(it, action)
                if (positionPage != -1) {
                        scrollToPos(positionPage - 1)
                }
                updateControl(-1, false)
            }, OrganizePageActivityLoadClosure5)
        )
    }

    private fun setupListener() {
        binding.toolBar.title.text = getString(R.string.edit)
        // The click subscriptions live in compositeDisposable, so they are disposed together with
        // the other work.
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { onBackPressed() },
            binding.toolBar.btnSave.click { saveNewFileToEditorBeforeCompleted() },
            binding.btnAddNewPage.click { addBlankPage() },
            binding.btnPageDelete.click {
                // Delete, edit and rotate do nothing while no page is selected.
                this.infoSelected?.let {
                    showConfirmRemoveDialog(it.first)
                }
            },
            binding.btnPageEdit.click {
                infoSelected?.let {
                    // Passes the selected position, the adapter's content for that page and the
                    // stored canEdit flag.
                    onEditPage(it.first, fileAdapter.getContentSelected(it.first), it.second)
                }
            },
            binding.toolBar.btnGuide.click {
                showGuide()
            },
            binding.btnRotate.click {
                infoSelected?.let {
                    onRotatePage(it.first)
                }
            }


        )
    }

    private fun showGuide() {
        supportFragmentManager.showOnce("HelpDialog") {
            HelpDialog.newInstance(
                "Organize Pages",
                getString(R.string.txt_guide_organize_pages)
            )
        }
    }

    /**
     * The copy runs on the io scheduler. Kotlin's copyTo does not overwrite, so an existing target
     * fails the chain. The rescan callback receives the emitter and the copied file and supplies
     * the string that is passed to the completion screen. Any failure ends in the generic toast.
     */
    private fun saveNewFileToEditorBeforeCompleted() {
        compositeDisposable.add(
            Single.fromCallable { File(pdfPathCopied).copyTo(checkFileNameSave()) }
                .flatMap {
                    Single.create<String> { emitter ->
                        this@OrganizePageActivity.rescanPath(
                            it.absolutePath,
                            OrganizePageActivitySaveNewFileToEditorBeforeCompletedClosure2x1x1(emitter, it)
                        )
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    openCompleteScreen(PdfInfoAction.PDF_EDITOR, it)
                }, {
                    ToastUtil.showToast(this, "An unknown error. Please try again")
                })
        )
    }

    /**
     * The target name is the original name with "_Edited" added and the same extension:
     * "report.pdf" gives "report_Edited" and "pdf", resolved by getFileIfExist inside
     * PDF_EDITOR_PATH_EDITED. The folder is created when missing.
     */
    private fun checkFileNameSave(): File {
        val folderSave = File(Constants.PDF_EDITOR_PATH_EDITED).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val fileOriginal = File(pdfPath)
        val nameNew = fileOriginal.nameWithoutExtension + "_Edited"
        val extension = fileOriginal.extension
        return getFileIfExist(
            folderSave.absolutePath,
            nameNew,
            extension
        )
    }

    /**
     * The repository adds the page to the working file. The grid is then extended by
     * addBlankPageFake rather than by a full re-render.
     */
    private fun addBlankPage() {
        binding.containerState.showLoading()
        compositeDisposable.add(
            pdfFileRepository.addBlankPage(pdfPathCopied, password)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.containerState.showContent() }
                .subscribe({
                    addBlankPageFake()
                }, { error ->
                    ToastUtil.showToast(this, error.message.orEmpty())
                    Timber.e(error)
                })
        )
    }

    private fun addBlankPageFake() {
        // The three callbacks match those wired in convertToPdfType: edit the page, confirm its
        // deletion, and select it.
        fileAdapter.addNewPage(Fun3Callback { pos, content, canEdit ->
            onEditPage(pos, content, canEdit)
        }, Fun2Callback { pos, _ ->
            showConfirmRemoveDialog(pos)
        }, Fun3Callback { pos, _, canEdit ->
            fileAdapter.onPageSelected(pos)
            updateControl(pos, canEdit)
        })
        isEdited = true
        // itemCount - 1 is the index of the page just added at the end.
        scrollToPos(fileAdapter.itemCount - 1)

    }

    /**
     * Tapping the selected page again clears the selection. From (2, true), a call with 2 gives
     * null; a call with 5, true gives (5, true); a negative position gives null. Only the delete
     * and rotate buttons follow the selection here.
     */
    private fun updateControl(positionPage: Int, canEdit: Boolean) {
        this.infoSelected = if (this.infoSelected?.first == positionPage) {
            null
        } else {
            if (positionPage >= 0) {
                positionPage to canEdit
            } else {
                null
            }
        }
        binding.btnPageDelete.isEnabled = this.infoSelected != null
        binding.btnRotate.isEnabled = this.infoSelected != null
    }

    private fun scrollToPos(pos: Int) {
        // Posted so that the scroll runs after the adapter change reaches the RecyclerView.
        binding.recyclerView.post {
            binding.recyclerView.scrollToPosition(pos)
        }
    }


    private fun updateUIWhenRemoveSuccess() {
        binding.toolBar.btnBack.visibility = View.INVISIBLE
        binding.toolBar.btnSave.isEnabled = true
    }

    /**
     * Turns rendered bitmaps into grid items through toAddPage, merging in the adapter's edited
     * data list. It also wires each item's edit, delete-confirmation and selection callbacks.
     */
    internal fun convertToPdfType(pdfFiles: List<Bitmap>): List<PdfViewType> {
        return pdfFiles.toAddPage(fileAdapter.getListDataEdited(), Fun3Callback { pos, content, canEdit ->
            onEditPage(pos, content, canEdit)
        }, Fun2Callback { pos, _ ->
            showConfirmRemoveDialog(pos)
        }, Fun3Callback { pos, _, canEdit ->
            fileAdapter.onPageSelected(pos)
            updateControl(pos, canEdit)
        })
    }

    /**
     * showOnce uses the "ConfirmDeleteDialog" tag; the dialog object receives the page number and
     * this activity.
     */
    private fun showConfirmRemoveDialog(pageNumber: Int) {
        supportFragmentManager.showOnce(
            "ConfirmDeleteDialog",
            OrganizePageActivityShowConfirmRemoveDialogClosure(pageNumber, this)
        )
    }

    /**
     * After the repository removes the page from the working file, the adapter drops the item and
     * records its edit data. The selection is cleared, and a task is posted 100 ms later.
     */
    internal fun removePage(positionPage: Int) {
        binding.containerState.showLoading()
        compositeDisposable.add(
            pdfFileRepository.removePage(pdfPathCopied, positionPage)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.containerState.showContent() }
                .subscribe({
                    fileAdapter.removePage(positionPage)
                    fileAdapter.addDataToListDataEdit()
                    this.postDelay(100, OrganizePageActivityRemovePageClosure2x1(this))
                    isEdited = true
                    updateControl(-1, false)
                }, OrganizePageActivityRemovePageClosure3)
        )
    }

    /**
     * Each tap rotates the page in the file by DEGREES_ROTATE (90). The adapter call gets only the
     * angle, not the position.
     */
    private fun onRotatePage(positionPage: Int) {
        binding.containerState.showLoading()
        compositeDisposable.add(
            pdfFileRepository.rotatePage(pdfPathCopied, positionPage, DEGREES_ROTATE)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.containerState.showContent() }
                .subscribe({
                    fileAdapter.rotatePage(DEGREES_ROTATE.toFloat())
                    isEdited = true
                }, OrganizePageActivityOnRotatePageClosure3)
        )
    }

    /**
     * Applies the adapter's recorded swaps to the working file in place. The swap list is then
     * reset and the edit data recorded before the REORDER reload, so the next drag starts from an
     * empty list. Unlike the other edits, this method shows no loading state.
     */
    internal fun sortPage() {
        Timber.e("AAAAAA1 = ${fileAdapter.getListDataEdited().filter { it.canEdit }.joinToString(", ")}")
        compositeDisposable.add(
            pdfFileRepository.reorderPagesPDFWithSamePath(
                pdfPathCopied,
                fileAdapter.getListPosSwapForAddPage()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                fileAdapter.resetListPosSwap()
                fileAdapter.addDataToListDataEdit()

                load(PdfInfoAction.REORDER)
                isEdited = true
            }, OrganizePageActivitySortPageClosure3)
        )
    }

    /**
     * Pages with canEdit open EditPageActivity with their content and the page count, and the
     * result returns through openEditPageActivity. Other pages are split out and opened in the PDF
     * editor.
     */
    private fun onEditPage(positionPage: Int, content: String, canEdit: Boolean) {
        if (canEdit) {
            openEditPageActivity.launch(
                EditPageActivity.createIntent(
                    this,
                    positionPage,
                    pdfPathCopied,
                    content,
                    password,
                    fileAdapter.getItemSize()
                )
            )
        } else {
            handleEditOnePage(positionPage)
        }
    }

    private fun handleEditOnePage(positionPage: Int) {
        compositeDisposable.add(
            pdfFileRepository.splitPdfForEdit(pdfPathCopied, password, listOf(positionPage - 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result comes back through openCMAEditorActivity, which swaps in the
                    // returned working path and reloads.
                    openCMAEditorActivity.launch(
                        PdfEditorActivity.createIntentForEditOnePage(
                            this,
                            it,
                            true,
                            positionPage,
                            password,
                            fileAdapter.itemCount,
                            pdfPathCopied
                        )
                    )
                }, {
                    ToastUtil.showToast(this, "This page can't edit")
                })
        )

    }

    private fun handleResultData() {
        // An empty Intent with RESULT_OK tells the caller that the file changed.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onBackPressed() {
        // Without edits, back falls through to the default behaviour, which leaves the caller's
        // result unset.
        if (isEdited) {
            handleResultData()
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
