/*
 * Drives the main screen under Robolectric through two flows: a remote version request that raises
 * the force-update dialog, and the Back sequence that ends in the exit confirmation. Each step
 * clicks a real view and then drains the main looper with idle, so posted work, shown dialogs and
 * started activities are in place before the assertions read them. Remote config test values are
 * cleared after every test, so the version set in one test never reaches the next.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.os.Looper
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.CloseAppDialog
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.HomeFragment
import vn.talrolor.common_lib.dialog.ForceUpdateDialog
import vn.talrolor.common_lib.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
class UpdateAndExitTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task already queued on the paused main looper; clicks post their effects there,
     * so a check made without it would still see the old state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun reset() = FirebaseRemoteConfig.setTestValues(emptyMap())

    // J25: remote config asks for a newer version than the app's: after the splash, the main screen
    // shows the update dialog, and its button leads to the app's store page
    @Test
    fun newerVersionAskedShowsUpdateDialogLeadingToStore() {
        FirebaseRemoteConfig.setTestValues(mapOf("version_code_product" to "53"))
        AppPreference(app).isSelectedLanguage = true
        val paywall = AppStart.throughSplash() // no offer listed: it leads on by itself
        // The paywall leads on without any input, so the test only waits for the main screen it
        // starts.
        val main = AppStart.next(paywall, 5_000) as MainProActivity
        val dialog = main.supportFragmentManager.findFragmentByTag("ForceUpdateDialog") as ForceUpdateDialog
        dialog.dialog!!.findViewById<View>(vn.talrolor.common_lib.R.id.btnOK)!!.performClick()
        idle()
        // The OK button must start a view of this package's store page; nextStartedActivity also
        // takes that intent off the shadow's queue.
        assertEquals("market://details?id=${app.packageName}", shadowOf(main).nextStartedActivity.dataString)
        // Once the prompt is answered, the preference no longer allows it to show, and the user is
        // still not pro.
        assertFalse(AppPreference(app).canShowForceUpdate())
        assertFalse(AppPreference(app).isPro())
    }

    // J26: back on the main screen first leaves a pushed screen, then asks to confirm; cancel stays, exit leaves
    @Test
    fun backAsksToConfirmThenLeaves() {
        val main = AppStart.start(MainProActivity.createIntent(app)) as MainProActivity
        // Opens the history screen from Home, so the first Back has a pushed screen to leave.
        main.getCurrentNavFragment()!!.requireView().findViewById<View>(R.id.btnHistory)!!.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(main.getCurrentNavFragment() is HomeFragment)
        // The first Back only pops that screen and raises no close dialog yet.
        assertNull(main.supportFragmentManager.findFragmentByTag(CloseAppDialog.TAG))
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // The second Back, now on Home, shows the confirmation.
        var dialog = main.supportFragmentManager.findFragmentByTag(CloseAppDialog.TAG) as CloseAppDialog
        dialog.dialog!!.findViewById<View>(R.id.btn_cancel)!!.performClick()
        idle()
        assertFalse(main.isFinishing)
        // Cancel dismissed the dialog, so a third Back shows it again and the fragment is looked
        // up afresh.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        dialog = main.supportFragmentManager.findFragmentByTag(CloseAppDialog.TAG) as CloseAppDialog
        dialog.dialog!!.findViewById<View>(R.id.btnTapToExit)!!.performClick()
        idle()
        // Only the exit button finishes the activity.
        assertTrue(main.isFinishing)
    }
}
