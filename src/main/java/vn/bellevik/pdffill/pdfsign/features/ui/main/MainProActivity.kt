/*
 * Hosts the three bottom tabs, each with its own back stack of fragments, and handles navigation
 * between them. tabStacks holds one list per tab: the first fragment is the tab's root and the
 * last is the one on screen. Each method that changes a stack also adds, hides, shows or removes
 * the matching fragments in one synchronous transaction, so the lists and the FragmentManager stay
 * in step. On start it sets up the tabs and back handling, asks for storage permission, may show
 * the update dialog, and opens any path or file handed over by a finished task or another app.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.data.model.toPdfFile
import vn.bellevik.pdffill.pdfsign.data.rx.ReloadHomeEvent
import vn.bellevik.pdffill.pdfsign.data.rx.RxBus
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.CloseAppDialog
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.PdfFileActionDialog
import vn.bellevik.pdffill.pdfsign.features.ui.internal_storage.InternalStorageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.BaseCachedViewFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.BottomTabNavigationView
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.FragmentNavigation
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.HomeFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.MeFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.ToolsFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_set_pass.SetPasswordActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.talrolor.common_lib.dialog.CommonDialog
import vn.talrolor.common_lib.dialog.ForceUpdateDialog
import vn.talrolor.common_lib.extension.isAndroidR
import vn.talrolor.common_lib.extension.showOnce

class MainProActivity : BaseActivity(), FragmentNavigation {

    companion object {
        private const val EXTRA_PATH_COMPLETE = "EXTRA_PATH_COMPLETE"
        private const val EXTRA_OPEN_FOLDER = "EXTRA_OPEN_FOLDER"

        fun createIntent(context: Context, newTask: Boolean = false): Intent {
            val intent = Intent(context, MainProActivity::class.java)
            if (newTask) {
                // These flags clear the existing task, so this screen starts as the only activity
                // in a fresh task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }

        fun createIntentFromComplete(context: Context, path: String, openFolder: Boolean): Intent {
            // Always starts a new task, so returning from a completed job replaces the whole
            // screen history.
            return createIntent(context, true).apply {
                putExtra(EXTRA_PATH_COMPLETE, path)
                putExtra(EXTRA_OPEN_FOLDER, openFolder)
            }
        }
    }

    lateinit var bottomBar: BottomTabNavigationView
    /**
     * Indexed by tab index, so every tab index passed in must be 0, 1 or 2. An empty list means
     * that tab has not been opened yet.
     */
    private val tabStacks = List(3) { mutableListOf<Fragment>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_pro)
        bottomBar = findViewById(R.id.bottomBar)!!
        // The FragmentManager restores the old fragments, but tabStacks starts out empty. The
        // restored fragments are therefore all removed, and committed at once before showTab adds
        // fresh roots; otherwise they would stay in the container without being tracked.
        if (savedInstanceState != null) {
            // the tab stacks are rebuilt from their roots
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments.forEach { remove(it) }
            }.commitNow()
        }
        setupBottomBar()
        showTab(BottomTabNavigationView.TAB_HOME)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
        requestStoragePermission()
        showUpdateDialog()
        openFromComplete()
        openFileFromOtherApp()
    }

    private fun setupBottomBar() {
        bottomBar.apply {
            onTabSelected = { index ->
                showTab(index)
                true
            }
            onTabReselected = MainProActivitySetupBottomBarClosure1x2
        }
    }

    /**
     * Any index other than the tool or me tab gets a home root.
     */
    private fun rootFragment(tabIndex: Int): Fragment = when (tabIndex) {
        BottomTabNavigationView.TAB_TOOL -> ToolsFragment.newInstance()
        BottomTabNavigationView.TAB_ME -> MeFragment.newInstance()
        else -> HomeFragment.newInstance()
    }

    private fun showTab(tabIndex: Int) {
        val stack = tabStacks[tabIndex]
        val transaction = supportFragmentManager.beginTransaction()
        // Only the top fragment of each other tab is hidden; fragments below it were already
        // hidden when they were covered.
        tabStacks.forEachIndexed { index, fragments ->
            if (index != tabIndex) fragments.lastOrNull()?.let { transaction.hide(it) }
        }
        // A tab's root is created on its first visit; later visits show whatever fragment was last
        // on top of that tab.
        if (stack.isEmpty()) {
            val fragment = rootFragment(tabIndex)
            stack.add(fragment)
            transaction.add(R.id.fragmentContainer, fragment)
        } else {
            transaction.show(stack.last())
        }
        // Commits synchronously and is allowed after state is saved, so the stack lists and the
        // FragmentManager agree as soon as this returns.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onActivityCreated(fragment: Fragment) {
    }

    /**
     * True for an empty stack as well as for a stack holding only its root.
     */
    override fun isRootFragment(): Boolean = tabStacks[bottomBar.selectedTabIndex].size <= 1

    override fun pushFragment(fragment: Fragment) {
        pushFragment(bottomBar.selectedTabIndex, fragment)
    }

    override fun pushFragment(tabIndex: Int, fragment: Fragment) {
        // The target tab is selected first, then the new fragment covers its current top. For
        // example, pushing F onto a home tab holding [Home] gives [Home, F], with Home hidden.
        switchToTab(tabIndex)
        val stack = tabStacks[tabIndex]
        val transaction = supportFragmentManager.beginTransaction()
        stack.lastOrNull()?.let { transaction.hide(it) }
        stack.add(fragment)
        transaction.add(R.id.fragmentContainer, fragment).commitNowAllowingStateLoss()
    }

    override fun popFragment() {
        val stack = tabStacks[bottomBar.selectedTabIndex]
        // Never removes a root: a stack with one fragment or none is left unchanged.
        if (stack.size <= 1) return
        val fragment = stack.removeAt(stack.lastIndex)
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .show(stack.last())
            .commitNowAllowingStateLoss()
    }

    override fun replaceFragment(fragment: Fragment) {
        val stack = tabStacks[bottomBar.selectedTabIndex]
        val transaction = supportFragmentManager.beginTransaction()
        // Above the root, the current top is removed before the new fragment takes its place. At
        // the root, the root is only hidden. Example: [Home, A] becomes [Home, F], and [Home] also
        // becomes [Home, F].
        if (stack.size > 1) {
            transaction.remove(stack.removeAt(stack.lastIndex))
        } else {
            stack.lastOrNull()?.let { transaction.hide(it) }
        }
        stack.add(fragment)
        transaction.add(R.id.fragmentContainer, fragment).commitNowAllowingStateLoss()
    }

    override fun popAllToRootFragment() {
        tabStacks.indices.forEach { popToRootFragment(it) }
    }

    override fun getCurrentNavFragment(): BaseCachedViewFragment? {
        return tabStacks[bottomBar.selectedTabIndex].lastOrNull() as? BaseCachedViewFragment
    }

    override fun popToRootFragment(tabIndex: Int?) {
        // A null index means the currently selected tab.
        val index = tabIndex ?: bottomBar.selectedTabIndex
        val stack = tabStacks[index]
        if (stack.size <= 1) return
        val transaction = supportFragmentManager.beginTransaction()
        while (stack.size > 1) {
            transaction.remove(stack.removeAt(stack.lastIndex))
        }
        // Only the selected tab's root is shown here; for any other tab the root stays hidden
        // until showTab displays it.
        if (index == bottomBar.selectedTabIndex) transaction.show(stack.last())
        transaction.commitNowAllowingStateLoss()
    }

    override fun switchToTab(tabIndex: Int) {
        if (bottomBar.selectedTabIndex != tabIndex) {
            bottomBar.selectTab(tabIndex)
        }
    }

    private fun onBack() {
        // Back goes to the visible fragment first. If that fragment does not handle it, one level
        // is popped. Only at a tab root does the close-app dialog appear, and the activity
        // finishes only through that dialog's exit action.
        if (getCurrentNavFragment()?.onBackPressed() == true) return
        if (!isRootFragment()) {
            popFragment()
            return
        }
        showOnce(supportFragmentManager, CloseAppDialog.TAG) {
            CloseAppDialog.newInstance().apply {
                onTapToExit = { finish() }
            }
        }
    }

    private fun requestStoragePermission() {
        // The runtime read and write request is skipped when isAndroidR() is true. A grant
        // broadcasts ReloadHomeEvent, which the home tab listens for to reload its list; a refusal
        // shows the settings dialog.
        if (isAndroidR()) return
        compositeDisposable.add(
            RxPermissions(this)
                .request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ granted ->
                    if (granted) {
                        RxBus.send(ReloadHomeEvent())
                    } else {
                        showErrorStoragePermissionDialog()
                    }
                }, MainProActivityRequestStoragePermissionClosure2)
        )
    }

    private fun showErrorStoragePermissionDialog() {
        showOnce(supportFragmentManager, "CommonDialog") {
            CommonDialog.newInstance(
                "Permission",
                "Please allow access all files",
                "Open setting",
                true
            ).apply {
                setOnOkListener(MainProActivityShowErrorStoragePermissionDialogClosure1x1x1(this@MainProActivity))
            }
        }
    }

    private fun showUpdateDialog() {
        if (!appPreference.canShowForceUpdate()) return
        showOnce(supportFragmentManager, "ForceUpdateDialog") {
            ForceUpdateDialog.newInstance().apply {
                setOnUpdateClick(MainProActivityShowUpdateDialogClosure1x1x1(this@MainProActivity))
            }
        }
    }

    private fun openFromComplete() {
        val path = intent?.getStringExtra(EXTRA_PATH_COMPLETE).orEmpty()
        if (path.isBlank()) return
        val file = File(path)
        // The folder branch is taken when the caller asked for it or when the path itself is a
        // directory. For a file, its parent is used, or an empty path if there is none. Example:
        // /a/b.pdf with openFolder true opens /a in the home tab.
        if (intent?.getBooleanExtra(EXTRA_OPEN_FOLDER, false) == true || file.isDirectory) {
            val folder = if (file.isDirectory) file.path else file.parent.orEmpty()
            pushFragment(BottomTabNavigationView.TAB_HOME, InternalStorageActivity.newInstance(folder))
        } else {
            startActivity(PdfActivity.createIntent(this, file.toPdfFile()))
        }
    }

    private fun openFileFromOtherApp() {
        // The stored path is cleared before the dialog is shown, so a shared file is offered once
        // and not again on the next onCreate.
        val path = appPreference.filePathGetFromOtherApp
        if (path.isBlank()) return
        appPreference.filePathGetFromOtherApp = ""
        val pdfFile = File(path).toPdfFile()
        showOnce(supportFragmentManager, PdfFileActionDialog.TAG) {
            PdfFileActionDialog.newInstance(pdfFile).apply {
                onActionClick = { toolType -> updateEventClick(toolType, pdfFile) }
            }
        }
    }

    internal fun updateEventClick(toolType: ToolType, pdfFile: PdfFile) {
        when (toolType) {
            // Editing starts by checking the file with an empty password. Other listed tools
            // either go through callAdsBeforeOpenNewScreen or open their screen directly, and tool
            // types not listed do nothing.
            ToolType.EDITOR -> checkPasswordBeforeSelect(
                pdfFile,
                "",
                MainProActivityUpdateEventClickClosure1x1(this, pdfFile)
            )

            ToolType.CONVERT -> showOnce(
                supportFragmentManager,
                "ConvertListDialog",
                MainProActivityUpdateEventClickClosure2x1(pdfFile, this)
            )

            ToolType.SIGN_FILL, ToolType.ANNOTATE -> callAdsBeforeOpenNewScreen(
                "ca-app-pub-0000000000000000/0000000000",
                MainProActivityUpdateEventClickClosure3x1(this, pdfFile)
            )

            ToolType.SPLIT -> callAdsBeforeOpenNewScreen(
                "ca-app-pub-0000000000000000/0000000000",
                MainProActivityUpdateEventClickClosure4x1(this, pdfFile)
            )

            ToolType.PASSWORD -> startActivity(SetPasswordActivity.createIntent(this, pdfFile.path))

            else -> {}
        }
    }

    internal fun openConvertScreen(convertType: ConvertType, pdfFile: PdfFile) {
        handleConvertWithType(convertType, pdfFile)
    }
}
