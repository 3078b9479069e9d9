/*
 * Shows the text of a chosen file in an editable field and lets the user copy it or save it as a
 * new file. For a path ending in ".pdf", initView first checks the password through
 * pdfFileRepository, asking for one and rechecking until the check passes, and only then calls
 * load. Any other path is read directly as a text file. The main button opens a name dialog whose
 * result goes to save, which writes a txt from a pdf or converts text to a pdf, then opens the
 * completion screen. Every subscription is added to compositeDisposable so it shares the
 * activity's lifetime.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_extract_text

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.isPassFail
import vn.bellevik.pdffill.pdfsign.data.model.isPdfInvalid
import vn.bellevik.pdffill.pdfsign.databinding.ActivityExtractTextBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.InputNameDialog
import vn.talrolor.common_lib.dialog.InputPasswordDialog
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.copyToClipboardManager
import vn.talrolor.common_lib.extension.postDelay
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.utils.ToastUtil

class ExtractTextActivity : BaseActivity() {

    private lateinit var binding: ActivityExtractTextBinding

    /**
     * Lazy so the intent is read only once the activity has it. A missing extra gives an empty
     * path, which isPdf rejects, so it takes the text-file branches.
     */
    private val pdfPath by lazy {
        intent.getStringExtra(EXTRA_PDF_PATH) ?: ""
    }
    private var textFromPdf: String = ""
    /**
     * Starts empty so the first check runs without a password. Each entry from the dialog replaces
     * it before the recheck.
     */
    var passwordPdfFile = ""

    companion object {
        private const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"
        fun createIntent(context: Context, pdfPath: String): Intent {
            return Intent(context, ExtractTextActivity::class.java).apply {
                putExtra(EXTRA_PDF_PATH, pdfPath)
            }
        }
    }

    private fun isPdf(): Boolean {
        // The match is case-sensitive, so a path ending in ".PDF" takes the text-file branches.
        return pdfPath.endsWith(".pdf")
    }

    private fun getButtonName(): String {
        // The same label titles the name dialog, so the button and the dialog always agree.
        return if (isPdf()) "Extract Text" else "Convert To Pdf"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtractTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAdsNative()
        setupToolbar()
        initView()
    }

    fun initView() {
        if (isPdf()) {
            compositeDisposable.add(
                pdfFileRepository.checkPasswordCorrect(pdfPath, passwordPdfFile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        when {
                            // A wrong password reopens the dialog. Its listener calls initView
                            // again, so this repeats until the check passes or the file is
                            // reported corrupted.
                            it.isPassFail() -> {
                                showInputPassDialogForThisScreen()
                            }

                            // A corrupted file only shows a toast. load is never called, so the
                            // editor stays empty.
                            it.isPdfInvalid() -> ToastUtil.showToast(
                                this@ExtractTextActivity,
                                getString(R.string.message_file_corrupted)
                            )

                            else -> {
                                load()
                            }
                        }
                    }, {
                        ToastUtil.showToast(this, it.message ?: "")
                        Timber.e(it)
                    })
            )
        } else {
            load()
        }
    }

    private fun showInputPassDialogForThisScreen() {
        supportFragmentManager.showOnce("InputPasswordDialog") {
            val nameDialog = InputPasswordDialog.getInstance(
                pdfPath,
                "Enter password"
            )
            // Back and outside taps cannot dismiss it, so the user must enter a password before
            // the text can load.
            nameDialog.isCancelable = false
            nameDialog.setOnInputListener { inputPass ->
                passwordPdfFile = inputPass
                // Re-check the file with the entered password once the dialog has closed
                nameDialog.postDelay(100) {
                    initView()
                }
            }
            nameDialog
        }
    }

    private fun loadAdsNative() {
        binding.myAdView.showAd("ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx")
    }

    private fun setupToolbar() {
        // The toolbar save is hidden because saving goes through btnSaveAndOpenCompleted instead.
        binding.toolBar.btnSave.isVisible = false
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                finish()
            },
            binding.btnSaveAndOpenCompleted.click {
                // The text is trimmed first, so whitespace-only text counts as empty and no dialog
                // opens.
                if (binding.editorText.text.toString().trim().isEmpty())
                    ToastUtil.showToast(this, "Empty text")
                else
                    showInputNameDialog()
            },
            binding.btnCopyText.click {
                val stringExtracted = binding.editorText.text.toString().trim()
                if (stringExtracted.isEmpty())
                    ToastUtil.showToast(this, "Empty text")
                else
                    copyToClipboardManager(stringExtracted)
            }
        )

        binding.btnSaveAndOpenCompleted.text = getButtonName()
    }

    private fun showInputNameDialog() {
        supportFragmentManager.showOnce("InputNameDialog") {
            val inputNameDialog = InputNameDialog.newInstance(
                getButtonName(), Constants.PDF_EXTRACT_TEXT_PATH,
                if (isPdf()) "txt" else "pdf"
            )
            inputNameDialog.onOkClick = {
                save(it)
            }
            inputNameDialog
        }
    }

    private fun load() {
        val loadFile = if (isPdf()) {
            // passwordPdfFile here is the value initView has just verified.
            pdfFileRepository.extractAllTextFromPdfWithoutSave(pdfPath, passwordPdfFile)
        } else {
            pdfFileRepository.loadAllTextFromTxtFile(pdfPath)
        }

        compositeDisposable.add(
            loadFile
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // textFromPdf keeps the text as loaded, while later edits stay only in the
                    // editor.
                    textFromPdf = it
                    binding.editorText.setText(it)
                }, {
                    Timber.e(it)
                    ToastUtil.showToast(this, it.message ?: "")
                })
        )
    }

    fun save(outputPath: String) {
        // The edited editor text is saved, not textFromPdf, so user changes are kept. The empty
        // check repeats here because save is public and may be called without the button's check.
        val text = binding.editorText.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.showToast(this, "Text can't empty")
            return
        }
        val extractText = if (isPdf()) {
            pdfFileRepository.extractAllTextFromTextToFile(text, outputPath)
        } else {
            // The conversion also receives the source path alongside the edited text.
            pdfFileRepository.convertTxtToPdf(pdfPath, text, outputPath)
        }
        Timber.e("AAAAA txtOutputPath = $outputPath")
        compositeDisposable.add(
            extractText
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showToast(this, "Extract success")
                    // The completion screen gets the output path chosen in the name dialog.
                    openCompleteScreen(PdfInfoAction.EXTRACT_TEXT, outputPath)
                }, {
                    Timber.e(it)
                })
        )
    }

}
