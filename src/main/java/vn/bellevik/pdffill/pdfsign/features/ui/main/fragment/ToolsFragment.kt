/*
 * Shows the device's PDF files as a list and sends each tool or conversion choice to the screen
 * that handles it. The view is built once, and a repository call then fills the adapter with a
 * header row, followed by either one row per file or an empty-state row. Tapping a file opens it,
 * and selecting one shows an info dialog. Tool and convert choices come back through
 * handleOpenClickToPdfAction and handleConvertWithType. Actions that need the document's contents
 * go through checkPasswordBeforeSelect first, which may prompt for a password before the target
 * screen starts. Rx subscriptions are added to the shared compositeDisposable.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.data.model.isPassFail
import vn.bellevik.pdffill.pdfsign.data.model.isPdfInvalid
import vn.bellevik.pdffill.pdfsign.data.model.toPdfType
import vn.bellevik.pdffill.pdfsign.databinding.FragmentToolsBinding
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
import vn.bellevik.pdffill.pdfsign.features.ui.search.SearchActivity
import vn.bellevik.pdffill.pdfsign.google.HomeNativeAdView
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.listener.VoidCallback
import vn.talrolor.common_lib.utils.ToastUtil

class ToolsFragment : BaseCachedViewFragment() {

    private var _binding: FragmentToolsBinding? = null
    /**
     * Throws if read before onInitializeView sets the binding or after onDestroy clears it, so
     * only use it between those two calls.
     */
    private val binding get() = _binding!!

    private val pdfAdapter: PdfAdapter by lazy(ToolsFragmentPdfAdapterClosure2)

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup runs only when isViewCreated is false. This keeps the click listener, the ad and
        // the file load from being added again when the method is called with the flag set.
        if (!isViewCreated) {
            initView()
            setupListener()
            binding.adView.showAdTabPdf()
            loadPdf()
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.menuTop.btnSearch.click {
                context?.let {
                    startActivity(SearchActivity.createIntent(it))
                }
            }
        )
    }

    private fun initView() {
        binding.recyclerPdf.apply {
            layoutManager = LinearLayoutManager(this@ToolsFragment.context)
            adapter = pdfAdapter
            // With no item animator, replacing the whole list in loadPdf redraws the rows without
            // animating them.
            itemAnimator = null
        }
    }

    internal fun loadPdf() {
        // The mapping to rows runs on whatever thread the repository emits on. Only the adapter
        // update is moved to the main thread, because the adapter must not be touched elsewhere.
        // Failures go to the closure as the error handler instead of crashing.
        compositeDisposable.add(
            fileRepository
                .getAllPdfFile(pdfType = 0.toPdfType())
                .map {
                    convert(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing before adding replaces the list instead of appending, so calling
                    // loadPdf again does not duplicate rows.
                    pdfAdapter.clearItems()
                    pdfAdapter.addItems(it)
                }, ToolsFragmentLoadPdfClosure3)
        )
    }

    /**
     * Builds the adapter rows and always starts them with the storage header. For example, an
     * empty list gives two rows (header and empty state), while three files give four rows (header
     * plus three file rows).
     */
    private fun convert(listFiles: List<PdfFile>): List<PdfViewType> = mutableListOf<PdfViewType>().apply {
        add(
            PdfViewType.InternalStorageType(
                homeScreen = HomeNativeAdView.HomeScreen.RECENT,
                onActionClick = VoidCallback {
                    callAdsBeforeOpenNewScreen("ca-app-pub-0000000000000000/0000000000") {

                    }
                },
                openHistory = VoidCallback {
                    callAdsBeforeOpenNewScreen("ca-app-pub-0000000000000000/0000000000") {

                    }
                }
            )
        )
        if (listFiles.isEmpty()) {
            add(
                PdfViewType.EmptyPdfType(
                    onOpenStorage = VoidCallback {
                        callAdsBeforeOpenNewScreen(
                            "ca-app-pub-0000000000000000/0000000000",
                            ToolsFragmentConvertClosure3x1(this@ToolsFragment)
                        )
                    }
                )
            )
            // Stops here, so the empty-state row never appears together with file rows.
            return@apply
        }
        addAll(listFiles.map { file ->
            PdfViewType.PdfType(
                pdfFile = file.copy(isHighLight = file.path == appPreference.lastCompletedPath),
                openFileEvent = Fun1Callback {
                    startActivity(PdfActivity.createIntent(requireContext(), it))
                },
                onSelectFileEvent = Fun1Callback {
                    showPdfInfoDialog(it, ToolsFragmentConvertClosure4x2x1(this@ToolsFragment))
                }
            )
        })
    }

    private fun handleOpenFilePdf(pdfFile: PdfFile) {
        childFragmentManager.showOnce("PdfFileInfoDialog", ToolsFragmentHandleOpenFilePdfClosure(pdfFile, this))
    }

    internal fun handleOpenClickToPdfAction(toolType: ToolType, pdfFile: PdfFile) {
        // The context is read once at the start. If the fragment is detached, the call returns
        // without doing anything for any tool.
        val context = context ?: return
        val path = pdfFile.path
        when (toolType) {
            // Sign/fill and annotate both open the same viewer screen with the file, and neither
            // checks the password first.
            ToolType.SIGN_FILL -> {
                startActivity(PdfActivity.createIntent(context, pdfFile))
            }

            ToolType.ANNOTATE -> {
                startActivity(PdfActivity.createIntent(context, pdfFile))
            }

            ToolType.EDITOR -> {
                // Page organizing starts only when the callback reports that no password is
                // required. The password that passed the check is forwarded to the organize
                // screen.
                checkPasswordBeforeSelect(pdfFile) { isRequired, password ->
                    if (!isRequired) {
                        startActivity(
                            OrganizePageActivity.createIntent(
                                context = context,
                                pdfPath = path,
                                password = password
                            )
                        )
                    }
                }
            }

            // Split and set-password receive only the path, and no password check happens here.
            ToolType.SPLIT -> {
                startActivity(
                    PdfSplitActivity.createIntent(
                        context,
                        path
                    )
                )
            }

            ToolType.CONVERT -> {
                showConvertDialog(pdfFile)
            }

            ToolType.PASSWORD -> {
                startActivity(SetPasswordActivity.createIntent(context, path))
            }

            else -> {}
        }
    }

    /**
     * Returns without showing the dialog when the fragment has no context.
     */
    private fun showConvertDialog(pdfFile: PdfFile) {
        if (context == null) {
            return
        }
        childFragmentManager.showOnce("ConvertListDialog", ToolsFragmentShowConvertDialogClosure(pdfFile, this))
    }

    override fun handleConvertWithType(convertType: ConvertType, pdfFile: PdfFile) {
        val context = context ?: return
        // Only image conversion goes through the password check, and it ignores the required flag.
        // Text extraction opens directly. Every other convert type opens the text/HTML-to-PDF
        // screen.
        if (convertType == ConvertType.PDF_TO_IMAGE) {
            checkPasswordBeforeSelect(pdfFile) { _, password ->
                handleRemovePasswordIfNeedForPdfToImage(pdfFile.path, password)
            }
        } else if (convertType == ConvertType.PDF_TO_TXT) {
            //open convert to text
            startActivity(ExtractTextActivity.createIntent(context, pdfFile.path))
        } else {
            startActivity(TxtHtmlToPdfActivity.createIntent(context, pdfFile.path))
        }
    }

    /**
     * An empty password means the file opens as is in the preview. Otherwise the repository's
     * removePasswordForConvert runs first, and the preview receives the path it emits instead of
     * the original one.
     */
    private fun handleRemovePasswordIfNeedForPdfToImage(pdfPath: String, password: String) {
        val context = context ?: return
        if (password.isEmpty()) {
            startActivity(
                PreviewActivity.createIntent(
                    context,
                    pdfPath,
                    PdfInfoAction.CONVERT_PDF_TO_IMAGE
                )
            )
        } else {
            // The context captured above is used when the result arrives later. If removal fails,
            // the closure handles the error and no preview starts.
            compositeDisposable.add(
                pdfFileRepository.removePasswordForConvert(
                    pdfPath,
                    password
                ).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                    startActivity(
                        PreviewActivity.createIntent(
                            context,
                            result,
                            PdfInfoAction.CONVERT_PDF_TO_IMAGE
                        )
                    )
                }, ToolsFragmentHandleRemovePasswordIfNeedForPdfToImageClosure2)
            )
        }
    }

    /**
     * Handles three outcomes. A wrong or missing password opens the input dialog with the same
     * action. An invalid file shows a corrupted-file toast and never calls the action. Any other
     * result calls the action with false and the password that was checked.
     */
    override fun checkPasswordBeforeSelect(
        pdfFile: PdfFile,
        password: String,
        action: (Boolean, String) -> Unit
    ) {
        compositeDisposable.add(
            pdfFileRepository.checkPasswordCorrect(pdfFile.path, password)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    when {
                        it.isPassFail() -> showInputPassDialog(pdfFile, action = action)
                        it.isPdfInvalid() -> {
                            ToastUtil.showToast(
                                context,
                                getString(R.string.message_file_corrupted)
                            )
                        }

                        else -> action(false, password)
                    }
                }, {
                    // Stream errors are handled like a corrupted file: the user sees the same
                    // toast and the error is logged.
                    ToastUtil.showToast(context, getString(R.string.message_file_corrupted))
                    Timber.e(it)
                })
        )
    }

    /**
     * The action is handed on to the dialog closure, so the caller's callback may run later from
     * there instead of from checkPasswordBeforeSelect.
     */
    private fun showInputPassDialog(
        pdfFile: PdfFile,
        message: String = getString(R.string.enter_password),
        action: (Boolean, String) -> Unit
    ) {
        val file = File(pdfFile.path)
        childFragmentManager.showOnce(
            "InputPasswordDialog",
            ToolsFragmentShowInputPassDialogClosure(file, message, this, pdfFile, action)
        )
    }

    override fun onDestroy() {
        // The binding is cleared before super.onDestroy, after which any use of binding throws.
        _binding = null
        super.onDestroy()
    }

    companion object {
        val TAG: String = ToolsFragment::class.java.simpleName

        /**
         * Sets an empty Bundle, so arguments is not null when read from this instance.
         */
        fun newInstance(): ToolsFragment = ToolsFragment().apply {
            arguments = Bundle()
        }
    }
}
