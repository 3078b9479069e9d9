/*
 * Launch screen that prepares app state and then, after a fixed delay, decides where to send the
 * user. onCreate stores any file path passed in by another app, clears temporary signature files,
 * starts a remote config fetch and subscription checks, and then starts a 4-second timer. When the
 * timer ends, an incoming data URI with storage permission granted leads to DownloadActivity.
 * Otherwise, Pro users and offline users go to MainProActivity and all other users go to the
 * subscription screen. Every route finishes this activity.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.repository.SubRepository
import vn.bellevik.pdffill.pdfsign.features.ui.download.DownloadActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pro.Super20kProActivity
import vn.talrolor.common_lib.extension.deviceWidth
import vn.talrolor.common_lib.extension.isAcceptStoragePermission
import vn.talrolor.common_lib.extension.isNetworkConnected
import vn.talrolor.common_lib.extension.postDelay

class SplashActivity : BaseActivity() {
    companion object {
        /**
         * With newTask true, the flags clear the existing task and start this activity as the root
         * of a new one, so back navigation cannot return to earlier screens.
         */
        fun createIntent(context: Context, newTask: Boolean = false): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }
    }

    private val subRepository: SubRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        appPreference.checkAdmodShowOK = true
        // Device width is measured once, after a posted delay, and kept in preferences. A stored
        // non-zero value is never overwritten.
        postDelay {
            if (appPreference.deviceWidth == 0) {
                appPreference.deviceWidth = deviceWidth(this)
            }
        }
        // Must run before the timer started in initView fires, because isOpenPdfFromOtherApp reads
        // the path stored here.
        getPathFromData()
        deleteFileInTempSignaturePath()
        fetchRemoteConfig()
        initView()
        checkStateSub()
    }

    /**
     * Each emission of the subscription state triggers a connect followed by checkStateInApp.
     * Errors at both levels are swallowed, so nothing reaches the UI.
     */
    private fun checkStateSub() {
        subRepository.followStateSubscription()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({checkStateInApp()}, {})
    }

    private fun checkStateInApp() {
        subRepository.connect()
            .flatMap {
                subRepository.checkStateInApp()
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    private fun preloadDownload(): Boolean {
        return if (intent?.data == null) {
            val path = intent?.getStringExtra("EXTRA_PATH").orEmpty()
            path.isNotEmpty()
        } else {
            true
        }
    }

    private fun getPathFromData() {
        with(appPreference) {
            // The previous value is cleared first, so a launch without EXTRA_PATH never reuses a
            // path from an earlier launch.
            filePathGetFromOtherApp = ""
            val path = intent?.getStringExtra("EXTRA_PATH").orEmpty()
            if (path.isNotEmpty()) {
                appPreference.filePathGetFromOtherApp = path
            }
        }
    }

    private fun deleteFileInTempSignaturePath() {
        // The two deletions run in sequence: the cache cleanup starts only after
        // deleteAllFileSelected succeeds. A failure in either step is only logged.
        fileRepository.deleteAllFileSelected()
            .flatMap { pdfFileRepository.deleteFileTempCache() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.e("Delete success")
            }, {
                Timber.e(it)
            })
    }

    private fun fetchRemoteConfig() {
        compositeDisposable.add(
            firebaseRepository.fetchRemoteConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun initView() {
        appPreference.lastCompletedPath = ""
        delayBeforeOpenMain()
    }

    private fun getTimeDelay(): Long {
        return if (appPreference.isPro) {
            4_000L
        } else {
            4_000L
        }
    }

    /**
     * Success and error both lead to the same routing step, so a failed timer still moves the user
     * on instead of leaving them on the splash.
     */
    private fun delayBeforeOpenMain() {
        compositeDisposable.add(
            Single.timer(getTimeDelay(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onCheckAcceptStoragePermission()
                }, {
                    onCheckAcceptStoragePermission()
                    Timber.e(it)
                })
        )
    }

    private fun isOpenPdfFromOtherApp(): Boolean {
        // Returns true only when the intent carries a data URI, no EXTRA_PATH was stored, and
        // storage permission is granted. For example, with data present and an empty stored path,
        // the result is isAcceptStoragePermission(). With data present and a stored path, the
        // result is false.
        return (intent?.data != null && appPreference.filePathGetFromOtherApp.isBlank()).also {
            if (it) {
                return isAcceptStoragePermission()
            }
        }
    }

    private fun onCheckAcceptStoragePermission() {
        when {
            isOpenPdfFromOtherApp() -> {
                startActivity(DownloadActivity.createIntent(this, intent?.data))
                finish()
            }

            else -> {
                gotoNextScreenWithNoSub()
            }
        }
    }

    private fun gotoNextScreenWithNoSub() {
        gotoMain()
    }

    private fun onShowAdsFull() {
        callForceAdsBeforeAction("YOUR_AD_UNIT_ID") {
            gotoMain()
        }
    }

    private fun gotoMain() {
        // Pro users and offline users both go straight to MainProActivity. Only an online non-Pro
        // user is sent to the subscription screen.
        if (appPreference.isPro) {
            startActivity(MainProActivity.createIntent(this))
            finish()
        } else if (!isNetworkConnected()) {
            startActivity(MainProActivity.createIntent(this))
            finish()
        } else {
            showSubScreen()
        }
    }

    private fun showSubScreen() {
        startActivity(
            Super20kProActivity.createIntent(this, true)
        )
        finish()
    }
}
