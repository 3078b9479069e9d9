/*
 * Gives every screen that extends it the same shared behaviour: showing a full-screen ad before an
 * action, handling the choices from a PDF file's info dialog (share, convert, split, delete,
 * bookmark, rename, edit), checking passwords before a PDF is opened, and keeping track of
 * selected files. Repository work comes back as Rx streams that are observed on the main thread
 * and, in most methods, added to compositeDisposable, which onDestroy clears so results no longer
 * reach the screen. Dialogs are opened through showOnce with a fixed tag, and new screens are
 * started through safedkStartActivity.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.annotation.SuppressLint
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.pelveno.pdf_model.ArDkLib
import com.pelveno.pdf_model.ConfigOptions
import com.safedk.android.utils.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.io.File
import java.io.IOException
import vn.bellevik.pdffill.pdfsign.PdfApplication
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.Screen
import vn.bellevik.pdffill.pdfsign.data.model.isPassFail
import vn.bellevik.pdffill.pdfsign.data.model.isPdfInvalid
import vn.bellevik.pdffill.pdfsign.data.repository.FileRepository
import vn.bellevik.pdffill.pdfsign.data.repository.FirebaseRepository
import vn.bellevik.pdffill.pdfsign.data.repository.PdfFileRepository
import vn.bellevik.pdffill.pdfsign.data.rx.ReloadHomeEvent
import vn.bellevik.pdffill.pdfsign.data.rx.RxBus
import vn.bellevik.pdffill.pdfsign.data.rx.UpdateFileSelectedEvent
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.RenameDialog
import vn.bellevik.pdffill.pdfsign.features.ui.ext.sendEventName
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.PreviewActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor.ConfirmExitDialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_convert.TxtHtmlToPdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_extract_text.ExtractTextActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.OrganizePageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.PdfSplitActivity
import vn.bellevik.pdffill.pdfsign.features.ui.process.ProcessActivity
import vn.bellevik.pdffill.pdfsign.google.CMAInterstitialUtil
import vn.bellevik.pdffill.pdfsign.google.ShowAdListener
import vn.bellevik.pdffill.pdfsign.google.applovin.ApplovinInterstitialUtil
import vn.talrolor.common_lib.dialog.ConfirmDeleteDialog
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.extension.shareMultipleFile
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.utils.ToastUtil

open class BaseActivity : AppCompatActivity() {

    /**
     * Set by removePass to the path returned by the repository after a password is removed; stays
     * empty until a removal succeeds.
     */
    var pdfPathTemp: String = ""

    /**
     * When appPreference.checkAdmodShowOK is true, the cmaInterstitialUtil ad is tried first. A
     * completed ad logs a success event and runs action; a failed ad logs a failure event and
     * hands action to the AppLovin interstitial instead. When the flag is false, the first
     * provider is skipped and AppLovin is asked directly.
     */
    fun callAdsBeforeOpenNewScreen(
        adsId: String,
        action: () -> Unit
    ) {
        if (appPreference.checkAdmodShowOK) {
            cmaInterstitialUtil.showInterstitial(this, adsId, object : ShowAdListener {
                override fun onShowAdComplete() {
                    this@BaseActivity.sendEventName("EVENT_SHOW_ADS_FULL_SUCCESS")
                    action.invoke()
                }

                override fun onShowAdFailed() {
                    this@BaseActivity.sendEventName("EVENT_SHOW_ADS_FULL_FAIL")
                    ApplovinInterstitialUtil.getInstance(this@BaseActivity, appPreference)
                        .showAds(
                            "YOUR_APPLOVIN_AD_UNIT_ID",
                            BaseActivityCallAdsBeforeOpenNewScreenOnShowAdFailedClosure1x1(action)
                        )
                }
            })
        } else {
            ApplovinInterstitialUtil.getInstance(this, appPreference).showAds(
                "YOUR_APPLOVIN_AD_UNIT_ID",
                BaseActivityCallAdsBeforeOpenNewScreenClosure2(action)
            )
        }
    }

    /**
     * Works like callAdsBeforeOpenNewScreen but uses the force-show calls, and the callback
     * receives a Boolean. A completed ad from the first provider passes false; on the AppLovin
     * path, onAction is wrapped in a closure that decides what is passed.
     */
    fun callForceAdsBeforeAction(
        idAds: String,
        onAction: (Boolean) -> Unit
    ) {
        if (appPreference.checkAdmodShowOK) {
            cmaInterstitialUtil.forceShowInterstitial(this, idAds, object : ShowAdListener {
                override fun onShowAdComplete() {
                    this@BaseActivity.sendEventName("EVENT_SHOW_ADS_FULL_SUCCESS")
                    onAction.invoke(false)
                }

                override fun onShowAdFailed() {
                    // Runs the listener's default failure handling before the event is logged and
                    // the fallback starts.
                    super.onShowAdFailed()
                    this@BaseActivity.sendEventName("EVENT_SHOW_ADS_FULL_FAIL")
                    ApplovinInterstitialUtil.getInstance(this@BaseActivity, appPreference)
                        .forceShowAds(
                            "YOUR_APPLOVIN_AD_UNIT_ID",
                            BaseActivityCallForceAdsBeforeActionOnShowAdFailedClosure1x1(onAction)
                        )
                }
            })
        } else {
            ApplovinInterstitialUtil.getInstance(this, appPreference).forceShowAds(
                "YOUR_APPLOVIN_AD_UNIT_ID",
                BaseActivityCallForceAdsBeforeActionClosure2(onAction)
            )
        }
    }

    /**
     * Has no fallback provider and ignores checkAdmodShowOK. onAction gets false after a completed
     * ad and true after a failure, so the caller can tell the two apart; only success is logged as
     * an event.
     */
    fun callForSplash(
        idAds: String,
        onAction: (Boolean) -> Unit
    ) {
        cmaInterstitialUtil.forceShowInterstitial(this, idAds, object : ShowAdListener {
            override fun onShowAdComplete() {
                this@BaseActivity.sendEventName("EVENT_SHOW_ADS_FULL_SUCCESS")
                onAction.invoke(false)
            }

            override fun onShowAdFailed() {
                super.onShowAdFailed()
                onAction.invoke(true)
            }
        })
    }

    /**
     * Builds a single option set and hands it to ArDkLib for the whole library. Editing, save-as,
     * form filling, link launching and animations are on; sharing, printing, clipboard, signing,
     * redaction and export are off. The method is open so subclasses can replace it.
     */
    open fun setFirstAppConfigOptions() {
        val options = ConfigOptions().apply {
            usePersistentFileState = false
            openPdfInEnabled = false
            saveAsPdfEnabled = false
            photoInsertEnabled = false
            docAuthEntryEnabled = false
            appAuthEnabled = false
            trackChangesFeatureEnabled = false
            animationFeatureEnabled = true
            editingEnabled = true
            saveAsEnabled = true
            pdfExportAsEnabled = false
            openInEnabled = false
            shareEnabled = false
            extClipboardInEnabled = false
            extClipboardOutEnabled = false
            printingEnabled = false
            launchUrlEnabled = true
            formFillingEnabled = true
            formSigningFeatureEnabled = false
            redactionsEnabled = false
            fullscreenEnabled = false
            invertContentInDarkModeEnabled = false
            digitalSignaturesEnabled = false
            muPDFWorkerThreadCheckEnabled = false
            secureRedactionsEnabled = false
        }
        ArDkLib.setAppConfigOptions(options)
    }

    fun onShowJumpToPage(
        totalPage: Int,
        onJumpToPage: (Int) -> Unit,
    ) {
        // With no pages there is nothing to jump to, so the dialog is not opened and onJumpToPage
        // is never called.
        if (totalPage < 1) return
        showOnce(
            supportFragmentManager,
            "JumpToPageDialog",
            BaseActivityOnShowJumpToPageClosure(totalPage, onJumpToPage)
        )
    }

    fun showPdfInfoDialog(pdfFile: PdfFile) {
        showOnce(
            supportFragmentManager,
            "PdfFileInfoDialog",
            BaseActivityShowPdfInfoDialogClosure(pdfFile, this)
        )
    }

    @SuppressLint("CheckResult")
    internal fun callActionFileInfo(
        pdfInfoAction: PdfInfoAction,
        pdfFile: PdfFile,
    ) {
        // Sends each info-dialog choice to its handler; any action not listed here falls into the
        // empty else and does nothing.
        when (pdfInfoAction) {
            PdfInfoAction.SHARE -> {
                shareMultipleFile(this, packageName, pdfFile.path)
            }

            PdfInfoAction.CONVERT_PDF_TO_IMAGE -> {
                showConvertDialog(pdfFile)
            }

            PdfInfoAction.SPLIT -> {
                val intent = PdfSplitActivity.createIntent(
                    this,
                    pdfFile.path,
                )
                safedkStartActivity(this, intent)
            }

            PdfInfoAction.DELETE -> {
                showConfirmDeleteDialog(pdfFile)
            }

            PdfInfoAction.BOOKMARK -> {
                handleBookmark(pdfFile)
            }

            PdfInfoAction.RENAME -> {
                handleRenameFile(pdfFile)
            }

            PdfInfoAction.PDF_EDITOR -> {
                // The password is first tested as an empty string. If that fails, the password
                // dialog collects one and calls back here; isFail true stops the flow, and
                // otherwise the working password, which may be empty, is passed to the page
                // organizer.
                checkPasswordBeforeSelect(pdfFile, "") { isFail, password ->
                    if (isFail) return@checkPasswordBeforeSelect
                    val intent = OrganizePageActivity.createIntent(
                        this,
                        pdfFile.path,
                        password
                    )
                    safedkStartActivity(this, intent)
                }
            }

            else -> {

            }
        }
    }

    private fun showConvertDialog(pdfFile: PdfFile) {
        showOnce(
            supportFragmentManager,
            "ConvertListDialog",
            BaseActivityShowConvertDialogClosure(pdfFile, this)
        )
    }

    @SuppressLint("CheckResult")
    internal fun handleConvertWithType(convertType: ConvertType, pdfFile: PdfFile) {
        // PDF_TO_IMAGE goes through the password check first; PDF_TO_TXT opens text extraction
        // directly; every other ConvertType opens the TXT/HTML-to-PDF screen with the same path.
        if (convertType == ConvertType.PDF_TO_IMAGE) {
            checkPasswordBeforeSelect(pdfFile, "") { isFail, password ->
                handleRemovePasswordIfNeedForPdfToImage(pdfFile.path, password)
            }
        } else if (convertType == ConvertType.PDF_TO_TXT) {
            val intent = ExtractTextActivity.createIntent(
                this,
                pdfFile.path
            )
            safedkStartActivity(this, intent)
        } else {
            val intent = TxtHtmlToPdfActivity.createIntent(
                this,
                pdfFile.path
            )
            safedkStartActivity(this, intent)
        }
    }

    @SuppressLint("CheckResult")
    fun handleRemovePasswordIfNeedForPdfToImage(pdfPath: String, password: String) {
        // An empty password means the file opened without one, so the original path is previewed.
        // Otherwise the repository writes a copy without the password and the preview gets that
        // copy's path.
        if (password.isEmpty()) {
            val intent = PreviewActivity.createIntent(
                this,
                pdfPath,
                PdfInfoAction.CONVERT_PDF_TO_IMAGE
            )
            safedkStartActivity(this, intent)
        } else {
            // Added to compositeDisposable so the preview is not started once the activity is
            // destroyed.
            compositeDisposable.add(
                pdfFileRepository.removePasswordForConvert(pdfPath, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ pathWithoutPassword ->
                        val intent = PreviewActivity.createIntent(
                            this,
                            pathWithoutPassword,
                            PdfInfoAction.CONVERT_PDF_TO_IMAGE
                        )
                        safedkStartActivity(this, intent)
                    }, BaseActivityHandleRemovePasswordIfNeedForPdfToImageClosure2)
            )
        }
    }

    /**
     * Hook that does nothing by default; subclasses override it to react to a finished bookmark
     * change on their own screen.
     */
    open fun bookmarkSuccess(pdfFile: PdfFile) {

    }

    @SuppressLint("CheckResult")
    private fun handleBookmark(pdfFile: PdfFile) {
        compositeDisposable.add(
            fileRepository.callFavorite(pdfFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The subclass hook runs first, and then ReloadHomeEvent tells other listeners
                    // to reload the home list.
                    bookmarkSuccess(pdfFile)
                    RxBus.send(ReloadHomeEvent())
                }, { throwable ->
                    ToastUtil.showToast(this, throwable.message ?: "")
                })
        )
    }

    private fun handleRenameFile(pdfFile: PdfFile) {
        showOnce(
            supportFragmentManager,
            RenameDialog.TAG,
            BaseActivityHandleRenameFileClosure(pdfFile, this)
        )
    }

    private fun showConfirmDeleteDialog(pdfFile: PdfFile) {
        showOnce(
            supportFragmentManager,
            "ConfirmDeleteDialog"
        ) {
            // The dialog's OK click is wired to a closure that holds this activity and the file,
            // so the actual delete runs only after the user confirms.
            ConfirmDeleteDialog.getInstance(
                "Do you want delete this file?"
            ).apply {
                setOnDeleteOkClick(BaseActivityShowConfirmDeleteDialogClosure1x1x1(this@BaseActivity, pdfFile))
            }
        }
    }

    @SuppressLint("CheckResult")
    internal fun handleDeleteFile(pdfFile: PdfFile) {
        // Runs these steps in order: delete the file, rescan its path, remove it from favorites,
        // then remove it from history, and finally open the process screen. A failure at any step
        // skips the remaining steps and goes to the error closure.
        compositeDisposable.add(
            Single.fromCallable {
                val file = pdfFile.toFile()
                // An error is raised only when delete returns false and the file still exists, so
                // a file that is already gone counts as deleted and the cleanup continues.
                if (!file.delete() && file.exists()) throw IOException("Cannot delete ${pdfFile.path}")
            }
                .map {
                    // Rescans so the system media index drops the removed path; the true value
                    // only carries the chain into the next flatMap.
                    rescanPath(this, pdfFile.path)
                    return@map true
                }
                .flatMap {
                    fileRepository.deleteAllFavorite(listOf(pdfFile.path))
                }
                .flatMap {
                    fileRepository.deleteHistory(pdfFile.path)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    openProcessScreen()
                }, BaseActivityHandleDeleteFileClosure6)
        )
    }

    /**
     * Defaults to DELETE and passes an empty output path, because a delete produces no new file.
     */
    internal fun openProcessScreen(pdfInfoAction: PdfInfoAction = PdfInfoAction.DELETE) {
        val intent = ProcessActivity.createIntent(
            this, "", pdfInfoAction
        )
        safedkStartActivity(this, intent)
    }


    /**
     * The repository result has three outcomes: a wrong or missing password opens the input dialog
     * with the same action, an invalid PDF shows the corrupted-file toast, and anything else calls
     * action(false, password). A stream error also shows the corrupted-file toast and is logged.
     */
    @SuppressLint("CheckResult")
    fun checkPasswordBeforeSelect(
        pdfFile: PdfFile,
        password: String,
        action: (isFail: Boolean, password: String) -> Unit
    ) {
        compositeDisposable.add(
            pdfFileRepository.checkPasswordCorrect(pdfFile.path, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isPassFail()) {
                        // The dialog receives the same action callback, so the caller is reached
                        // later with the password the user typed.
                        showInputPassDialog(pdfFile, action = action)
                    } else if (result.isPdfInvalid()) {
                        ToastUtil.showToast(this, getString(R.string.message_file_corrupted))
                    } else {
                        action(false, password)
                    }
                }, { throwable ->
                    ToastUtil.showToast(this, getString(R.string.message_file_corrupted))
                    Timber.e(throwable)
                })
        )
    }

    private fun showInputPassDialog(
        pdfFile: PdfFile,
        message: String = getString(R.string.enter_password),
        action: (isFail: Boolean, password: String) -> Unit
    ) {
        // The dialog closure is given both a File built from the path and the PdfFile itself.
        val file = File(pdfFile.path)
        showOnce(
            supportFragmentManager,
            "InputPasswordDialog",
            BaseActivityShowInputPassDialogClosure(file, message, this, pdfFile, action)
        )
    }

    /**
     * Holds the subscription from getAllFileSelected while it runs; a non-null value blocks new
     * calls.
     */
    private var disposable: Disposable? = null

    var loadingThumbnailPdf = false

    fun checkPasswordBeforeLoad(
        pdfPath: String,
        canLoadPdf: (String) -> Unit
    ) {
        // When PdfApplication.listThumbnailPdf already has entries, the password check is skipped
        // and the path is loaded directly.
        if (PdfApplication.listThumbnailPdf.isNotEmpty()) {
            canLoadPdf.invoke(pdfPath)
        } else {
            compositeDisposable.add(
                pdfFileRepository.checkPassword(pdfPath)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hasPassword ->
                        if (hasPassword) {
                            // Calls the path-based overload, so the dialog result goes back
                            // through canLoadPdf rather than an isFail callback.
                            showInputPassDialog(
                                pdfPath,
                                canLoadPdf = canLoadPdf
                            )
                        } else {
                            canLoadPdf.invoke(pdfPath)
                        }
                    }, BaseActivityCheckPasswordBeforeLoadClosure2)
            )
        }
    }

    /**
     * Overload used by the load flow: it is keyed by the plain path and passes canLoadPdf, not the
     * PdfFile action, to the dialog closure.
     */
    internal fun showInputPassDialog(
        pdfPath: String,
        message: String = getString(R.string.enter_password),
        canLoadPdf: (String) -> Unit
    ) {
        val file = File(pdfPath)
        showOnce(
            supportFragmentManager,
            "InputPasswordDialog",
            BaseActivityShowInputPassDialogClosure2(file, message, this, pdfPath, canLoadPdf)
        )
    }

    /**
     * On success the returned path is stored in pdfPathTemp, loaded through canLoadPdf, and only
     * then is action called with true. The error closure receives action, canShowInputDialog, the
     * original path and canLoadPdf so it can decide how to react.
     */
    internal fun removePass(
        pdfPath: String,
        password: String,
        canShowInputDialog: Boolean = true,
        action: ((Boolean) -> Unit)? = null,
        canLoadPdf: (String) -> Unit
    ) {

        // Logged at error level so the path shows up with the default log filters.
        Timber.e("AAAAAAA current path pdf = $pdfPath")

        compositeDisposable.add(
            pdfFileRepository.removePasswordForView(pdfPath, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finalPath ->
                    pdfPathTemp = finalPath
                    Timber.e("AAAAA final pdf = $finalPath")
                    canLoadPdf.invoke(finalPath)
                    action?.invoke(true)
                }, BaseActivityRemovePassClosure2(action, this, canShowInputDialog, pdfPath, canLoadPdf))
        )
    }

    fun getAllFileSelected(action: (Int) -> Unit) {
        // Only one query can run at a time; a call made while one is in progress returns at once,
        // and its action is never called.
        if (disposable != null) return
        disposable = fileRepository.getAllFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                disposable?.dispose()
                disposable = null
            }
            .subscribe(BaseActivityGetAllFileSelectedClosure2(action), BaseActivityGetAllFileSelectedClosure3)
    }

    @SuppressLint("CheckResult")
    fun insertOrDelete(
        pdfFile: PdfFile,
        action: () -> Unit
    ) {
        // The repository decides whether the file is inserted or removed; action is wrapped in a
        // success closure, and errors go to a separate closure.
        compositeDisposable.add(
            fileRepository.insertOrDelete(pdfFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseActivityInsertOrDeleteClosure(action), BaseActivityInsertOrDeleteClosure2)
        )
    }

    /**
     * Unlike openProcessScreen, this passes a real output path along with the action that produced
     * it.
     */
    fun openCompleteScreen(actionEvent: PdfInfoAction, outputPath: String) {
        val intent = ProcessActivity.createIntent(this, outputPath, actionEvent)
        safedkStartActivity(this, intent)
    }

    fun sendEventUpdateWhenSelectFile(screen: Screen) {
        // Broadcasts through RxBus with the screen that made the change, so listeners can tell
        // which screen updated the selection.
        RxBus.send(UpdateFileSelectedEvent(screen))
    }

    @SuppressLint("CheckResult")
    fun deleteAllFileSelected() {
        // The subscription is not stored, so clearing compositeDisposable in onDestroy does not
        // cancel it.
        fileRepository.deleteAllFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseActivityDeleteAllFileSelectedClosure, BaseActivityDeleteAllFileSelectedClosure2)
    }

    fun onConfirmExit() {
        showOnce(
            supportFragmentManager,
            "ConfirmExitDialog"
        ) {
            // The exit dialog's OK handler is a closure over this activity, so the activity reacts
            // when exit is confirmed.
            ConfirmExitDialog.getInstance().apply {
                onDeleteOkClick = BaseActivityOnConfirmExitClosure1x1x1(this@BaseActivity)
            }
        }
    }

    /**
     * Collects the subscriptions added above. clear() in onDestroy disposes them and keeps the
     * container usable, unlike dispose().
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Each dependency is created on first access, under a lock, through an inject closure; for
     * example, the first check of checkAdmodShowOK creates appPreference.
     */
    val appPreference: AppPreference by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseActivitySpecialInlinedInjectDefaultClosure(this, null, null)
    )
    val cmaInterstitialUtil: CMAInterstitialUtil by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseActivitySpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    val fileRepository: FileRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseActivitySpecialInlinedInjectDefaultClosure3(this, null, null)
    )
    val pdfFileRepository: PdfFileRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseActivitySpecialInlinedInjectDefaultClosure5(this, null, null)
    )
    val firebaseRepository: FirebaseRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseActivitySpecialInlinedInjectDefaultClosure4(this, null, null)
    )

    override fun onDestroy() {
        // Cleared before super.onDestroy so that pending main-thread results are dropped while the
        // activity is being torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        // Logs the call and starts the activity only when an intent is given.
        @JvmStatic
        fun safedkStartActivity(activity: BaseActivity, intent: Intent?) {
            // The call is logged even when intent is null; only the start itself is skipped.
            Logger.d("SafeDK-Special|SafeDK: Call> Lvn/bellevik/pdffill/pdfsign/features/ui/common/BaseActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

}
