/*
 * Screen that moves text between a file and an editable field. A PDF has its text extracted into
 * the editor and is saved back out as a text file. Any other file has its text loaded and is saved
 * as a PDF. onCreate wires the toolbar, then initView runs a password check for PDFs, looping
 * through a password dialog until the check passes, and then load fills the editor. The convert
 * button opens a name dialog whose OK runs save, which opens the complete screen. Every repository
 * and click subscription goes into compositeDisposable, and results are observed on the main
 * thread.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_convert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.isPassFail
import vn.bellevik.pdffill.pdfsign.data.model.isPdfInvalid
import vn.bellevik.pdffill.pdfsign.databinding.ActivityPdfConvertBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.InputNameDialog
import vn.talrolor.common_lib.dialog.InputPasswordDialog
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.utils.ToastUtil

class TxtHtmlToPdfActivity  : BaseActivity() {
    private lateinit var binding: ActivityPdfConvertBinding
    /**
     * Read from the launch intent on first access only. A missing extra becomes an empty string,
     * which makes isPdf false and takes the text-file branch.
     */
    private val pdfPath: String by lazy { intent?.getStringExtra(EXTRA_PDF_PATH).orEmpty() }
    /**
     * Re-evaluated on every read from the path suffix alone. For example, "doc.pdf" is treated as
     * a PDF, while "notes.txt" is not.
     */
    private val isPdf: Boolean
        get() = pdfPath.endsWith(".pdf")

    /**
     * Empty until the user types a password. The same value goes to both the password check and
     * the extraction, so load uses the password that passed the check.
     */
    internal var passwordPdfFile: String = ""
    /**
     * Serves as both the toolbar button label and the name dialog's title, so the two always
     * agree.
     */
    private val buttonName: String
        get() {
            return if (isPdf) "Extract Text" else "Convert To Pdf"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfConvertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        binding.myAdView.showAd("ca-app-pub-0000000000000000/0000000000")
        initView()
    }

    /**
     * Re-entrant: the password dialog calls it again after every entry. A wrong password therefore
     * leads back to the dialog rather than to load.
     */
    internal fun initView() {
        if (isPdf) {
            // Three outcomes: a password failure asks for a password, an invalid file only shows a
            // toast and leaves the editor empty, and anything else loads the text.
            compositeDisposable.add(
                pdfFileRepository.checkPasswordCorrect(pdfPath, passwordPdfFile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { pdfError ->
                            if (pdfError.isPassFail()) {
                                //show input dialog
                                showInputPassDialogForThisScreen()
                            } else if (pdfError.isPdfInvalid()) {
                                ToastUtil.showToast(
                                    this,
                                    getString(R.string.message_file_corrupted)
                                )
                            } else {
                                load()
                            }
                        },
                        {

                        }
                    )
            )
        } else {
            // Non-PDF files skip the password step entirely.
            load()
        }
    }

    private fun showInputPassDialogForThisScreen() {
        supportFragmentManager.showOnce("InputPasswordDialog") {
            InputPasswordDialog.getInstance(pdfPath, "Enter password").apply {
                // The user can't dismiss the dialog without submitting a password.
                isCancelable = false
                setOnInputListener {
                    // The password must be stored before initView runs again, because the check
                    // reads passwordPdfFile.
                    passwordPdfFile = it
                    initView()
                }
            }
        }
    }

    private fun setupToolbar() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                finish()
            },
            binding.toolBar.btnConvert.click {
                showInputNameDialog()
            }
        )


        // Set here once. isPdf can't change later, since pdfPath is fixed after its first read.
        binding.toolBar.btnConvert.text = buttonName
    }

    private fun showInputNameDialog() {
        supportFragmentManager.showOnce("InputNameDialog") {
            // The output extension mirrors the direction of the conversion: PDF input is saved as
            // "txt" and other input as "pdf". The same Constants path is passed in both cases.
            InputNameDialog.newInstance(buttonName, Constants.PDF_EXTRACT_TEXT_PATH, if (isPdf) "txt" else "pdf").apply {
                onOkClick = { fileName ->
                    save(fileName)
                }
            }
        }
    }

    /**
     * For a PDF the text is extracted without writing a file. On failure the error is logged and
     * its message is toasted, as an empty toast if the message is null.
     */
    private fun load() {
        val single : Single<String> =
            if (isPdf) {
                pdfFileRepository.extractAllTextFromPdfWithoutSave(pdfPath, passwordPdfFile)
            } else {
                pdfFileRepository.loadAllTextFromTxtFile(pdfPath)
            }
        compositeDisposable.add(
            single
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    binding.editorText.setText(it)
                }, {
                    Timber.e(it)
                    ToastUtil.showToast(this, it.message.orEmpty())
                })
        )
    }

    /**
     * Receives the name chosen in the name dialog. The editor text is trimmed first, so
     * whitespace-only content is rejected before any repository call. The PDF branch writes the
     * text to a text file, and the other branch passes it to htmlFileToPdf.
     */
    internal fun save(txtOutputPath: String) {
        val text = binding.editorText.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.showToast(this, "Text can't empty")
            return
        }
        val single : Single<String> =
            if (isPdf) {
                pdfFileRepository.extractAllTextFromTextToFile(text, txtOutputPath)
            } else {
                pdfFileRepository.htmlFileToPdf(text, txtOutputPath)
            }
        Timber.e("AAAAA txtOutputPath = $txtOutputPath")
        compositeDisposable.add(
            single
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    ToastUtil.showToast(this, "Success")
                    // The action follows isPdf, and it is the string that the repository single
                    // emitted.
                    openCompleteScreen(if (isPdf) PdfInfoAction.EXTRACT_TEXT else PdfInfoAction.CONVERT_WORD_TO_PDF, it)
                }, {
                    ToastUtil.showToast(this, "Fail")
                    Timber.e(it)
                })
        )
    }

    companion object {
        private const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"

        /**
         * The only way to supply the path, because the extra key is private to this class.
         */
        fun createIntent(context: Context, pdfPath: String): Intent {
            return Intent(context, TxtHtmlToPdfActivity::class.java).apply {
                putExtra(EXTRA_PDF_PATH, pdfPath)
            }
        }
    }
}
