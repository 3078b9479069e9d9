/*
 * Shows the result screen after a document operation: it reads the output path from its launch
 * intent and offers share, preview, rename, info, open-folder, home and upgrade actions. onCreate
 * calls initView first, which builds a PdfFile snapshot from the file on disk, binds the title and
 * wires the click handlers; it then loads a native ad, schedules the rate dialog and records the
 * path in history. outputPath and pdfFile are shared state: the rename and move paths replace
 * both, rebind the view and insert the new path into history. Home, back and open-folder run
 * through callForceAdsBeforeAction before finishAffinity; preview skips that step.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.helper.FileCommand
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.databinding.ActivitySuperCompletedBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.PdfFileInfoDialog
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.RenameForCompleteDialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pro.Super20kProActivity
import vn.bellevik.pdffill.pdfsign.google.ad_2025.CacheAd
import vn.talrolor.common_lib.dialog.DoneActionRateDialog
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.postDelay
import vn.talrolor.common_lib.extension.shareMultipleFile
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.startActivityForResult
import vn.talrolor.common_lib.utils.ToastUtil

class SuperCompletedActivity : BaseActivity() {
    companion object {
        private const val EXTRA_OUTPUT_PATH = "EXTRA_OUTPUT_PATH"
        /**
         * The path stored under EXTRA_OUTPUT_PATH is the only input initView reads; a missing
         * extra becomes an empty path.
         */
        fun createIntent(context: Context, outputPath: String): Intent {
            return Intent(
                context,
                SuperCompletedActivity::class.java
            ).apply {
                putExtra(EXTRA_OUTPUT_PATH, outputPath)
            }
        }
    }

    private lateinit var binding: ActivitySuperCompletedBinding
    /**
     * Starts empty and is replaced by initView, updateNewName and updateNewFolder; every history
     * insert or delete uses its value at call time.
     */
    private var outputPath: String = ""
    /**
     * Metadata snapshot of the file at outputPath, rebuilt each time outputPath changes, because
     * the rename and info dialogs are handed this object rather than the path.
     */
    private var pdfFile: PdfFile = PdfFile.EMPTY
    private val openStorageActivity: ActivityResultLauncher<Intent>

    /**
     * Registered during construction, since AndroidX requires result launchers to be registered
     * before the activity reaches STARTED.
     */
    init {
        openStorageActivity = startActivityForResult(
            SuperCompletedActivityOpenStorageActivityClosure,
            SuperCompletedActivityOpenStorageActivityClosure2
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuperCompletedBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // Must run before insertToHistory, which reads the outputPath that initView sets.
        initView()

        loadNativeAds()
        showRateDialog()

        insertToHistory()
    }

    private fun insertToHistory() {
        // The result is delivered on the main thread, and the subscription is kept in
        // compositeDisposable alongside the click subscriptions.
        compositeDisposable.add(
            fileRepository.insertHistory(outputPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SuperCompletedActivityInsertToHistoryClosure, SuperCompletedActivityInsertToHistoryClosure2
                )
        )
    }

    private fun showRateDialog() {
        // The preference is checked when the delayed block runs, not when onCreate is called.
        postDelay(this, 100) {
            if (appPreference.canShowDialogRate()) {
                openRateApp()
            }
        }
    }

    private fun openRateApp() {
        // The dialog is shown through showOnce under a fixed tag, and its in-app review callback
        // is bound to this activity.
        supportFragmentManager.showOnce("DoneActionRateDialog") {
            DoneActionRateDialog.newInstance().apply {
                setShowRateInAppReview(SuperCompletedActivityOpenRateAppClosure1x1x1(this@SuperCompletedActivity))
            }
        }
    }

    private fun loadNativeAds() {
        binding.nativeAdView.showAd(
            "YOUR_NATIVE_AD_UNIT_ID",
            CacheAd.SCREEN.COMPLETED
        )
    }

    private fun initView() {
        // Get the file path from the Intent extras
        outputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH) ?: ""

        // Preview, share and rename are only shown for PDF output
        binding.btnPreview.visibility =
            if (outputPath.endsWith(".pdf")) View.VISIBLE
            else View.GONE
        // endsWith is case-sensitive, so a path ending in ".PDF" hides all three buttons.
        binding.btnShare.visibility =
            if (outputPath.endsWith(".pdf")) View.VISIBLE
            else View.GONE
        binding.btnRename.visibility =
            if (outputPath.endsWith(".pdf")) View.VISIBLE
            else View.GONE
        val fileTemp = File(outputPath)
        // A directory's size is its entry count, not bytes: a folder holding 3 files gives 3, and
        // 0 if listFiles returns null. A missing file gives length 0 and lastModified 0.
        pdfFile = PdfFile.EMPTY.copy(
            path = outputPath,
            name = fileTemp.name,
            date = fileTemp.lastModified(),
            size = if (fileTemp.isDirectory) fileTemp.listFiles()?.size?.toLong() ?: 0L else fileTemp.length(),
        )

        // bindView reads outputPath, so it has to follow the assignments above.
        bindView()
        setupListener()
    }

    private fun setupListener() {
        // All click subscriptions go into compositeDisposable in one varargs call by spreading the
        // array.
        compositeDisposable.addAll(*arrayOf(
            binding.btnBack.click {
                finish()
            },
            binding.btnShare.click {
                shareMultipleFile(packageName, outputPath)
            },
            binding.btnHome.click { openMain() },

            binding.btnPreview.click {
                previewFile()
            },

            binding.btnInfo.click {
                showInfoFile()
            },
            binding.btnMove.click {
                moveFile()
            },

            binding.btnRename.click {
                renameFile()
            },

            binding.btnOpen.click {
                openFolder()
            },
            binding.btnUpgradePro.click {
                openPremium()
            },
        ))
    }

    private fun bindView() {
        binding.tvSuccess.text = File(outputPath).name
        // Evaluated again on every bindView, so the upgrade button follows the current pro state
        // after a rename or move.
        binding.btnUpgradePro.isVisible = !appPreference.isPro()
    }

    private fun previewFile() {
        startActivity(
            MainProActivity.createIntentFromComplete(
                this,
                outputPath,
                false
            )
        )
        // Clears this task's activities so that back from MainProActivity does not return here.
        finishAffinity()
    }

    private fun moveFile() {
    }

    private fun openFolder() {
        // Same destination as preview, but the flag is true and the ad step runs first.
        callForceAdsBeforeAction(
            "YOUR_INTERSTITIAL_AD_UNIT_ID"
        ) {
            startActivity(
                MainProActivity.createIntentFromComplete(
                    this,
                    outputPath,
                    true
                )
            )
            finishAffinity()
        }
    }

    private fun renameFile() {
        // The dialog receives the current pdfFile, so pdfFile must reflect outputPath before this
        // is called.
        supportFragmentManager.showOnce(RenameForCompleteDialog.TAG) {
            RenameForCompleteDialog.getInstance(
                pdfFile
            ).apply {
                onRenameSuccess = SuperCompletedActivityRenameFileClosure1x1x1(this@SuperCompletedActivity)
            }
        }
    }

    /**
     * Rebuilds the state from newPath and inserts the new path into history. It does not remove
     * the old path's entry; removeInsertHistory is a separate call.
     */
    internal fun updateNewName(newPath: String) {
        outputPath = newPath
        val fileTemp = File(outputPath)
        pdfFile = PdfFile.EMPTY.copy(
            path = outputPath,
            name = fileTemp.name,
            date = fileTemp.lastModified(),
            size = if (fileTemp.isDirectory) fileTemp.listFiles()?.size?.toLong() ?: 0L else fileTemp.length(),
        )

        bindView()
        insertToHistory()
    }

    private fun showInfoFile() {
        supportFragmentManager.showOnce("PdfFileInfoDialog") {
            PdfFileInfoDialog.newInstance(
                pdfFile,
                false
            )
        }
    }

    /**
     * deleteHistory receives outputPath when this is called, so it must run before outputPath is
     * replaced.
     */
    internal fun removeInsertHistory() {
        compositeDisposable.add(
            fileRepository.deleteHistory(outputPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SuperCompletedActivityRemoveInsertHistoryClosure, SuperCompletedActivityRemoveInsertHistoryClosure2
                )
        )
    }

    private fun openMain() {
        callForceAdsBeforeAction(
            "YOUR_INTERSTITIAL_AD_UNIT_ID"
        ) {
            startActivity(
                MainProActivity.createIntent(
                    this,
                    true
                )
            )
            finishAffinity()
        }
    }

    private fun openPremium() {
        startActivity(
            Super20kProActivity.createIntent(
                this,
                false
            )
        )
    }

    private fun exeMoveFile(folderMove: String) {
        compositeDisposable.add(
            Single.fromCallable {
                FileCommand.executeMoveCommand(
                    this,
                    listOf(File(outputPath)),
                    folderMove
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Deletes the history entry for the old path first, because
                        // updateNewFolder overwrites outputPath.
                        removeInsertHistory()
                        updateNewFolder(folderMove)

                        ToastUtil.showToast(
                            context = this,
                            message = "Move success"
                        )
                    },
                    SuperCompletedActivityExeMoveFileClosure3
                )
        )
    }

    private fun updateNewFolder(newParentFolder: String) {
        val fileNameSelect = pdfFile.nameFile
        // Finds the moved file by name inside the target folder. If listFiles returns null or
        // nothing matches, it returns and leaves the old state untouched.
        val newFile = File(newParentFolder).listFiles()?.find {
            it.name == fileNameSelect
        } ?: return
        outputPath = newFile.absolutePath
        pdfFile = PdfFile.EMPTY.copy(
            name = newFile.name,
            path = newFile.absolutePath,
            date = newFile.lastModified(),
            size = if (newFile.isDirectory) newFile.listFiles()?.size?.toLong() ?: 0L else newFile.length(),
        )

        bindView()
        insertToHistory()
    }

    internal fun showInAppReview(action: (() -> Unit)? = null) {
        // Uses the Play In-App Review API in two steps: requestReviewFlow obtains a ReviewInfo,
        // and launchReviewFlow shows the sheet with it.
        val manager = ReviewManagerFactory.create(this)
        val task = manager.requestReviewFlow()

        task.addOnCompleteListener{ task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)

                // The complete listener fires whether or not the sheet was shown, since the API
                // does not report whether a review was left. The toast and action therefore run on
                // any completion.
                flow.addOnCompleteListener {
                    ToastUtil.showToast(
                        this,
                        "Thank you for your review!"
                    )

                    action?.invoke()
                }.addOnSuccessListener(
                    SuperCompletedActivityShowInAppReviewClosure1x2(this)
                ).addOnFailureListener {
                    FirebaseCrashlytics.getInstance().recordException(Throwable(it))
                }
            } else {
                // When the request fails, the error is logged and a toast is shown, but action is
                // not invoked.
                FirebaseCrashlytics.getInstance().recordException(Throwable(task.exception))

                ToastUtil.showToast(
                    this,
                    "Thank you"
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back goes to the main screen through the ad step and finishAffinity, whereas btnBack
        // only calls finish.
        openMain()
    }
}
