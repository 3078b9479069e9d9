/*
 * Robolectric tests of the main screen's navigation: the storage permission row on Home, the
 * bottom tabs and the toolbar buttons. openMain starts the screen through AppStart; click finds a
 * button in the current nav fragment's view and runs the main looper's pending tasks;
 * allowAllFiles sets the all-files app-op before or after Home is built. A button that opens an
 * activity is checked by the next started intent, while History is pushed as a nav fragment and
 * popped again.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.setting.SettingActivity
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.history.HistoryActivity
import vn.bellevik.pdffill.pdfsign.features.ui.internal_storage.InternalStorageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.language.LanguageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.HomeFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.MeFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.ToolsFragment
import vn.bellevik.pdffill.pdfsign.features.ui.pro.Super20kProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.search.SearchActivity

@RunWith(RobolectricTestRunner::class)
class MainProActivityTest {
    private fun openMain(): MainProActivity =
        AppStart.start(MainProActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())) as MainProActivity

    /**
     * Looks only in the current nav fragment's view, so for activity-level views such as the
     * bottom tabs the !! throws; idle runs what is due without moving the clock.
     */
    private fun MainProActivity.click(id: Int) {
        getCurrentNavFragment()!!.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun allowAllFiles(context: Context, allowed: Boolean) {
        val appOps = context.getSystemService(AppOpsManager::class.java)
        // MODE_ERRORED denies access to all files and MODE_ALLOWED grants it, for this app's uid
        // and package.
        shadowOf(appOps).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    // J2: without access to all files, Home offers the permission; once granted, its storage button leads on
    @Test
    fun storagePermissionGrantedLeadsOn() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Denied before the screen opens, so Home's list is built with a permission row.
        allowAllFiles(app, false)
        val main = openMain()
        val list = main.getCurrentNavFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerPdf)!!
        assertTrue((list.adapter as PdfAdapter).items.any { it is PdfViewType.PermissionType })

        // Granted after the list was built; the test does not reload it, only lays it out so the
        // row's button exists.
        allowAllFiles(app, true)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewById<View>(R.id.btnInternalStorage)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.getCurrentNavFragment() is InternalStorageActivity)
    }

    // J3: the three tabs switch, and the toolbar buttons open their screens
    @Test
    fun tabsSwitchAndToolbarOpensScreens() {
        val main = openMain()
        assertTrue(main.getCurrentNavFragment() is HomeFragment)
        main.click(R.id.btnSetting)
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.click(R.id.btnUpgradePro)
        assertEquals(Super20kProActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.click(R.id.btnHistory)
        assertTrue(main.getCurrentNavFragment() is HistoryActivity)
        // Pops History so the tabs switch from Home.
        main.popFragment()

        // The tabs are the activity's views; the assertion follows the click with no idling, so
        // the switch is done within the click.
        main.findViewById<View>(R.id.bottomTabTool)!!.performClick()
        assertTrue(main.getCurrentNavFragment() is ToolsFragment)
        main.click(R.id.btnSearch)
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.findViewById<View>(R.id.bottomTabMe)!!.performClick()
        assertTrue(main.getCurrentNavFragment() is MeFragment)
        main.click(R.id.btnSelectLanguage)
        assertEquals(LanguageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.findViewById<View>(R.id.bottomTabHome)!!.performClick()
        assertTrue(main.getCurrentNavFragment() is HomeFragment)
    }
}
