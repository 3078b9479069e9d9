/*
 * Screen opened with a Uri that createIntent puts in the intent. On start it resolves the Uri to a
 * file path on an IO thread and shows a loading state while it does. If the file exists, it
 * touches the file and rescans it, then stores the path in appPreference. The back key does
 * nothing, so the user leaves through the download button, which shows an interstitial ad, opens
 * MainProActivity and finishes this screen.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.helper.FileHelper
import vn.bellevik.pdffill.pdfsign.databinding.ActivityDownloadBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.google.ad_2025.CacheAd
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.rescanPath

class DownloadActivity : BaseActivity() {

    private lateinit var binding: ActivityDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.myAdView.showAd(ADS_ID_BANNER_DOWNLOAD, CacheAd.SCREEN.DOWNLOAD)
        initView()
    }

    private fun initView() {
        @Suppress("DEPRECATION")
        val data: Uri? = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(EXTRA_DATA, Uri::class.java)
            } else {
                // Before API 33 the untyped getter is used. The as? cast gives null when the extra
                // is missing or is not a Uri.
                it.getParcelableExtra<Parcelable>(EXTRA_DATA) as? Uri
            }
        }

        // With no Uri, no lookup runs and the loading state is never shown.
        data?.let { downloadFile(it) }

        compositeDisposable.add(binding.btnDownload.click {
            handleClickButton()
        })
    }

    override fun onBackPressed() {
        // no-ops
    }

    private fun handleClickButton() {
        callAdsBeforeOpenNewScreen(ADS_ID_INTERS_DOWNLOAD) {
            startActivity(MainProActivity.createIntent(this, true))
            finish()
        }
    }

    private fun downloadFile(dataUri: Uri) {
        binding.containerState.showLoading()
        compositeDisposable.add(Single.fromCallable {
            FileHelper.getRealPathFromURI(this, dataUri)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // This runs on the main thread after either success or error, so the loading state
                // is cleared in both cases.
                binding.containerState.showContent()
            }
            .subscribe({ path ->
                if (path.isNotBlank()) {
                    val file = File(path)
                    if (file.exists()) {
                        file.setLastModified(System.currentTimeMillis())
                        rescanPath(path)
                    }
                }
                appPreference.filePathGetFromOtherApp = path

            }, {
                // When the lookup fails, the stored path is reset to an empty string.
                appPreference.filePathGetFromOtherApp = ""
            }))
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val ADS_ID_BANNER_DOWNLOAD = "ca-app-pub-0000000000000000/0000000000"
        private const val ADS_ID_INTERS_DOWNLOAD = "ca-app-pub-0000000000000000/1111111111"
        fun createIntent(context: Context, data: Uri?): Intent {
            val intent = Intent(context, DownloadActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            return intent
        }
    }
}
