/*
 * The home tab shows a four-column grid of tools, a list of recent PDFs below it, and a top menu
 * for settings, history and upgrading. The tool grid is built once. The PDF list is rebuilt on
 * every resume and on each ReloadHomeEvent, and loadPdf shows either permission rows or the recent
 * files from fileRepository. Most taps pass through callAdsBeforeOpenNewScreen before a screen
 * opens, and the permission rows run requestManageAllFilePermission before acting.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.File
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.HomeToolData
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfType
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.data.model.getHomeToolData
import vn.bellevik.pdffill.pdfsign.data.model.toPdfFile
import vn.bellevik.pdffill.pdfsign.data.rx.ReloadHomeEvent
import vn.bellevik.pdffill.pdfsign.data.rx.RxBus
import vn.bellevik.pdffill.pdfsign.data.rx.receive
import vn.bellevik.pdffill.pdfsign.databinding.FragmentHomeBinding
import vn.bellevik.pdffill.pdfsign.features.setting.SettingActivity
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.ConvertListDialog
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.StoragePermissionDialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.BaseCachedViewFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.dialog.CreatePDFBottomSheetDialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.ListPdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pro.Super20kProActivity
import vn.bellevik.pdffill.pdfsign.google.HomeNativeAdView
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.isAcceptStoragePermission
import vn.talrolor.common_lib.extension.isAndroidR
import vn.talrolor.common_lib.extension.openAppSystemSettings
import vn.talrolor.common_lib.extension.setDrawableEnd
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.listener.VoidCallback

class HomeFragment : BaseCachedViewFragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onInitializeView or after onDestroy; code that may run at those times
     * checks _binding instead, as binViewPro does.
     */
    private val binding get() = _binding!!

    private val pdfAdapter: PdfAdapter by lazy(HomeFragmentPdfAdapterClosure2)
    private val toolAdapter: PdfAdapter by lazy(HomeFragmentToolAdapterClosure2)

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup runs only when isViewCreated is false, so a reused view does not get a second set
        // of click listeners or a second ReloadHomeEvent subscription.
        if (!isViewCreated) {
            initView()
            setupListener()
            loadTool()
            compositeDisposable.add(
                RxBus.receive(ReloadHomeEvent::class.java) {
                    loadPdf()
                }
            )
        }
    }

    /**
     * The pro state and the recent list are refreshed on every resume, so changes made while the
     * user was away show up on return.
     */
    override fun onResume() {
        super.onResume()
        binViewPro()
        loadPdf()
    }

    private fun binViewPro() {
        _binding ?: return
        if (appPreference.isPro) {
            binding.menuTop.btnUpgradePro.gone()
            binding.menuTop.title.setDrawableEnd(R.drawable.ic_pro)
        } else {
            binding.menuTop.btnUpgradePro.visible()
            binding.menuTop.title.setDrawableEnd(0)
            // This is the remaining sale time in milliseconds. Once timeSaleOff has passed, the
            // value is negative and is still passed on unchanged.
            binding.menuTop.btnUpgradePro.startTimeDiscount(
                appPreference.timeSaleOff - System.currentTimeMillis()
            )
        }
    }

    private fun initView() {
        binding.recyclerView.apply {
            // Four tool tiles per row; the PDF list below it is a plain vertical list.
            layoutManager = GridLayoutManager(this@HomeFragment.context, 4)
            adapter = toolAdapter
            itemAnimator = null
        }
        binding.recyclerPdf.apply {
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
            adapter = pdfAdapter
            itemAnimator = null
        }
    }

    private fun setupListener() {
        // The title and the upgrade button both open the pro screen. Each handler checks context
        // first, so nothing starts once the fragment is detached.
        compositeDisposable.addAll(
            binding.menuTop.title.click {
                context?.let {
                    startActivity(Super20kProActivity.createIntent(it))
                }
            },
            binding.menuTop.btnSetting.click {
                context?.let {
                    startActivity(SettingActivity.createIntent(it))
                }
            },
            binding.menuTop.btnUpgradePro.click {
                context?.let {
                    startActivity(Super20kProActivity.createIntent(it))
                }
            },
            binding.menuTop.btnHistory.click {
                callAdsBeforeOpenNewScreen(
                    "ca-app-pub-0000000000000000/0000000000",
                    HomeFragmentSetupListenerClosure4x1(this)
                )
            }
        )
    }

    /**
     * Each tool tap passes that tool's data through the ad step before the closure handles it.
     */
    private fun loadTool() {
        toolAdapter.clearItems()
        toolAdapter.addItems(getHomeToolData().map { homeToolData ->
            PdfViewType.HomeToolType(
                homeToolData = homeToolData,
                onItemClick = Fun1Callback {
                    callAdsBeforeOpenNewScreen(
                        "ca-app-pub-0000000000000000/0000000000",
                        HomeFragmentLoadToolClosure1x1x1(this, it)
                    )
                }
            )
        })
    }

    internal fun loadPdf() {
        // Does nothing while detached. Without storage permission, the list is replaced by the
        // permission rows and no files are read.
        val context = context ?: return
        if (!context.isAcceptStoragePermission()) {
            pdfAdapter.clearItems()
            pdfAdapter.addItems(convertPermissionType())
            return
        }
        // The recent files are mapped to rows before switching to the main thread, where the old
        // rows are cleared and the new ones added in one step. Each call adds a new subscription
        // to compositeDisposable.
        compositeDisposable.add(
            fileRepository.getAllPdfFile(PdfType.RECENT)
                .map { convert(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pdfAdapter.clearItems()
                    pdfAdapter.addItems(it)
                }, HomeFragmentLoadPdfClosure3)
        )
    }

    /**
     * These rows stand in for the file list when permission is missing: the same storage header as
     * the file list, plus a permission prompt. Each action first requests permission, and the
     * prompt passes loadPdf as the callback to run afterwards.
     */
    private fun convertPermissionType(): List<PdfViewType> = listOf(
        PdfViewType.InternalStorageType(
            homeScreen = HomeNativeAdView.HomeScreen.RECENT,
            onActionClick = VoidCallback {
                requestManageAllFilePermission(HomeFragmentConvertPermissionTypeClosure1x1(this))
            },
            openHistory = VoidCallback {
                requestManageAllFilePermission(HomeFragmentConvertPermissionTypeClosure2x1(this))
            }
        ),
        PdfViewType.PermissionType(
            onSelectClick = VoidCallback {
                requestManageAllFilePermission { loadPdf() }
            }
        )
    )

    private fun convert(listFiles: List<PdfFile>): List<PdfViewType> = mutableListOf<PdfViewType>().apply {
        add(
            PdfViewType.InternalStorageType(
                homeScreen = HomeNativeAdView.HomeScreen.RECENT,
                onActionClick = VoidCallback {
                    callAdsBeforeOpenNewScreen(
                        "ca-app-pub-0000000000000000/0000000000",
                        HomeFragmentConvertClosure1x1(this@HomeFragment)
                    )
                },
                openHistory = VoidCallback {
                    callAdsBeforeOpenNewScreen(
                        "ca-app-pub-0000000000000000/0000000000",
                        HomeFragmentConvertClosure2x1(this@HomeFragment)
                    )
                }
            )
        )
        // The storage header is always the first row. With no recent files, only the empty-state
        // row follows, so the list has two rows; otherwise one row per file follows, so three
        // files give four rows.
        if (listFiles.isEmpty()) {
            add(
                PdfViewType.EmptyPdfType(
                    onOpenStorage = VoidCallback {
                        callAdsBeforeOpenNewScreen(
                            "ca-app-pub-0000000000000000/0000000000",
                            HomeFragmentConvertClosure3x1(this@HomeFragment)
                        )
                    }
                )
            )
            return@apply
        }
        // The row for the file whose path equals lastCompletedPath is highlighted on a copy,
        // leaving the repository's PdfFile as it was. Opening a file goes through the ad step, and
        // the info dialog is given loadPdf to reload the list.
        addAll(listFiles.map { file ->
            PdfViewType.PdfType(
                pdfFile = file.copy(isHighLight = file.path == appPreference.lastCompletedPath),
                openFileEvent = Fun1Callback { pdfFile ->
                    callAdsBeforeOpenNewScreen(
                        "ca-app-pub-0000000000000000/0000000000",
                        HomeFragmentConvertClosure4x1x1(this@HomeFragment, pdfFile)
                    )
                },
                onSelectFileEvent = Fun1Callback { pdfFile ->
                    showPdfInfoDialog(pdfFile) { loadPdf() }
                }
            )
        })
    }

    internal fun handleOnToolClick(homeToolData: HomeToolData) {
        // Convert and create-PDF open dialogs here; every other tool pushes ListPdfActivity for
        // that tool type onto this tab.
        when (homeToolData.toolType) {
            ToolType.CONVERT -> showConvertTypeDialog(homeToolData)
            ToolType.CREATE_PDF -> showDialogCreatePDF()
            else -> push(ListPdfActivity.newInstance(homeToolData.toolType))
        }
    }

    private fun showConvertTypeDialog(homeToolData: HomeToolData) {
        childFragmentManager.showOnce("ConvertListDialog") {
            ConvertListDialog.newInstance().also {
                it.onOkClick = HomeFragmentShowConvertTypeDialogClosure1x1x1(this, homeToolData)
            }
        }
    }

    private fun showDialogCreatePDF() {
        childFragmentManager.showOnce("CreatePDFBottomSheetDialog") {
            CreatePDFBottomSheetDialog.newInstance().also {
                it.onCreateSuccess = HomeFragmentShowDialogCreatePDFClosure1x1x1(this)
            }
        }
    }

    internal fun openPdfWhenCreateSuccess(path: String) {
        val context = context ?: return
        // The list is reloaded before the new file opens, so the file is already listed on return.
        loadPdf()
        startActivity(PdfActivity.createIntent(context, File(path).toPdfFile()))
    }

    internal fun requestManageAllFilePermission(callback: () -> Unit) {
        // From Android R on, the answer is a single value from
        // Environment.isExternalStorageManager() and no dialog is shown. Below R, the runtime read
        // and write permissions are requested. In both cases one Boolean goes to the handler along
        // with the callback.
        val permission = if (isAndroidR()) {
            Observable.just(Environment.isExternalStorageManager())
        } else {
            // requireActivity throws if the fragment is not attached.
            RxPermissions(requireActivity()).request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }
        compositeDisposable.add(
            permission.subscribe(HomeFragmentRequestManageAllFilePermissionClosure(callback, this))
        )
    }

    internal fun showDialogInfoPermission() {
        childFragmentManager.showOnce("StoragePermissionDialog") {
            StoragePermissionDialog.getInstance().also {
                it.onOkClick = HomeFragmentShowDialogInfoPermissionClosure1x1x1(this)
            }
        }
    }

    internal fun openSystem() {
        val context = context ?: return
        // From Android R on, this opens the all-files-access settings for this package through a
        // package: URI; below R it opens the app's own settings page.
        if (isAndroidR()) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(String.format("package:%s", context.packageName))
            startActivity(intent)
        } else {
            context.openAppSystemSettings(context.packageName)
        }
    }

    override fun onDestroy() {
        // Cleared only in onDestroy, so the binding stays set for the fragment's whole life.
        _binding = null
        super.onDestroy()
    }

    companion object {
        val TAG: String = HomeFragment::class.java.simpleName

        fun newInstance(): HomeFragment = HomeFragment().apply {
            // An empty Bundle, so arguments is non-null from the moment the fragment is created.
            arguments = Bundle()
        }
    }
}
