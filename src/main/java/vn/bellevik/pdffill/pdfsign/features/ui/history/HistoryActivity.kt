/*
 * Shows the saved PDF history as a vertical list. On the first view setup it attaches a lazily
 * made adapter and subscribes to the repository's history stream. Each emission is turned into
 * history rows and replaces the adapter's contents on the main thread. Each row carries two
 * callbacks: opening a file runs an ad step before starting the PDF screen, and selecting one
 * shows an info dialog whose result updates that file's favorite state in the adapter. The
 * subscription is held in the inherited compositeDisposable.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.databinding.ActivityHistoryBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.BaseCachedViewFragment
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.listener.Fun1Callback

class HistoryActivity : BaseCachedViewFragment() {
    companion object {
        val TAG: String = HistoryActivity::class.java.simpleName
        fun newInstance() = HistoryActivity().also { it.arguments = Bundle() }
    }

    private var _binding: ActivityHistoryBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onInitializeView assigns it.
     */
    private val binding get() = _binding!!
    private val pdfAdapter by lazy { PdfAdapter() }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ActivityHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // When isViewCreated is true, this returns before initView and the back-button wiring, so
        // those run only on calls where it is false.
        if (isViewCreated) return

        initView()

        binding.btnBack.click { pop() }
    }

    private fun initView() {
        setupRecyclerView()
        setupFirst()
    }

    private fun setupRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = pdfAdapter
        // With no item animator, the clear-then-add refresh in load replaces rows without
        // animating each change.
        binding.recyclerView.itemAnimator = null
    }

    private fun setupFirst() {
        load()
    }

    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllHistory()
                .map { it.mapToHistoryType() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing first makes each emission replace the list rather than append to
                    // the rows from an earlier emission.
                    pdfAdapter.clearItems()
                    pdfAdapter.addItems(it)
                }, {
                    // Errors are only logged, and the list keeps whatever it showed before.
                    Timber.e(it)
                })
        )
    }

    private fun List<PdfFile>.mapToHistoryType(): List<PdfViewType> {
        val list = ArrayList<PdfViewType>()
        val list1 = map { item ->
            PdfViewType.HistoryType(
                pdfFile = item,
                openFileEvent = Fun1Callback { pdfFile ->
                    callAdsBeforeOpenNewScreen(
                        "ca-app-pub-0000000000000000/0000000000",
                    ) {
                        // requireContext throws if the fragment is detached when the ad step
                        // finishes.
                        startActivity(PdfActivity.createIntent(requireContext(), pdfFile))
                    }
                },
                onSelectFileEvent = Fun1Callback { selected ->
                    showPdfInfoDialog(selected) { file ->
                        pdfAdapter.updateFavorite(file)
                    }
                },
            )
        }
        list.addAll(list1)
        // An ad row is appended after the files only when there are more than two: 3 files give 4
        // rows, 2 files give 2 rows, and none give an empty list.
        if (list.size > 2) {
            list.add(PdfViewType.AdsNormalType())
        }
        return list
    }
}
