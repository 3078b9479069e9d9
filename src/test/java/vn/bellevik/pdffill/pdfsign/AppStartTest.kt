package vn.bellevik.pdffill.pdfsign

import android.view.View
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.bellevik.pdffill.pdfsign.features.ui.common.SplashActivity
import vn.bellevik.pdffill.pdfsign.features.ui.language.LanguageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pro.Super20kProActivity
import vn.talrolor.common_lib.helper.AppPreference

/** The start: `mvn -B test -Dtest=AppStartTest` prints the screen reached and saves target/app-start.png. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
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
}
