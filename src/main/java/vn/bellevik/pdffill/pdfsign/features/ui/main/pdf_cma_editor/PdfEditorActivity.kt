/*
 * Hosts an HTML-based PDF editor. On create it reads paths, password, page count and page position
 * from the intent, converts the chosen PDF to HTML through pdfFileRepository, and hands the HTML
 * to a CMAEditorController bound to the web view. The controller reports which target type is
 * selected, which brings in the matching action panel, and returns the edited HTML when Save is
 * pressed. handleSave renders that HTML back to a PDF. In full mode the new file opens the
 * completion screen; in one-page mode it is merged into the source PDF, moved into the edited
 * page's slot and returned as the activity result.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.doOnLayout
import com.landeto.pdf_editor.CMAEditorController
import com.landeto.pdf_editor.converter.HtmlToPdfConvertor
import com.landeto.pdf_editor.core.MediaType
import com.landeto.pdf_editor.core.toType
import com.landeto.pdf_editor.listener.OnJsEditorStateChangedListener
import com.landeto.pdf_editor.model.StyleTextJs
import com.gallatra.android.pdf2htmlex.pdf2htmlEX
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Collections
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.databinding.ActivityPdfCmaEditorBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.talrolor.common_lib.dialog.InputPasswordDialog
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.copyToClipboardManager
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.hintViewVerticalBottom
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.extension.runViewVerticalTop
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.startActivityForResult
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.utils.ToastUtil

class PdfEditorActivity : BaseActivity() {

    /**
     * Stays null until loadData runs after a successful conversion, so toolbar actions pressed
     * earlier do nothing because every use goes through a null-safe call.
     */
    internal var cmaEditor: CMAEditorController? = null

    internal lateinit var binding: ActivityPdfCmaEditorBinding
    internal var styleCurrent: StyleTextJs? = null
    internal var colorAdapter: ColorAdapter? = null
    /**
     * All intent-backed values are read lazily on first use and fall back to false, an empty
     * string or 0 when the extra is absent, as with the plain createIntent path.
     */
    private val isEditOnePage: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_EDIT_ONE_PAGE, false)
    }
    private val finalPdfPath: String by lazy {
        intent.getStringExtra(EXTRA_PATH) ?: ""
    }
    private val editPdfPath: String by lazy {
        intent.getStringExtra(EXTRA_EDIT_PDF_PATH) ?: ""
    }
    /**
     * Number of pages in the source PDF; getListNumberPage turns it into the page order list, and
     * with 0 that list stays empty.
     */
    private val countPage: Int by lazy {
        intent.getIntExtra(EXTRA_COUNT_PAGE, 0)
    }
    /**
     * One-based slot of the edited page in the source PDF, used as positionPage - 1 when swapping
     * in sortPageForEditOnePage.
     */
    private val positionPage: Int by lazy {
        intent.getIntExtra(EXTRA_POS, 0)
    }
    /**
     * Holds page numbers 1..countPage, built once in onCreate and then grown and permuted by
     * sortPageForEditOnePage to form the reorder string.
     */
    private val listNumberPage = mutableListOf<Int>()

    private val passwordPdf: String by lazy {
        intent.getStringExtra(EXTRA_PDF_PASS) ?: ""
    }
    /**
     * Starts as the intent password in initView and is what processConvert and
     * sortPageForEditOnePage send to the repository; it is public so the password dialog listeners
     * can replace it.
     */
    var password: String = ""

    private fun loadAds() {
        binding.myAdView.loadAd(this, "ca-app-pub-0000000000000000/0000000000")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfCmaEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadAds()
        initAction()
        getListNumberPage()
        // Conversion starts last, after the views, toolbar clicks and page list are in place.
        processConvert()
    }


    private fun getListNumberPage() {
        listNumberPage.clear()
        for (i in 1..countPage) {
            listNumberPage.add(i)
        }
    }

    private fun initView() {
        password = passwordPdf
        setupToolbar()
        setupColorRecyclerView()
        // Move the action panels just below the visible area once the root has a height.
        binding.root.doOnLayout {
            // Using the root height sets each panel's top edge at the bottom edge of the root, so
            // all three panels start outside the visible area.
            val posY = it.height.toFloat()
            binding.actionContentEdit.root.y = posY
            binding.actionStyleEdit.root.y = posY
            binding.actionImageEdit.root.y = posY
        }
        showGuide()
    }

    private fun setupToolbar() {
        binding.toolbar.btnSave.visibility = View.VISIBLE
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                onBackPressed()
            },
            binding.toolbar.btnRedo.click {
                cmaEditor?.redo()
            },
            binding.toolbar.btnUndo.click {
                cmaEditor?.undo()
            },
            binding.toolbar.btnSave.click {
                // Saving is two-step: this asks the editor for its HTML, and the result comes back
                // later through onContentHTMLSave, which calls handleSave.
                cmaEditor?.getContentHTMLSave()
            },
            binding.btnProcessCancel.click {
                onBackPressed()
            },
            binding.toolbar.btnGuide.click {
                showGuide()
            },
        )
    }

    private fun showGuide() {
        supportFragmentManager.showOnce("HelpDialog") {
            HelpDialog.newInstance(
                getString(R.string.title_guide_edit),
                getString(R.string.txt_guide_edit_content),
                R.drawable.img_guide_edit
            )
        }
    }

    private fun initAction() {
        setupActionContentEdit()
        setupActionStyle()
        setupActionImageEdit()
    }

    fun processConvert() {
        binding.ctlFileProcess.visible()
        val path =
            if (isEditOnePage) editPdfPath else finalPdfPath
        // In one-page mode the separate single-page file is converted, not the full PDF, but the
        // same password is passed for both.
        compositeDisposable.add(
            pdfFileRepository.convertPdfToContentHtml(
                path,
                password,
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadData(it)
                    binding.ctlFileProcess.gone()
                }, {
                    binding.ctlFileProcess.gone()
                    Timber.e(it)
                    // Only a password error leads to a retry prompt; any other conversion error is
                    // logged and just hides the progress view.
                    if (it is pdf2htmlEX.PasswordRequiredException) {
                        showInputPassDialog()
                    }
                })
        )
    }

    private fun showInputPassDialog(message: String = getString(R.string.enter_password)) {
        supportFragmentManager.showOnce("InputPasswordDialog") {
            InputPasswordDialog.getInstance(finalPdfPath, message).apply {
                isCancelable = false
                // Both listeners get the activity; the dialog is not cancelable, so it closes only
                // through these input or cancel paths.
                setOnInputListener(PdfEditorActivityShowInputPassDialogClosure1x1x1(this@PdfEditorActivity))
                setCancelListener(PdfEditorActivityShowInputPassDialogClosure1x1x2(this@PdfEditorActivity))
            }
        }
    }

    /**
     * Each call builds a new controller over the same web view; the progress view is hidden again
     * once the DOM reports it has loaded.
     */
    private fun loadData(content: String) {
        cmaEditor = CMAEditorController(
            this,
            content,
            binding.cmaEditorWebView,
            object : OnJsEditorStateChangedListener {
                override fun onDomLoaded() {
                    cmaEditor?.load()
                    binding.ctlFileProcess.gone()
                }

                // The style is stored before the panel is shown so that a panel opening for this
                // target sees the current style.
                override fun onShowActionTarget(type: String, style: StyleTextJs?) {
                    styleCurrent = style
                    oShowAction(type.toType())
                }

                override fun onSelectionChanged(selectionArgs: MutableMap<String, String>?) {

                }

                override fun onSelectionStyleChanged(changeSet: MutableMap<String, Boolean>?) {

                }

                override fun onLog(msg: String) {
                    Log.e("TAG", "onLog: $msg")
                }

                // The progress view stays visible until handleSave's subscriber runs; its success
                // and error handlers shown here do not hide it.
                override fun onContentHTMLSave(content: String) {
                    binding.ctlFileProcess.visible()
                    handleSave(content)
                }

                override fun onUpdateStyleCurrent(type: String, style: StyleTextJs?) {
                    updateStyleCurrent(type.toType(), style)
                }

                override fun onCopyTextCurrent(content: String) {
                    this@PdfEditorActivity.copyToClipboardManager(content)
                }
            })
    }

    /**
     * Always stores the style; CONTENT refreshes the style panel, UNKNOWN hides all three panels,
     * and other types change nothing else.
     */
    private fun updateStyleCurrent(type: MediaType, style: StyleTextJs?) {
        styleCurrent = style
        when (type) {
            MediaType.CONTENT -> onUpdateStyleEdit()
            MediaType.UNKNOWN -> {
                binding.actionImageEdit.root.hintViewVerticalBottom()
                binding.actionContentEdit.root.hintViewVerticalBottom()
                binding.actionStyleEdit.root.hintViewVerticalBottom()
            }

            else -> {}
        }
    }

    /**
     * CONTENT and IMAGE each bring their own panel up and hide the other two, so at most one of
     * these panels is brought up by a call; UNKNOWN hides all three.
     */
    private fun oShowAction(type: MediaType) {
        when (type) {
            MediaType.CONTENT -> {
                binding.actionContentEdit.root.runViewVerticalTop()
                binding.actionImageEdit.root.hintViewVerticalBottom()
                binding.actionStyleEdit.root.hintViewVerticalBottom()
            }

            MediaType.IMAGE -> {
                binding.actionImageEdit.root.runViewVerticalTop()
                binding.actionContentEdit.root.hintViewVerticalBottom()
                binding.actionStyleEdit.root.hintViewVerticalBottom()
            }

            MediaType.UNKNOWN -> {
                binding.actionImageEdit.root.hintViewVerticalBottom()
                binding.actionContentEdit.root.hintViewVerticalBottom()
                binding.actionStyleEdit.root.hintViewVerticalBottom()
            }

            else -> {}
        }
    }

    /**
     * No subscribeOn is applied here, so the create block runs on the subscribing thread, which is
     * the thread calling handleSave.
     */
    private fun handleSave(content: String) {
        compositeDisposable.add(
            Single.create<File> { emitter ->
                val file = if (isEditOnePage) {
                    // One-page output goes to a private temporary folder, since it is merged into
                    // the source PDF afterwards, while full edits go to the shared edited-files
                    // folder.
                    File(filesDir, "CMA_Temporary/Temp_Editor")
                } else {
                    File(Constants.PDF_EDITOR_PATH_EDITED)
                }
                // Create root directories, if they do not exist.
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The output name joins the prefix, current millis and source name with no
                // separator, e.g. source report.pdf at millis 123 gives editor_123report.pdf.
                val name = "editor_" + System.currentTimeMillis() + File(finalPdfPath).name
                val fileOut = File(file, "/$name")
                if (content.isEmpty()) {
                    emitter.onError(Throwable("Text can't empty"))
                }
                // The two listeners passed to convert receive the emitter, so they are what
                // complete or fail this Single.
                val convertor = HtmlToPdfConvertor(this)
                convertor.javaScriptEnabled = true
                convertor.convert(
                    fileOut,
                    content,
                    PdfEditorActivityHandleSaveClosure1x1(emitter),
                    PdfEditorActivityHandleSaveClosure1x2(this, emitter)
                )
            }
                .flatMap {
                    // Full edits are rescanned by the media scanner before the path is emitted;
                    // one-page output skips the rescan because it stays private.
                    Single.create<String> { emitter ->
                        if (isEditOnePage) {
                            emitter.onSuccess(it.absolutePath)
                        } else {
                            rescanPath(this, it.absolutePath, PdfEditorActivityHandleSaveClosure2x1x1(emitter, it))
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleOpenResult(it)
                }, {
                    ToastUtil.showToast(
                        this,
                        it.message ?: ""
                    )
                    Timber.e(it)
                })
        )
    }

    private fun handleOpenResult(editPathComplete: String) {
        if (isEditOnePage) {
            sortPageForEditOnePage(editPathComplete)
        } else {
            openCompleteScreen(PdfInfoAction.PDF_EDITOR, editPathComplete)
        }
    }

    /**
     * Steps run in order on the io scheduler: merge the edited page into the source file, reorder
     * pages in place, remove one page, then rescan the final path.
     */
    private fun sortPageForEditOnePage(editPathComplete: String) {
        compositeDisposable.add(
            pdfFileRepository.mergePdfForEditPage(
                finalPdfPath,
                password,
                editPathComplete
            ).flatMap {
                // The list gains one number, size + 1, standing for an extra last page. With
                // countPage 3 it becomes 1,2,3,4.
                listNumberPage.add(listNumberPage.size + 1)
                // The new last page takes the edited slot and the old page there moves to the end.
                // With positionPage 2, the list 1,2,3,4 becomes 1,4,3,2.
                Collections.swap(listNumberPage, positionPage - 1, listNumberPage.size - 1)
                Timber.e("AAAAAAA listNumberPage  = ${listNumberPage.joinToString(", ")}")
                pdfFileRepository.reorderPagesPDFWithSamePath(
                    finalPdfPath,
                    listNumberPage.joinToString(","),
                )
            }.flatMap {
                // The list size is passed as the page to remove; in the example that is 4, the
                // position now holding the original page 2.
                pdfFileRepository.removePage(finalPdfPath, listNumberPage.size)
            }.flatMap {
                Single.create<String> { emitter ->
                    rescanPath(this, it, PdfEditorActivitySortPageForEditOnePageClosure3x1x1(emitter, it))
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handleResultData(it)
                    }, PdfEditorActivitySortPageForEditOnePageClosure5
                )
        )
    }

    /**
     * Returns the finished path under EXTRA_PATH with RESULT_OK and closes the editor.
     */
    private fun handleResultData(completedPath: String) {
        val intent = Intent()
        intent.putExtra(EXTRA_PATH, completedPath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun reScanPathBeforeSuccess(pdfFile: File) {
        rescanPath(this, pdfFile.absolutePath) {
            openCompleteScreen(
                PdfInfoAction.EXTRACT_TEXT,
                pdfFile.absolutePath
            )
        }
    }

    /**
     * Each back press closes at most one visible panel, checked in the order style, image,
     * content; only when none is VISIBLE does it go to onConfirmExit.
     */
    override fun onBackPressed() {
        if (binding.actionStyleEdit.root.visibility == View.VISIBLE) {
            binding.actionStyleEdit.root.hintViewVerticalBottom()
            return
        }
        if (binding.actionImageEdit.root.visibility == View.VISIBLE) {
            binding.actionImageEdit.root.hintViewVerticalBottom()
            return
        }
        if (binding.actionContentEdit.root.visibility == View.VISIBLE) {
            binding.actionContentEdit.root.hintViewVerticalBottom()
            return
        }
        onConfirmExit()
    }

    override fun onResume() {
        super.onResume()
        binding.myAdView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.myAdView.onPause()
    }

    /**
     * The ad view and editor are released before super.onDestroy runs.
     */
    override fun onDestroy() {
        binding.myAdView.destroy()
        cmaEditor?.onDestroy()
        super.onDestroy()
    }

    /**
     * Built as a property initializer, so the launcher already exists before onCreate. A result
     * with no EXTRA_PDF_FILE path is ignored; otherwise that file replaces the selected image.
     */
    internal val openPhotoList: ActivityResultLauncher<Intent> = startActivityForResult(
        onResult = {
            it?.getStringExtra("EXTRA_PDF_FILE").orEmpty().let { path ->
                if (path.isEmpty()) {
                    return@let
                } else {
                    cmaEditor?.changeImage(
                        File(path)
                    )
                }
            }
        },
        onCancelled = PdfEditorActivityOpenPhotoListClosure2
    )

    companion object {
        const val EXTRA_PATH = "EXTRA_PATH"
        const val EXTRA_POS = "EXTRA_POS"
        private const val EXTRA_EDIT_ONE_PAGE = "EXTRA_EDIT_ONE_PAGE"
        private const val EXTRA_COUNT_PAGE = "EXTRA_COUNT_PAGE"
        private const val EXTRA_PDF_PASS = "EXTRA_PDF_PASS"
        const val EXTRA_EDIT_PDF_PATH = "EXTRA_EDIT_PDF_PATH"

        // Only sets EXTRA_PATH, so the editor opens in full mode with page count 0 and position 0.
        fun createIntent(context: Context, pdfPath: String): Intent {
            return Intent(context, PdfEditorActivity::class.java)
                .apply {
                    putExtra(EXTRA_PATH, pdfPath)
                }
        }

        // Fills every extra used by one-page mode; isEditOnePage is passed through, so a false
        // value here still gives full mode.
        fun createIntentForEditOnePage(
            context: Context,
            editPath: String,
            isEditOnePage: Boolean,
            position: Int,
            filePass: String,
            countPage: Int,
            pdfPath: String,
        ): Intent {
            return Intent(context, PdfEditorActivity::class.java)
                .apply {
                    putExtra(EXTRA_PATH, pdfPath)
                    putExtra(EXTRA_PDF_PASS, filePass)
                    putExtra(EXTRA_COUNT_PAGE, countPage)
                    putExtra(EXTRA_POS, position)
                    putExtra(EXTRA_EDIT_PDF_PATH, editPath)
                    putExtra(EXTRA_EDIT_ONE_PAGE, isEditOnePage)
                }
        }
    }

}
