package vn.bellevik.pdffill.pdfsign

import android.app.Activity
import android.app.AppOpsManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.features.ui.common.PermissionActivity
import vn.bellevik.pdffill.pdfsign.features.ui.common.SplashActivity
import vn.bellevik.pdffill.pdfsign.features.ui.language.LanguageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial.NewModeActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pro.Super20kProActivity
import vn.talrolor.common_lib.helper.AppPreference

/** The start: `mvn -B test -Dtest=AppStartTest` prints the screen reached and saves target/app-start.png. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startsFromTheLauncherActivity() {
        val screen = AppStart.throughSplash()
        val png = AppStart.savePng(screen, File("target/app-start.png"))
        println("Start reached: ${screen.javaClass.name} (screenshot: ${png.absolutePath})")
        assertTrue(screen !is SplashActivity)
    }

    // J1: an unpaid user meets the paywall; closed, it leads to the language screen on the first
    // start and to the main screen once a language is chosen
    @Test
    fun paywallThenLanguageOrMain() {
        val paywall = AppStart.throughSplash()
        assertTrue(paywall is Super20kProActivity)
        paywall.findViewById<View>(R.id.btnClose)!!.performClick()
        assertTrue(AppStart.next(paywall) is LanguageActivity)

        AppPreference(paywall).isSelectedLanguage = true
        val again = AppStart.start(Super20kProActivity.createIntent(paywall, true))
        again.findViewById<View>(R.id.btnClose)!!.performClick()
        assertTrue(AppStart.next(again) is MainProActivity)
    }

    // J2: the first start without access to the files goes from the theme screen to PermissionActivity. Its
    // Accept works once the policy box is ticked and asks for all-files access; granted, the main screen opens
    @Test
    fun firstStartAsksForFileAccess() {
        fun allowAllFiles(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        allowAllFiles(AppOpsManager.MODE_ERRORED)
        val paywall = AppStart.throughSplash()
        paywall.findViewById<View>(R.id.btnClose)!!.performClick()
        val language = AppStart.next(paywall) as LanguageActivity
        language.findViewById<View>(R.id.btnDone)!!.performClick()
        val mode = AppStart.next(language) as NewModeActivity
        fun page() = mode.supportFragmentManager.fragments.first { it.isResumed }.requireView()
        repeat(3) { page().findViewById<View>(R.id.btnNext)!!.performClick() }
        page().findViewById<View>(R.id.rabLightMode)!!.performClick()
        page().findViewById<View>(R.id.btnNext)!!.performClick()
        val permission = AppStart.next(mode) as PermissionActivity

        val accept = permission.findViewById<View>(R.id.btnAccept)!!
        assertFalse(accept.isEnabled)
        permission.findViewById<View>(R.id.chkPrivacyPolicy)!!.performClick()
        // Accept asks for all-files access; back from the system's screen: what the app started then
        fun acceptAndComeBack(mode: Int): List<String?> {
            Thread.sleep(600) // taps closer than 500 ms count as one
            accept.performClick()
            val ask = shadowOf(permission).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.action)
            allowAllFiles(mode)
            shadowOf(permission).receiveResult(ask, Activity.RESULT_OK, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return generateSequence { shadowOf(permission).nextStartedActivity }.map { it.component?.className }.toList()
        }
        assertFalse(MainProActivity::class.java.name in acceptAndComeBack(AppOpsManager.MODE_ERRORED) || permission.isFinishing)
        assertTrue(MainProActivity::class.java.name in acceptAndComeBack(AppOpsManager.MODE_ALLOWED))
    }
}
