/*
 * Lets the user edit the text of one page of a PDF, then rebuilds that page and writes it back
 * into the document. Intent extras supply the page position, page count, PDF path, password and
 * starting text, and they are read lazily. Saving runs one Rx chain: render the text to a one-page
 * PDF, remove the old page, merge the new page in, reorder so it returns to its slot, and rescan
 * the file. Only after the whole chain succeeds does the activity return the text and position to
 * its caller and finish.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.databinding.ActivityEditPageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.utils.ToastUtil

class EditPageActivity : BaseActivity() {

    private lateinit var binding: ActivityEditPageBinding
    private val countPage by lazy { intent.getIntExtra(EXTRA_COUNT_PAGE, 0) }
    /**
     * Treated as 1-based, since the reorder step inserts at index positionPage - 1.
     */
    private val positionPage by lazy { intent.getIntExtra(EXTRA_POS, 0) }
    private val pdfPath by lazy { intent.getStringExtra(EXTRA_PDF_PATH) ?: "" }
    /**
     * Holds the starting editor text from EXTRA_CONTENT, which load copies into the editor.
     */
    private val tempPdfPath by lazy { intent.getStringExtra(EXTRA_CONTENT) ?: "" }
    private val password by lazy { intent.getStringExtra(EXTRA_PDF_PASS) ?: "" }
    /**
     * Filled with 1..countPage and turned into the comma-separated page order for the reorder
     * step.
     */
    private val listNumberPage = mutableListOf<Int>()

    companion object {
        const val EXTRA_POS = "EXTRA_POS"
        private const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
        private const val EXTRA_PDF_PASS = "EXTRA_PDF_PASS"
        private const val EXTRA_COUNT_PAGE = "EXTRA_COUNT_PAGE"

        fun createIntent(
            context: Context,
            position: Int,
            pdfPath: String,
            content: String,
            filePass: String,
            countPage: Int
        ): Intent {
            val intent = Intent(context, EditPageActivity::class.java)
            intent.putExtra(EXTRA_POS, position)
            intent.putExtra(EXTRA_PDF_PATH, pdfPath)
            intent.putExtra(EXTRA_CONTENT, content)
            intent.putExtra(EXTRA_PDF_PASS, filePass)
            intent.putExtra(EXTRA_COUNT_PAGE, countPage)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        getListNumberPage()
    }

    private fun getListNumberPage() {
        // Clearing first keeps a repeated call from adding duplicate page numbers.
        listNumberPage.clear()
        (1..countPage).forEach { listNumberPage.add(it) }
    }

    private fun initView() {
        setupToolbar()
        load()
    }

    private fun load() {
        if (tempPdfPath.isNotBlank()) {
            binding.editorText.setText(tempPdfPath)
        }
    }

    private fun setupToolbar() {
        // Both click subscriptions share compositeDisposable with the save chain.
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { finish() },
            binding.btnSaveAndOpenCompleted.click { save() }
        )
    }

    private fun save() {
        // The text is trimmed before the empty check, so input made only of whitespace is
        // rejected.
        val text = binding.editorText.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.showToast(this, "Text can't empty")
            return
        }

        // The private files directory is created on demand before the page PDF is written into it.
        val file = File(filesDir, "CMA_Temporary/Temp_Edit_Page")
        if (!file.exists()) {
            file.mkdirs()
        }
        // Named after the position, so saving the same page again overwrites the earlier file.
        val pathEdit = File(file, "$positionPage.pdf")

        compositeDisposable.add(
            pdfFileRepository.htmlFileToPdf(text, pathEdit.absolutePath)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    pdfFileRepository.removePage(pdfPath, positionPage)
                }
                .flatMap {
                    pdfFileRepository.mergePdfForEditPage(
                        pdfPath,
                        password,
                        pathEdit.absolutePath
                    )
                }
                .flatMap {
                    // The merged page is expected to be last, so it is moved back into place, e.g.
                    // countPage 4, position 2: [1,2,3,4] becomes [1,4,2,3], sent as "1,4,2,3".
                    listNumberPage.add(positionPage - 1, listNumberPage.removeAt(listNumberPage.size - 1))
                    pdfFileRepository.reorderPagesPDFWithSamePath(
                        pdfPath,
                        listNumberPage.joinToString(",")
                    )
                }
                .flatMap {
                    // Wraps the callback-based rescan in a Single that emits the path it is given.
                    Single.create<String> { emitter ->
                        rescanPath(this, it) {
                            emitter.onSuccess(it)
                        } }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    handleResultData(text)
                }, {
                    // A failure is only logged, so the activity stays open and returns no result.
                    Timber.e(it)
                })
        )
    }


    /**
     * The caller gets the saved text and its page position back under the same extra keys.
     */
    private fun handleResultData(text: String) {
        val intent = Intent().apply {
            putExtra(EXTRA_CONTENT, text)
            putExtra(EXTRA_POS, positionPage)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
