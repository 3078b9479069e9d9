/*
 * Lists the device's PDF files and sends a tapped file to the screen that matches the tool type
 * passed in the fragment's arguments. newInstance stores the tool and convert types, which are
 * read lazily on first use. View setup runs only when a fresh view is built, and then load fills
 * the adapter from a background query. Password handling goes through checkPasswordBeforeSelect:
 * the caller's action runs only once the repository accepts the file, otherwise a password dialog
 * or a corruption toast is shown. Every subscription is held in compositeDisposable, and the file
 * selection is cleared in onDestroy.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.Screen
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.data.model.isPassFail
import vn.bellevik.pdffill.pdfsign.data.model.isPdfInvalid
import vn.bellevik.pdffill.pdfsign.data.rx.RxBus
import vn.bellevik.pdffill.pdfsign.data.rx.UpdateFileSelectedEvent
import vn.bellevik.pdffill.pdfsign.data.rx.receive
import vn.bellevik.pdffill.pdfsign.databinding.ActivityListPdfBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.BaseCachedViewFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_convert.TxtHtmlToPdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_extract_text.ExtractTextActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_merge.MergeActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.OrganizePageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_set_pass.SetPasswordActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.PdfSplitActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.listener.Fun3Callback
import vn.talrolor.common_lib.utils.ToastUtil

class ListPdfActivity : BaseCachedViewFragment() {

    /**
     * Read once, on first access. API 33 and later use the typed getSerializable overload, while
     * older levels cast the untyped result. Missing arguments or a wrong type fall back to ALL,
     * for which openScreen takes its empty branch.
     */
    private val toolType: ToolType by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(EXTRA_TOOL_TYPE, ToolType::class.java) ?: ToolType.ALL
        } else {
            arguments?.getSerializable(EXTRA_TOOL_TYPE) as? ToolType ?: ToolType.ALL
        }
    }

    /**
     * Falls back to PDF_TO_WORD, the same default as newInstance. With CONVERT, that value reaches
     * the else branch in openScreen and opens TxtHtmlToPdfActivity.
     */
    private val convertType: ConvertType by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(EXTRA_CONVERT_TYPE, ConvertType::class.java) ?: ConvertType.PDF_TO_WORD
        } else {
            arguments?.getSerializable(EXTRA_CONVERT_TYPE) as? ConvertType ?: ConvertType.PDF_TO_WORD
        }
    }

    private var _binding: ActivityListPdfBinding? = null
    /**
     * Throws if used before onInitializeView has set _binding.
     */
    private val binding get() = _binding!!

    private val fileAdapter: PdfAdapter by lazy(ListPdfActivityFileAdapterClosure2)

    /**
     * A true isViewCreated means a cached view is being reused, so setup is skipped. Running
     * initListener again would add a second set of click subscriptions.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (isViewCreated) {
            return
        } else {
            initView()
            initListener()
            load()
        }
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment returns the view and does not add it to the
        // container itself.
        _binding = ActivityListPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initListener() {
        // The three click subscriptions share compositeDisposable, so they are released together
        // with the other streams.
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click(
                callback = ::finish
            ),
            binding.btnOpenInternalStorage.click(
                callback = ListPdfActivityInitListenerClosure2
            ),
            binding.btnSelect.click {
                val intent = MergeActivity.createIntent(requireContext())
                startActivity(intent)
            }
        )
    }

    private fun initView() {
        binding.toolBar.title.setText(getString(R.string.title_all_pdf))
        val layoutManager = LinearLayoutManager(context)
        binding.rvPdfList.layoutManager = layoutManager
        binding.rvPdfList.adapter = fileAdapter
        // With no item animator, clearing and refilling the list or marking an item active redraws
        // rows without animation.
        binding.rvPdfList.itemAnimator = null
    }

    /**
     * subscribeOn applies to the whole upstream chain, so both the repository query and
     * convertToPdfType run on the io scheduler. The results arrive on the main thread, where the
     * adapter is cleared before it is refilled. Because of that, calling load again replaces the
     * list rather than appending to it.
     */
    internal fun load() {
        compositeDisposable.add(
            pdfFileRepository.getAllPdfFile(convertType)
                .map(::convertToPdfType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { items ->
                        fileAdapter.clearItems()
                        fileAdapter.addItems(items)
                    },
                    ListPdfActivityLoadClosure3
                )
        )
    }

    /**
     * The false flag and both types go to toPdfInList. The three-argument callback carries a row's
     * position, file and view type into the merge selection. The one-argument callback opens a
     * file, but it does nothing for MERGE. For every other tool it goes through
     * callAdsBeforeOpenNewScreen with a closure that holds this fragment and the file.
     */
    private fun convertToPdfType(pdfFiles: List<PdfFile>): List<PdfViewType> {
        return pdfFiles.toPdfInList(
            toolType,
            convertType,
            false,
            Fun3Callback { pos: Int, pdfFile: PdfFile, viewType: Int ->
                handleSelectFileForMerge(pos, pdfFile, viewType)
            },
            Fun1Callback { pdfFile: PdfFile ->
                if (toolType != ToolType.MERGE) {
                    callAdsBeforeOpenNewScreen(
                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        ListPdfActivityConvertToPdfTypeClosure2x1(this@ListPdfActivity, pdfFile)
                    )
                }
            }
        )
    }

    private fun handleSelectFileForMerge(pos: Int, pdfFile: PdfFile, viewType: Int) {
        // The first check uses an empty password. A row is activated and passed to insertOrDelete
        // only when the first flag is false. That closure also keeps the password that opened the
        // file.
        checkPasswordBeforeSelect(pdfFile, "") { isPasswordRequired, password ->
            if (!isPasswordRequired) {
                fileAdapter.activeItem(pos, viewType)
                insertOrDelete(
                    pdfFile,
                    ListPdfActivityHandleSelectFileForMergeClosure1x1(this@ListPdfActivity, pdfFile, password)
                )
            }
        }
    }

    internal fun updatePass(path: String, password: String) {
        // An empty password means there is nothing to store, so no repository write is made.
        if (password.isEmpty()) return
        compositeDisposable.add(
            fileRepository.updatePassword(path, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ListPdfActivityUpdatePassClosure,
                    ListPdfActivityUpdatePassClosure2
                )
        )
    }

    /**
     * There are three outcomes. A failed password opens the input dialog and hands it the action.
     * An invalid file shows a toast, and the action never runs. Otherwise the action gets false
     * and the same password. For example, a locked file checked with "" goes to the dialog, while
     * an open file checked with "" calls action(false, ""). A stream error shows the same
     * corruption toast and is logged.
     */
    internal override fun checkPasswordBeforeSelect(
        pdfFile: PdfFile,
        password: String,
        action: (isPassFail: Boolean, password: String) -> Unit,
    ) {
        compositeDisposable.add(
            pdfFileRepository.checkPasswordCorrect(pdfFile.path, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pdfError ->
                    when {
                        pdfError.isPassFail() -> showInputPassDialog(pdfFile, action = action)
                        pdfError.isPdfInvalid() -> ToastUtil.showToast(context, getString(R.string.message_file_corrupted))
                        else -> action(false, password)
                    }
                }, { throwable ->
                    ToastUtil.showToast(context, getString(R.string.message_file_corrupted))
                    Timber.e(throwable)
                })
        )
    }

    private fun showInputPassDialog(
        pdfFile: PdfFile,
        message: String = getString(R.string.enter_password),
        action: (isPassFail: Boolean, password: String) -> Unit
    ) {
        val file = File(pdfFile.path)
        // The dialog is shown through showOnce under a fixed tag. Its closure receives the file,
        // the message, this fragment and the action.
        childFragmentManager.showOnce(
            "InputPasswordDialog",
            ListPdfActivityShowInputPassDialogClosure(file, message, this, pdfFile, action)
        )
    }

    internal fun onMoreClick(pdfFile: PdfFile) {
        openScreen(pdfFile)
    }

    private fun openScreen(pdfFile: PdfFile) {
        // If the fragment is detached, context is null and nothing is opened.
        val context = context ?: return
        when (toolType) {
            ToolType.EDITOR -> {
                // The organize screen opens only when the flag is not set, using whichever
                // password the check accepted.
                checkPasswordBeforeSelect(pdfFile, "") { isPassFail, password: String ->
                    if (isPassFail) return@checkPasswordBeforeSelect
                    startActivity(OrganizePageActivity.createIntent(context, pdfFile.path, password))
                }
            }

            ToolType.ANNOTATE -> {
                startActivity(PdfActivity.createIntent(context, pdfFile))
                // ANNOTATE, SIGN_FILL and SPLIT close this screen after launching the next one.
                // EDITOR, PASSWORD and CONVERT keep it on the back stack.
                finish()
            }

            ToolType.SIGN_FILL -> {
                startActivity(PdfActivity.createIntent(context, pdfFile))
                finish()
            }

            ToolType.PASSWORD -> {
                // This branch opens the screen without any password check.
                startActivity(SetPasswordActivity.createIntent(context, pdfFile.path))
            }

            ToolType.CONVERT -> {
                // PDF_TO_IMAGE checks the password and ignores the flag. PDF_TO_TXT opens text
                // extraction. Every other convert type opens TxtHtmlToPdfActivity.
                when (convertType) {
                    ConvertType.PDF_TO_IMAGE -> {
                        checkPasswordBeforeSelect(pdfFile, "") { _, password ->
                            handleRemovePasswordIfNeedForPdfToImage(pdfFile.path, password)
                        }
                    }

                    ConvertType.PDF_TO_TXT -> {
                        startActivity(ExtractTextActivity.createIntent(context, pdfFile.path))
                    }
                    else -> {
                        startActivity(TxtHtmlToPdfActivity.createIntent(context, pdfFile.path))
                    }
                }
            }

            ToolType.SPLIT -> {
                startActivity(PdfSplitActivity.createIntent(context, pdfFile.path))
                finish()
            }

            else -> {}
        }
    }

    private fun handleRemovePasswordIfNeedForPdfToImage(pdfPath: String, password: String) {
        // An empty password means the file opened without one, so the original path is previewed
        // directly.
        if (password.isEmpty()) {
            startActivity(
                PreviewActivity.createIntent(requireContext(), pdfPath, PdfInfoAction.CONVERT_PDF_TO_IMAGE)
            )
        } else {
            // Convert from an unlocked copy of the file
            compositeDisposable.add(
                pdfFileRepository.removePasswordForConvert(pdfPath, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { path: String ->
                            startActivity(
                                PreviewActivity.createIntent(requireContext(), path, PdfInfoAction.CONVERT_PDF_TO_IMAGE)
                            )
                        }, ListPdfActivityHandleRemovePasswordIfNeedForPdfToImageClosure2
                    )
            )
        }
    }

    internal fun updateButtonSelect(count: Int) {
        binding.btnSelect.apply {
            // A count of 0 hides the button. A count of 3 shows the select string followed by
            // "(3)".
            isVisible = count > 0
            text = String.format("%s (%d)", getString(R.string.select), count)
        }
    }

    internal fun getScreen(): Screen {
        return Screen.LIST_PDF
    }

    override fun onStart() {
        super.onStart()
        // Each UpdateFileSelectedEvent triggers getAllFileSelected with a closure that holds this
        // fragment and the event. This subscription is added each time onStart runs.
        compositeDisposable.add(RxBus.receive(UpdateFileSelectedEvent::class.java) { event ->
            getAllFileSelected(ListPdfActivityOnStartClosure1x1(this@ListPdfActivity, event))
        })
    }

    override fun onDestroy() {
        // The selection is cleared before the base class tears down.
        deleteAllFileSelected()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"

        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"

        /**
         * Holds the simple class name, "ListPdfActivity".
         */
        val TAG: String = ListPdfActivity::class.java.simpleName

        /**
         * Both types are stored as Serializable under the keys that the lazy properties read.
         * convertType defaults to PDF_TO_WORD, which is also the fallback when the argument cannot
         * be read.
         */
        fun newInstance(toolType: ToolType, convertType: ConvertType = ConvertType.PDF_TO_WORD): ListPdfActivity {
            val fragment = ListPdfActivity()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_TOOL_TYPE, toolType)
            bundle.putSerializable(EXTRA_CONVERT_TYPE, convertType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
