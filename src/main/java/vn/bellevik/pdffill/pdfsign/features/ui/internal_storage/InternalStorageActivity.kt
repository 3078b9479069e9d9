/*
 * Shows a folder browser inside a fragment: a horizontal row of visited path segments above a list
 * of the files in the current folder. Setting currentStoragePath and calling fetchData updates
 * both lists, so folder taps and path taps use the same route. A tap on a file item opens a
 * subfolder, opens a PDF in the viewer, or hands any other file to an external app. The tool and
 * convert handlers check passwords through pdfFileRepository before they launch screens, and they
 * add every async call to compositeDisposable.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.internal_storage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.io.File

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PDFError
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.data.model.isPassFail
import vn.bellevik.pdffill.pdfsign.data.model.isPdfInvalid
import vn.bellevik.pdffill.pdfsign.databinding.ActivityInternalStorageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.BaseCachedViewFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.PreviewActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_convert.TxtHtmlToPdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_extract_text.ExtractTextActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.OrganizePageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_set_pass.SetPasswordActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.PdfSplitActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.getMimeType
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.utils.ToastUtil

class InternalStorageActivity : BaseCachedViewFragment() {
    /**
     * Set only in onInitializeView, so reading binding before the view is inflated throws from the
     * non-null assertion.
     */
    private var _binding: ActivityInternalStorageBinding? = null
    private val binding get() = _binding!!
    /**
     * Both adapters are built lazily on first access, which happens in the setup calls before any
     * data loads.
     */
    private val storagePathAdapter by lazy { StoragePathAdapter() }
    private val pdfAdapter by lazy { PdfAdapter() }
    /**
     * Holds the folder that is listed now; every navigation path writes it first and then calls
     * fetchData.
     */
    private var currentStoragePath = Constants.INTERNAL_STORAGE_PATH

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityInternalStorageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // When the base class hands back an already built view, setup is skipped, so listeners and
        // adapters are not attached twice.
        if (!isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        setupToolBar()
        setupRecyclerPath()
        setupRecyclerView()
        setupListener()
        // Runs after the adapters are attached so fetchData has targets; a null or blank argument
        // falls back, e.g. newInstance() stores "" and the fragment opens
        // Constants.INTERNAL_STORAGE_PATH.
        currentStoragePath =
            arguments?.getString(EXTRA_CURRENT_STORAGE_PATH)
                .takeIf { !it.isNullOrBlank() }
                ?: Constants.INTERNAL_STORAGE_PATH
        fetchData()
    }

    private fun setupToolBar() {
        binding.toolBar.btnBack.click {
            pop()
        }
        binding.toolBar.title.text = "Internal storage"
    }

    private fun setupRecyclerPath() {
        binding.recyclerPath.apply {
            layoutManager =
                LinearLayoutManager(this@InternalStorageActivity.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = storagePathAdapter
            itemAnimator = null
        }
        // Tapping the segment that is already shown only scrolls the file list to the top; any
        // other segment reloads that folder.
        storagePathAdapter.setOnItemClick { pathStorage: StoragePath, _: Int ->
            if (currentStoragePath == pathStorage.path) {
                binding.recyclerView.scrollToPosition(0)
            } else {
                currentStoragePath = pathStorage.path
                fetchData()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@InternalStorageActivity.context)
            adapter = pdfAdapter
            itemAnimator = null
        }
    }

    private fun setupListener() {

    }

    /**
     * Path row first, then the file list, both driven by currentStoragePath.
     */
    private fun fetchData() {
        loadPath()
        load()
    }

    private fun loadPath() {
        // Only passes the current path to the path adapter, which decides how segments are built
        // and shown.
        storagePathAdapter.addPath(currentStoragePath)
    }

    /**
     * The conversion to view items runs before observeOn, so only the adapter update is moved to
     * the main thread.
     */
    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllStorageFile(currentStoragePath)
                .map { input: List<PdfFile> ->
                    convert(
                        input
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { input: List<PdfViewType> ->
                        pdfAdapter.clearItems()
                        // Clearing first replaces the list instead of appending, so moving to
                        // another folder does not mix entries.
                        pdfAdapter.addItems(input)
                    },
                    {
                        // A failed load is only logged; the list keeps whatever it showed before.
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * The first callback handles taps on file items; each call builds a new converter bound to
     * this fragment's navigation.
     */
    private fun convert(list: List<PdfFile>): List<PdfViewType> {
        return StorageFileConverter(
            Fun1Callback { pdfFile: PdfFile ->
                if (pdfFile.isDirectory) {
                    // Entering a folder goes through the same route as a path tap, so the path row
                    // gains the new segment too.
                    currentStoragePath = pdfFile.path
                    fetchData()
                } else if (pdfFile.isPdf) {
                    // With no attached context nothing happens; rescanPath runs before the viewer
                    // opens.
                    context?.let { ctx ->
                        ctx.rescanPath(pdfFile.path)
                        startActivity(PdfActivity.createIntent(ctx, pdfFile))
                    } ?: Unit
                } else {
                    // Neither a folder nor a PDF, so the file is offered to other apps.
                    openFileWith(pdfFile)
                }
            },
            Fun1Callback { _: PdfFile ->
            }
        ).convert(list)
    }

    /**
     * Opens the screen that matches the chosen tool for the given file
     * */
    private fun handleOpenClickToPdfAction(toolType: ToolType, pdfFile: PdfFile) {
        // Returns quietly when the fragment is detached, since every branch needs a context to
        // build an intent.
        val ctx = context ?: return
        when (toolType) {
            ToolType.SIGN_FILL -> startActivity(PdfActivity.createIntent(ctx, pdfFile))

            ToolType.ANNOTATE -> startActivity(PdfActivity.createIntent(ctx, pdfFile))

            // Only the editor goes through the password check; it opens only when the callback
            // reports that no password input is needed, passing along the password that was
            // accepted.
            ToolType.EDITOR ->
                checkPasswordBeforeSelect(
                    pdfFile, "",
                    action = { needInputPass, password ->
                        if (!needInputPass) {
                            startActivity(
                                OrganizePageActivity.createIntent(
                                    ctx,
                                    pdfFile.path,
                                    password
                                )
                            )
                        }
                    }
                )

            ToolType.SPLIT ->
                startActivity(
                    PdfSplitActivity.createIntent(
                        ctx,
                        pdfFile.path
                    )
                )

            // Tool types not listed below fall through to the else branch and do nothing.
            ToolType.CONVERT -> showConvertDialog(pdfFile)

            ToolType.PASSWORD -> startActivity(
                SetPasswordActivity.createIntent(
                    ctx,
                    pdfFile.path
                )
            )

            else -> Unit
        }
    }

    /**
     * Show dialog convert pdf
     * */
    private fun showConvertDialog(pdfFile: PdfFile) {
        // The dialog is shown under the tag "ConvertListDialog", with this fragment as its
        // listener; it reports back through handleConvertWithType.
        childFragmentManager.showOnce("ConvertListDialog") {
            pdfFile.showConvertDialogAction(listener = this)
        }
    }


    /**
     * Check file need password or not
     * If need, show dialog input password
     * If not, do action with the given password
     * */
    override fun checkPasswordBeforeSelect(
        pdfFile: PdfFile, password: String,
        action: (Boolean, String) -> Unit
    ) {
        compositeDisposable.add(
            pdfFileRepository
                .checkPasswordCorrect(pdfFile.path, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state: PDFError ->
                        when {
                            // A failed password opens the input dialog and forwards the same
                            // action, so a correct entry later runs it.
                            state.isPassFail() -> showInputPassDialog(pdfFile, action = action)
                            state.isPdfInvalid() -> ToastUtil.showToast(
                                context,
                                getString(R.string.message_file_corrupted)
                            )

                            else -> action.invoke(false, password)
                        }
                    },
                    {
                        // An error from the check is treated like a corrupt file: a toast and a
                        // log entry, and the action is not run.
                        ToastUtil.showToast(
                            context,
                            getString(R.string.message_file_corrupted)
                        )
                        Timber.e(it)
                    }
                )
        )
    }

    private fun showInputPassDialog(
        pdfFile: PdfFile,
        message: String = getString(R.string.enter_password),
        action: (Boolean, String) -> Unit
    ) {
        // The dialog extension is called on a File built from the path, along with the PdfFile and
        // the pending action.
        val file = File(pdfFile.path)
        childFragmentManager.showOnce("InputPasswordDialog") {
            file.showInputPassDialogAction(message, this, pdfFile, action)
        }
    }

    /**
     * Handle convert with type
     * If PDF_TO_IMAGE, check password before select
     * If PDF_TO_TXT, open ExtractTextActivity
     * Else, open TxtHtmlToPdfActivity
     * */
    override fun handleConvertWithType(convertType: ConvertType, pdfFile: PdfFile) {
        val ctx = context ?: return
        when (convertType) {
            ConvertType.PDF_TO_IMAGE -> {
                // The check starts with an empty password; an unprotected file reaches the
                // callback with "", and a protected one reaches it with whatever the user typed
                // into the input dialog.
                checkPasswordBeforeSelect(pdfFile, "") { _, password ->
                    handleRemovePasswordIfNeedForPdfToImage(pdfFile.path, password)
                }
            }

            ConvertType.PDF_TO_TXT ->
                startActivity(
                    ExtractTextActivity.createIntent(ctx, pdfFile.path)
                )

            else ->
                startActivity(
                    TxtHtmlToPdfActivity.createIntent(ctx, pdfFile.path)
                )
        }
    }

    private fun handleRemovePasswordIfNeedForPdfToImage(pdfPath: String, password: String) {
        val ctx = context ?: return
        // An empty password means there is no protection to remove, so the preview opens on the
        // original path right away.
        if (password.isEmpty()) {
            startActivity(
                PreviewActivity.createIntent(ctx, pdfPath, PdfInfoAction.CONVERT_PDF_TO_IMAGE)
            )
            return
        }
        // For a protected file the repository returns a path, and the preview opens on that
        // returned path instead of the original.
        compositeDisposable.add(
            pdfFileRepository.removePasswordForConvert(pdfPath, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pdfPathResult ->
                        startActivity(
                            PreviewActivity.createIntent(
                                ctx, pdfPathResult, PdfInfoAction.CONVERT_PDF_TO_IMAGE
                            )
                        )
                    },
                    {
                        // If removal fails, the error is only logged and no preview screen opens.
                        Timber.e(it)
                    }
                )
        )
    }

    private fun openFileWith(pdfFile: PdfFile) {
        val ctx = context ?: return
        val path = pdfFile.path
        val mimeType = path.getMimeType()

        val intent = Intent(Intent.ACTION_VIEW)
        // A FileProvider content URI is used in place of a raw file path, and the read grant below
        // lets the receiving app open it.
        val uri = FileProvider.getUriForFile(
            ctx,
            "com.cma.pdf.pdffiller.sign.fill.provider",
            File(path)
        )
        intent.setDataAndType(uri, mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A chooser is shown so the user picks the app; if none can handle the type,
        // ActivityNotFoundException is caught and a toast is shown instead.
        val chooser = Intent.createChooser(intent, "Open File")
        try {
            startActivity(chooser)
        } catch (ignored: ActivityNotFoundException) {
            ToastUtil.showToast(ctx, "No app can open file")
        }
    }

    private fun showOpenZipApp(pdfFile: PdfFile) {
    }

    companion object {
        private const val EXTRA_CURRENT_STORAGE_PATH = "EXTRA_CURRENT_STORAGE_PATH"
        /**
         * The path travels through the arguments Bundle, so it is read again in initView after the
         * fragment is recreated.
         */
        fun newInstance(
            currentStoragePath: String = ""
        ): InternalStorageActivity {
            return InternalStorageActivity().apply {
                val bundle = Bundle().apply {
                    putString(EXTRA_CURRENT_STORAGE_PATH, currentStoragePath)
                }
                arguments = bundle
            }
        }

        /**
         * Built from the class's simple name.
         */
        val TAG: String = InternalStorageActivity::class.java.simpleName
    }
}
