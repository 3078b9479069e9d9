/*
 * Shows a searchable list of PDF files: text from the search field is debounced and de-duplicated,
 * each query goes to fileRepository.searchFile on an IO thread, and the results become rows with
 * ad rows mixed in, which replace the adapter's contents on the main thread. The subscription is
 * held in the inherited compositeDisposable, and bookmark changes from the base class are pushed
 * into the same adapter.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.databinding.ActivitySearchBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.talrolor.common_lib.extension.RxSearchObservable
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.listener.Fun1Callback

class SearchActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchBinding

    private val pdfAdapter by lazy { PdfAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView runs, since both the list setup and the search
        // stream read views from it.
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        binding.btnBack.click {
            finish()
        }
    }

    private fun initView() {
        setupRecyclerView()
        setupFirst()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = pdfAdapter
            // With no item animator, replacing the whole list on each query redraws at once
            // without change animations.
            itemAnimator = null
        }
    }

    private fun setupFirst() = load()

    private fun load() {
        // The 300 ms debounce waits for typing to pause, and distinctUntilChanged then drops a
        // query equal to the last one sent; for example, after a pause at "ab", typing "c" and
        // deleting it within 300 ms emits "ab" again, which is dropped without a second search.
        compositeDisposable.add(
            RxSearchObservable.fromView(binding.edtSearch)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .flatMapSingle { fileRepository.searchFile(it) }
                .map { mapToSearchType(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing first means each result list replaces the previous one instead of
                    // being appended to it.
                    pdfAdapter.clearItems()
                    pdfAdapter.addItems(it)
                }, { Timber.e(it) })
        )
    }

    override fun bookmarkSuccess(pdfFile: PdfFile) {
        super.bookmarkSuccess(pdfFile)
        pdfAdapter.updateFavorite(pdfFile)
    }

    /**
     * For 7 results this builds ad, r0 to r4, ad, r5, r6, which is nine rows, since an ad row is
     * added at indices 0 and 5.
     */
    private fun mapToSearchType(list: List<PdfFile>): MutableList<PdfViewType> {
        val listSearchViewType = mutableListOf<PdfViewType>()
        list.forEachIndexed { index, pdfFile ->
            // an ad row before every fifth result
            if (index % 5 == 0) {
                listSearchViewType.add(PdfViewType.ItemAdType())
            }

            listSearchViewType.add(
                PdfViewType.SearchType(
                    pdfFile = pdfFile,
                    openFileEvent = Fun1Callback { file: PdfFile ->
                        callAdsBeforeOpenNewScreen("YOUR_SEARCH_RESULT_AD_UNIT_ID") {
                            startActivity(PdfActivity.createIntent(this, file))
                        }
                    },
                    onSelectFileEvent = Fun1Callback { file: PdfFile ->
                        showPdfInfoDialog(file)
                    }
                )
            )
        }
        return listSearchViewType
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }
}
