/*
 * Serves as a shared fragment base that lazily obtains file repositories, ad helpers and
 * preferences, then offers helpers that show an interstitial before running a caller's action,
 * track selected files, and carry out per-file actions chosen in an info dialog. Repository work
 * comes back as Rx streams observed on the main thread, and the results either reach caller
 * callbacks or start activities. Most subscriptions go into compositeDisposable, which onDestroy
 * clears. Opening the editor and converting to image both pass through checkPasswordBeforeSelect
 * first.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.IOException
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.data.model.Screen
import vn.bellevik.pdffill.pdfsign.data.model.isPassFail
import vn.bellevik.pdffill.pdfsign.data.model.isPdfInvalid
import vn.bellevik.pdffill.pdfsign.data.repository.FileRepository
import vn.bellevik.pdffill.pdfsign.data.repository.PdfFileRepository
import vn.bellevik.pdffill.pdfsign.data.rx.RxBus
import vn.bellevik.pdffill.pdfsign.data.rx.UpdateFileSelectedEvent
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.RenameDialog
import vn.bellevik.pdffill.pdfsign.features.ui.ext.sendEventName
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.PreviewActivity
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

open class BaseFragment : Fragment() {

    /**
     * Single slot for the getAllFileSelected query: it is non-null while a query is running and
     * reset to null when that query ends.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the subscriptions from insertOrDelete, password checks, bookmarking, conversion and
     * deletion, so onDestroy can drop them all at once.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Each of these four dependencies is created on first access under a synchronized lazy, so its
     * initializer runs at most once even if several threads read the property.
     */
    val fileRepository: FileRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    val cmaInterstitialUtil: CMAInterstitialUtil by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    val appPreference: AppPreference by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseFragmentSpecialInlinedInjectDefaultClosure3(this, null, null)
    )
    val pdfFileRepository: PdfFileRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseFragmentSpecialInlinedInjectDefaultClosure4(this, null, null)
    )

    /**
     * Shows the primary interstitial for adsId and runs action when it completes. If the fragment
     * has no activity, the whole call does nothing, and action is not run.
     */
    fun callAdsBeforeOpenNewScreen(adsId: String, action: () -> Unit) {
        val activity = activity ?: return
        val callback = object : ShowAdListener {
            override fun onShowAdComplete() {
                // Context may be gone by the time the ad ends; the event is then skipped but
                // action still runs.
                context?.sendEventName("EVENT_SHOW_ADS_FULL_SUCCESS")
                action.invoke()
            }

            // Falls back to the AppLovin interstitial when the first one could not be shown
            override fun onShowAdFailed() {
                context?.sendEventName("EVENT_SHOW_ADS_FULL_FAIL")
                val adsUtil = ApplovinInterstitialUtil.getInstance(activity, appPreference)
                adsUtil.showAds(
                    "YOUR_APPLOVIN_AD_UNIT_ID",
                    BaseFragmentCallAdsBeforeOpenNewScreenOnShowAdFailedClosure1x1(action)
                )
            }

        }
        cmaInterstitialUtil.showInterstitial(activity, adsId, callback)
    }

    /**
     * Which ad is tried depends on checkAdmodShowOK. When it is true, the primary interstitial is
     * tried first with an AppLovin fallback; when it is false, AppLovin is used directly. After
     * the primary ad completes, onAction receives false; on the other paths the closure given to
     * forceShowAds decides the value.
     */
    fun callForceAdsBeforeAction(idAds: String, onAction: (Boolean) -> Unit) {
        val activity = activity ?: return
        if (appPreference.checkAdmodShowOK) {
            val callback = object : ShowAdListener {
                override fun onShowAdComplete() {
                    context?.sendEventName("EVENT_SHOW_ADS_FULL_SUCCESS")
                    onAction.invoke(false)
                }

                override fun onShowAdFailed() {
                    // Runs the listener's default failure handling before logging the event and
                    // falling back.
                    super.onShowAdFailed()
                    context?.sendEventName("EVENT_SHOW_ADS_FULL_FAIL")
                    val adsUtil = ApplovinInterstitialUtil.getInstance(activity, appPreference)
                    adsUtil.forceShowAds(
                        "YOUR_APPLOVIN_AD_UNIT_ID",
                        BaseFragmentCallForceAdsBeforeActionOnShowAdFailedClosure1x1(onAction)
                    )
                }

            }
            cmaInterstitialUtil.forceShowInterstitial(activity, idAds, callback)
        } else {
            val adsUtil = ApplovinInterstitialUtil.getInstance(activity, appPreference)
            adsUtil.forceShowAds(
                "YOUR_APPLOVIN_AD_UNIT_ID",
                BaseFragmentCallForceAdsBeforeActionClosure2(onAction)
            )
        }
    }


    /**
     * Reports the selected-file count through action. While an earlier query is still running, the
     * call returns at once and its action is never called. doAfterTerminate empties the slot on
     * success or error, so the next call queries again.
     */
    fun getAllFileSelected(action: (count: Int) -> Unit) {
        if (disposable != null) return
        disposable = fileRepository
            .getAllFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                disposable?.dispose()
                disposable = null
            }
            .subscribe(
                BaseFragmentGetAllFileSelectedClosure2(action),
                BaseFragmentGetAllFileSelectedClosure3
            )
    }

    /**
     * Passes pdfFile to the repository's insertOrDelete; on the main thread the result goes to a
     * closure built from action, and errors go to the second closure.
     */
    fun insertOrDelete(pdfFile: PdfFile, action: () -> Unit) {
        compositeDisposable.add(
            fileRepository
                .insertOrDelete(pdfFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BaseFragmentInsertOrDeleteClosure(action),
                    BaseFragmentInsertOrDeleteClosure2
                )
        )
    }

    /**
     * Posts an UpdateFileSelectedEvent tagged with screen on RxBus for whatever listens to
     * selection changes.
     */
    fun sendEventUpdateWhenSelectFile(screen: Screen) {
        RxBus.send(UpdateFileSelectedEvent(screen))
    }

    fun deleteAllFileSelected() {
        fileRepository
            .deleteAllFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseFragmentDeleteAllFileSelectedClosure, BaseFragmentDeleteAllFileSelectedClosure2)
    }


    /**
     * The dialog is built by the closure, which receives the file, this fragment and action, and
     * is shown under a fixed tag.
     */
    fun showPdfInfoDialog(pdfFile: PdfFile, action: (PdfFile) -> Unit) {
        childFragmentManager.showOnce(
            "PdfFileInfoDialog",
            BaseFragmentShowPdfInfoDialogClosure(pdfFile, this, action)
        )
    }

    /**
     * Acts on a choice made in the info dialog. Only RENAME and BOOKMARK get action, so only they
     * can hand an updated PdfFile back. The other listed actions open dialogs or screens, and any
     * unlisted value does nothing.
     */
    internal fun callActionFileInfo(
        pdfInfoAction: PdfInfoAction,
        pdfFile: PdfFile,
        action: (PdfFile) -> Unit
    ) {
        when (pdfInfoAction) {
            PdfInfoAction.RENAME -> handleRenameFile(pdfFile, action)
            PdfInfoAction.DELETE -> showConfirmDeleteDialog(pdfFile)
            PdfInfoAction.SHARE -> shareMultipleFile(
                "com.cma.pdf.pdffiller.sign.fill",
                pdfFile.path
            )
            PdfInfoAction.BOOKMARK -> handleBookmark(pdfFile, action)
            PdfInfoAction.SPLIT -> startActivity(PdfSplitActivity.createIntent(requireContext(), pdfFile.path))
            PdfInfoAction.CONVERT_PDF_TO_IMAGE -> showConvertDialog(pdfFile)
            PdfInfoAction.PDF_EDITOR -> {
                // The check starts with an empty password. The editor opens only when the callback
                // reports no password error, and it receives the password that callback carries.
                checkPasswordBeforeSelect(pdfFile, "") { isPasswordError, password ->
                    if (!isPasswordError) {
                        startActivity(
                            OrganizePageActivity.createIntent(
                                requireContext(),
                                pdfFile.path,
                                password
                            )
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    private fun showConvertDialog(pdfFile: PdfFile) {
        // Returns without a dialog when the fragment is detached.
        context ?: return
        childFragmentManager.showOnce(
            "ConvertListDialog",
            BaseFragmentShowConvertDialogClosure(pdfFile, this)
        )
    }

    /**
     * Open so subclasses can override it. PDF_TO_IMAGE goes through the password check, PDF_TO_TXT
     * opens text extraction, and every other type opens TxtHtmlToPdfActivity.
     */
    internal open fun handleConvertWithType(convertType: ConvertType, pdfFile: PdfFile) {
        val context = context ?: return
        if (convertType == ConvertType.PDF_TO_IMAGE) {
            // The error flag is ignored here, so conversion proceeds with whatever password the
            // callback delivers.
            checkPasswordBeforeSelect(pdfFile, "") { _, password ->
                handleRemovePasswordIfNeedForPdfToImage(pdfFile.path, password)
            }
        } else if (convertType == ConvertType.PDF_TO_TXT) {
            startActivity(ExtractTextActivity.createIntent(context, pdfFile.path))
        } else {
            startActivity(TxtHtmlToPdfActivity.createIntent(context, pdfFile.path))
        }
    }

    private fun handleRemovePasswordIfNeedForPdfToImage(pdfPath: String, password: String) {
        val context = context ?: return
        // An empty password means the file is previewed as it is; otherwise the repository yields
        // a path, `it`, and that path is what gets previewed.
        if (password.isEmpty()) {
            startActivity(
                PreviewActivity.createIntent(context, pdfPath, PdfInfoAction.CONVERT_PDF_TO_IMAGE)
            )
        } else {
            // Preview a password-free copy of the file
            compositeDisposable.add(
                pdfFileRepository.removePasswordForConvert(pdfPath, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // Uses the context captured when the method was called, not one re-read
                        // after the asynchronous step.
                        startActivity(
                            PreviewActivity.createIntent(
                                context,
                                it,
                                PdfInfoAction.CONVERT_PDF_TO_IMAGE
                            )
                        )
                    }, BaseFragmentHandleRemovePasswordIfNeedForPdfToImageClosure2)
            )
        }
    }

    /**
     * Asks the repository whether the file opens with password. If the result isPassFail, the
     * password dialog opens and receives the same action to call later. If it isPdfInvalid, a
     * corrupted-file toast appears and action is never called. Otherwise action(false, password)
     * runs; for example, an unprotected file checked with "" gives action(false, ""). A stream
     * error also shows the toast and is logged.
     */
    internal open fun checkPasswordBeforeSelect(
        pdfFile: PdfFile,
        password: String = "",
        action: (isPasswordError: Boolean, password: String) -> Unit
    ) {
        compositeDisposable.add(
            pdfFileRepository.checkPasswordCorrect(pdfFile.path, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { pdfError ->
                    when {
                        pdfError.isPassFail() -> {
                            showInputPassDialog(pdfFile, action = action)
                        }
                        pdfError.isPdfInvalid() -> {
                            ToastUtil.showToast(context, getString(R.string.message_file_corrupted))
                        }
                        else -> {
                            action(false, password)
                        }
                    }
                }, Consumer {
                    ToastUtil.showToast(context, getString(R.string.message_file_corrupted))
                    Timber.e(it)
                })
        )
    }

    private fun showInputPassDialog(
        pdfFile: PdfFile,
        message: String = getString(R.string.enter_password),
        action: (isPasswordError: Boolean, password: String) -> Unit
    ) {
        val file = File(pdfFile.path)
        childFragmentManager.showOnce(
            "InputPasswordDialog",
            BaseFragmentShowInputPassDialogClosure(file, message, this, pdfFile, action)
        )
    }

    /**
     * Sends the file to callFavorite. On success a closure built from action and pdfFile handles
     * the result; on error the exception's message is toasted, or empty text if it has none.
     */
    private fun handleBookmark(pdfFile: PdfFile, action: (PdfFile) -> Unit) {
        compositeDisposable.add(
            fileRepository
                .callFavorite(pdfFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BaseFragmentHandleBookmarkClosure(action, pdfFile),
                    Consumer {
                        ToastUtil.showToast(context, it.message ?: "")
                    }
                )
        )
    }

    private fun handleRenameFile(
        pdfFile: PdfFile,
        action: (file: PdfFile) -> Unit
    ) {
        childFragmentManager.showOnce(
            RenameDialog.TAG,
            BaseFragmentHandleRenameFileClosure(pdfFile, action)
        )
    }

    private fun showConfirmDeleteDialog(pdfFile: PdfFile) {
        // The dialog is built inside a lambda handed to showOnce, and its delete confirmation is
        // wired to a closure that holds this fragment and pdfFile.
        val fragment = {
            val confirmDeleteDialog = ConfirmDeleteDialog.getInstance("Do you want delete this file?")
            confirmDeleteDialog.setOnDeleteOkClick(
                BaseFragmentShowConfirmDeleteDialogClosure1x1x1(this, pdfFile)
            )
            confirmDeleteDialog
        }
        childFragmentManager.showOnce(
            "ConfirmDeleteDialog",
            fragment
        )

    }

    /**
     * The steps run in order: delete the file, rescan its path, drop its favorite entry, then drop
     * its history. An error at any step skips the rest and goes to the error closure.
     */
    internal fun handleDeleteFile(pdfFile: PdfFile) {
        compositeDisposable.add(
            Single
                .fromCallable {
                    val file = pdfFile.toFile()
                    // Throws only if delete fails and the file still exists, so a file that is
                    // already gone counts as deleted.
                    if (!file.delete() && file.exists()) throw IOException("Cannot delete ${pdfFile.path}")
                }
                .map {
                    // The rescan is skipped when detached, but the map still emits true so the
                    // chain continues.
                    context?.rescanPath(pdfFile.path)
                    true
                }
                .flatMap {
                    fileRepository.deleteAllFavorite(listOf(pdfFile.path))
                }
                .flatMap {
                    fileRepository.deleteHistory(pdfFile.path)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success, opens the process screen with DELETE and an empty string
                    // argument.
                    openProcessScreen()
                }, BaseFragmentHandleDeleteFileClosure6)
        )
    }

    private fun openProcessScreen() {
        val context = context ?: return
        startActivity(
            ProcessActivity.createIntent(context, "", PdfInfoAction.DELETE)
        )
    }

    override fun onDestroy() {
        // clear disposes every held subscription but leaves the composite usable; this runs before
        // super.onDestroy.
        compositeDisposable.clear()
        super.onDestroy()
    }

}
