/*
 * Opens one PDF in a DocumentViewPdf, lets the user edit, annotate, fill and sign it, and saves a
 * copy. onCreate first sets up the toolbar, signatures and annotation tools. It then hands the
 * path to checkPasswordBeforeLoad with loadPdf as the callback, so the document view is built only
 * once that callback runs. The view reports back through the DocumentListener and
 * SelectionListener methods here, and page changes and edits all funnel into updateUI. Helpers
 * imported from the annotation, fill-form and signature packages do the tool work.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.app.cma_listener.SelectionListener
import com.pelveno.pdf_model.SODocSaveListener
import com.pelveno.pdf_ui_ux.editor.DocumentListener
import com.pelveno.pdf_ui_ux.editor.DocumentViewPdf
import timber.log.Timber
import java.io.File
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.databinding.ActivityPdfBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getFileIfExist
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.initAnnotation
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.isAnnotationMode
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.onSetupQuickAnnotationAction
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.onSetupQuickNoteAction
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.showHideActionMore
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.updateStateButtonAnnotation
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.createOrUpdateText
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.onSetupQuickActionFreeText
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature.DrawSignatureBottomSheetDialog
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature.ListSignatureDialog
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature.NewColorAdapter
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.utils.ToastUtil

class PdfActivity : BaseActivity(), DocumentListener, SelectionListener {

    /**
     * Stays null until loadPdf runs, so each use goes through ?. or returns early.
     */
    lateinit var binding: ActivityPdfBinding
    var docView: DocumentViewPdf? = null
    val colorAdapter by lazy { NewColorAdapter() }

    /**
     * Empty when the extra is missing.
     */
    private val pdfPath: String by lazy { intent.getStringExtra(EXTRA_PDF_PATH).orEmpty() }
    /**
     * The path actually loaded, kept so a password prompt can reopen the same file.
     */
    private var pathOpened = ""
    private var listSignature: List<File> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFirstAppConfigOptions()
        initView()
        initSign()
        initAnnotation()
        // Runs last, so the views and tool handlers are wired before any document callback can
        // arrive.
        checkPasswordBeforeLoad(pdfPath, ::loadPdf)
    }

    private fun initView() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { onBackPressed() },
            binding.toolBar.btnUnDo.click { docView?.undo() },
            binding.toolBar.btnRedo.click { docView?.redo() },
            binding.toolBar.btnSaveAndOpenCompleted.click { savePdf() },
            binding.btnEdit.click { showHideActionMore() },
            binding.currentPage.click {
                // The jump dialog works in 1-based page numbers and the view in 0-based ones:
                // choosing page 3 calls goToPage(2). With no document the dialog gets a count of
                // 0.
                onShowJumpToPage(docView?.pageCount ?: 0) { page -> docView?.goToPage(page - 1) }
            },
        )
    }

    private fun loadPdf(path: String) {
        pathOpened = path
        val view = DocumentViewPdf(this)
        docView = view
        binding.documentViewHolder.addView(
            view,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        view.setDocumentListener(this)
        view.setSelectionListener(this)
        view.start(Uri.fromFile(File(path)), 0, true)
        view.setPageChangeListener { updateUI() }
        view.setOnUpdateUI { updateUI() }
    }

    /** Page number, undo and redo; the mode buttons are cleared once no mode is on. */
    fun updateUI() {
        val view = docView ?: return
        // Shown 1-based over the total: page index 0 of 12 reads "1/12".
        binding.currentPage.text = "${view.pageNumber + 1}/${view.pageCount}"
        binding.toolBar.btnUnDo.isEnabled = view.canUndo()
        binding.toolBar.btnRedo.isEnabled = view.canRedo()
        // Ten tool modes are checked. While any of them is on, the annotation and fill-form
        // buttons keep their current state.
        val modeOn = view.isDrawModeOn || view.isNoteModeOn || view.isTextModeOn || view.isStampModeOn ||
            view.isFillFormModeOn || view.isESignatureMode || view.isTextHighlightModeOn ||
            view.isTextUnderlineModeOn || view.isTextStrikeThroughModeOn || view.isTextSquigglyModeOn
        if (!modeOn) {
            updateStateButtonAnnotation()
            updateStateButtonFillForm()
        }
    }

    private fun savePdf() {
        val view = docView ?: return
        // Tool modes are switched off before the save starts.
        offAllMode()
        // The output folder is created on first save.
        val folder = File(Constants.PDF_EDITOR_PATH_EDITED).apply { if (!exists()) mkdirs() }
        // Output name is the source name plus _Edited: report.pdf gives report_Edited with a pdf
        // extension, passed to getFileIfExist for that folder.
        val output = getFileIfExist(folder.absolutePath, File(pdfPath).nameWithoutExtension + "_Edited", "pdf")
        view.saveTo(output.absolutePath) { result, _ ->
            if (result == SODocSaveListener.SODocSave_Succeeded) {
                // rescanPath runs on the new file before the completion screen opens on it with
                // the FILL action.
                rescanPath(this, output.absolutePath)
                openCompleteScreen(PdfInfoAction.FILL, output.absolutePath)
            } else {
                ToastUtil.showToast(this, "Save failed!")
            }
        }
    }

    // DocumentListener

    override fun onDocCompleted() {
        updateUI()
    }

    override fun onPasswordRequired() {
        // The dialog gets the path that was opened, and the view reloads from the path the dialog
        // returns.
        showInputPassDialog(pathOpened) { path -> docView?.reload(path) }
    }

    override fun onDocError(message: String?) {
        // The view's message is not shown; every load error gives the corrupted-file toast and
        // closes the screen.
        ToastUtil.showToast(this, getString(R.string.message_file_corrupted))
        finish()
    }

    // SelectionListener

    override fun onAnnotationSelected(isShow: Boolean, point: Point?, annotationType: Int) {
        // All three handlers run on every selection so each can hide its own bar. The annotation
        // bar shows only for types isAnnotationMode accepts, while fill-form and free text receive
        // isShow unchanged.
        onSetupQuickAnnotationAction(isShow && isAnnotationMode(annotationType), point, annotationType)
        onSetupQuickActionFillForm(isShow, point, annotationType)
        onSetupQuickActionFreeText(isShow, point, annotationType)
    }

    override fun onTextSelected(isShow: Boolean, point: Point?) {
        onSetupQuickNoteAction(isShow, point)
    }

    // signatures and free text

    fun fileSignatureOnNext(list: List<File>) {
        // Keeps the latest signature file list delivered.
        listSignature = list
    }

    fun fileOnError(throwable: Throwable) {
        // Signature file errors are only logged.
        Timber.e(throwable)
    }

    fun listSignatureDialogAction(): ListSignatureDialog = ListSignatureDialog.newInstance().apply {
        // Creating a new signature opens the draw dialog; picking one places that file's image
        // through handleDrawableSignature.
        onCreateSignatureEvent = { showDrawSignatureDialog() }
        onSelectSignatureEvent = { file -> handleDrawableSignature(path = file.absolutePath) }
    }

    fun drawSignatureBottomSheetDialogAction(): DrawSignatureBottomSheetDialog =
        DrawSignatureBottomSheetDialog.newInstance().apply {
            // After a new signature is saved, the list is reloaded and the new one is placed at
            // once.
            createSignatureSuccess = { path ->
                getAllSignature()
                handleDrawableSignature(path = path)
            }
        }

    /**
     * Returns a callback for the text input dialog; isCreateNew is captured now and used when the
     * text arrives.
     */
    fun applyInputText(isCreateNew: Boolean): (String) -> Unit = { text -> createOrUpdateText(isCreateNew, text) }

    override fun onBackPressed() {
        // Unsaved changes go through onConfirmExit instead of closing directly.
        if (docView?.isDocumentModified == true) {
            onConfirmExit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The document view is finished before the activity is torn down.
        docView?.finish()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"

        /**
         * Only the file's path travels in the intent.
         */
        fun createIntent(context: Context, pdfFile: PdfFile): Intent {
            return Intent(context, PdfActivity::class.java).apply {
                putExtra(EXTRA_PDF_PATH, pdfFile.path)
            }
        }
    }
}
