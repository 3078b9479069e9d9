/*
 * Acts as a pass-through screen once created: it inflates its layout, then either sends the user
 * to the main screen with a rename or delete toast when no output path was passed, or opens the
 * completed screen for that path, and finishes. Both inputs come from intent extras written by
 * createIntent and read lazily. A timed path also lives here: an Rx interval feeds
 * OptimizeFileProgressMapper, which calls updateView on each tick. Once the ticks end or fail,
 * openCompleted swaps the processing panel for the congratulation panel.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.process

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.databinding.ActivityProcessBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.completed.SuperCompletedActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.talrolor.common_lib.extension.bringToBackground
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.utils.ToastUtil

class ProcessActivity : BaseActivity() {
    /**
     * Assigned in onCreate; since it is lateinit, touching it before then throws.
     */
    private lateinit var binding: ActivityProcessBinding

    /**
     * A missing extra becomes an empty string, which onCreate treats as the rename or delete case.
     */
    private val outputPath: String by lazy {
        intent.getStringExtra(EXTRA_OUTPUT_PATH) ?: ""
    }

    /**
     * API 33 and later use the typed lookup; older versions use an unchecked read with a safe
     * cast. A missing or wrong-typed extra falls back to ALL.
     */
    private val pdfInfoAction: PdfInfoAction by lazy {
        (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_PDF_ACTION,
                    PdfInfoAction::class.java
                )
            } else {
                intent.getSerializableExtra(EXTRA_PDF_ACTION) as? PdfInfoAction
            }
            ) ?: PdfInfoAction.ALL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // RENAME shows "Rename success". Any other action, including the ALL fallback, shows
        // "Delete success". finishAffinity also closes the activities below this one in the task.
        if (outputPath.isEmpty()) {
            startActivity(MainProActivity.createIntentFromComplete(this, "", false))
            ToastUtil.showToast(this, if (pdfInfoAction == PdfInfoAction.RENAME) "Rename success" else "Delete success")
            finishAffinity()
        } else {
            // Passes the path on and finishes, so Back from the completed screen does not return
            // here.
            startActivity(SuperCompletedActivity.createIntent(this, outputPath))
            finish()
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    private fun initView() {
        // Integer division turns milliseconds into approximate seconds, e.g. 5000 shows (~5s).
        binding.fileName.text =
            "${getString(R.string.txt_optimizing_and_saving)} (~${appPreference.timeLockProcess / 1000}s)"

        loadNativeAds()

        optimizeFile()

        // The click subscriptions are held in compositeDisposable, alongside the timer.
        compositeDisposable.addAll(
            binding.btnRunBackground.click {
                bringToBackground()
            },
            binding.btnDone.click {
                openResultScreen()
            })
    }

    /**
     * Same destination and finish as the non-empty branch of onCreate.
     */
    private fun openResultScreen() {
        startActivity(SuperCompletedActivity.createIntent(this, outputPath))
        finish()
    }

    private fun loadNativeAds() {
        binding.myAdView.showAdProcess()
    }

    private fun optimizeFile() {
        binding.llProcessing.visibility = View.VISIBLE
        binding.llCongratulation.visibility = View.GONE

        val timeLock = appPreference.timeLockProcess
        // Tick period in milliseconds; it also divides timeLock into the tick count.
        val timeInterval = 100L

        // interval emits 0, 1, 2… every 100 ms, and take keeps timeLock/100 of them, e.g. 5000
        // gives 50 ticks, with the last showing 99%. map runs on the main thread because
        // updateView touches views. toList holds back until every tick has passed, so subscribe
        // fires once; an error also reveals the congratulation panel. A timeLock under 100 gives
        // take(0), which completes at once.
        compositeDisposable.add(
            Observable.interval(timeInterval, TimeUnit.MILLISECONDS)
                .take(timeLock / timeInterval)
                .observeOn(AndroidSchedulers.mainThread())
                .map(OptimizeFileProgressMapper(timeLock, timeInterval, this))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    openCompleted()
                }, { throwable ->
                    openCompleted()
                })
        )
    }

    /**
     * Shows the value on both the progress bar and the percentage label.
     */
    internal fun updateView(progress: Int) {
        binding.prgProcessing.progress = progress
        binding.currentProgress.text = "${progress}%"
    }

    /**
     * Hides the progress panel and shows the congratulation panel in its place.
     */
    private fun openCompleted() {
        binding.llProcessing.visibility = View.GONE
        binding.llCongratulation.visibility = View.VISIBLE
    }

    companion object {
        private const val EXTRA_OUTPUT_PATH = "EXTRA_OUTPUT_PATH"
        private const val EXTRA_PDF_ACTION = "EXTRA_PDF_ACTION"
        /**
         * Writes the two extras that the lazy outputPath and pdfInfoAction properties read back.
         */
        fun createIntent(
            context: Context,
            outputPath: String,
            pdfInfoAction: PdfInfoAction
        ): Intent {
            return Intent(context, ProcessActivity::class.java).apply {
                putExtra(EXTRA_OUTPUT_PATH, outputPath)
                putExtra(EXTRA_PDF_ACTION, pdfInfoAction)
            }
        }
    }
}
