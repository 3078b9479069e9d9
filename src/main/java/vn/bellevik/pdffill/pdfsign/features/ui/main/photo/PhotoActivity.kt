/*
 * Shows the device's photos in a four-column grid and returns the picked photo's path to the
 * caller. onCreate binds the layout, sets up the toolbar and grid, then subscribes to the
 * repository's photo list. Each emission is turned into image items whose click callback sets
 * RESULT_OK with the path under EXTRA_PDF_FILE and finishes. Subscriptions are added to
 * compositeDisposable.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.databinding.ActivityPhotoBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.toImageList
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.listener.Fun1Callback

class PhotoActivity : BaseActivity() {
    private lateinit var binding: ActivityPhotoBinding
    private val fileAdapter: PdfAdapter by lazy {
        PdfAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadNativeAds()
        initView()
        load()
    }

    private fun initView() {
        // A missing or null title extra falls back to the default sign screen title.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.title_sign_screen)
        binding.toolbar.title.text = title
        compositeDisposable.add(binding.toolbar.btnBack.click {
            finish()
        })
        val layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = fileAdapter
        binding.recyclerView.itemAnimator = null
    }

    private fun load() {
        // The mapping runs on whatever thread getAllPhoto emits on; only the adapter update moves
        // to the main thread.
        compositeDisposable.add(fileRepository.getAllPhoto()
            .map(::convertToImageType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each emission replaces the whole list, so repeated emissions don't duplicate
                // items.
                fileAdapter.clearItems()
                fileAdapter.addItems(it)
            }, { Timber.e(it) })
        )
    }

    private fun convertToImageType(pdfFiles: List<PdfFile>): List<PdfViewType> {
        return pdfFiles.toImageList(Fun1Callback {
            callBackData(it.path)
        })
    }

    private fun loadNativeAds() {
    }

    private fun callBackData(imagePath: String) {
        val data = Intent()
        data.putExtra(EXTRA_PDF_FILE, imagePath)
        setResult(RESULT_OK, data)
        finish()
    }


    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_PDF_FILE = "EXTRA_PDF_FILE"
        /**
         * A null title is stored as a null extra, so initView shows the default title.
         */
        fun createIntent(context: Context, title: String? = null): Intent {
            val intent = Intent(context, PhotoActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            return intent
        }
    }
}
