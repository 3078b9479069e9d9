/*
 * Drives the settings screen and the Me tab of the main screen under Robolectric. The first test
 * chooses night mode and a language and checks that both survive a fresh Application.onCreate. The
 * second follows each link row to the activity it starts, and the third checks that the
 * notification switch leads to the system settings when notifications are off. AppStart starts the
 * activities, and each call to nextStartedActivity on an activity's shadow returns the next intent
 * that activity fired. AppCompat keeps a static delegate list and a process-wide night mode and
 * locale list, so the Before and After hooks clear and reset them.
 */
package vn.bellevik.pdffill.pdfsign.features.setting

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.database.MyFirebaseMessagingService
import vn.bellevik.pdffill.pdfsign.features.ui.common.WebViewActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.MeFragment
import vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial.ModeSelectFragment
import vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial.NewModeActivity

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    /**
     * The Robolectric application, created anew for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task posted to the main looper, so work posted by a click finishes before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // AppCompat keeps every activity of the previous tests (never destroyed) as one to recreate on a mode
    // change; the mode and locales chosen here must not reach the next tests
    @Before
    fun forgetOtherTestsActivities() =
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    @After
    fun resetModeAndLocales() {
        // Unspecified mode and an empty locale list restore AppCompat's defaults for the following
        // tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * Finds the view by id inside this view, clicks it and drains the main looper; a missing id
     * throws a NullPointerException.
     */
    private fun View.clickOn(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }

    // J23: the mode chosen through NewModeActivity (from the settings) and the language through LanguageActivity
    // (from the Me tab) are kept, and the next start applies them (the app's onCreate again, as in a new process)
    @Test
    fun themeAndLanguageAreKeptAndAppliedAtTheNextStart() {
        val setting = AppStart.start(SettingActivity.createIntent(app))
        setting.window.decorView.clickOn(R.id.btnSelectMode)
        // The mode picker is built from the intent the settings screen just started, because under
        // Robolectric the click only records that intent.
        val mode = Robolectric.buildActivity(NewModeActivity::class.java, shadowOf(setting).nextStartedActivity).setup()
        // Looked up again on each use, since choosing night mode recreates the activity and its
        // fragments.
        fun select() = mode.get().supportFragmentManager.fragments.first { it is ModeSelectFragment }.requireView()
        select().clickOn(R.id.rabNightMode)
        select().clickOn(R.id.btnNext) // the activity was recreated in night mode
        // Pressing next must close the picker.
        assertTrue(mode.get().isFinishing)

        val main = AppStart.start(MainProActivity.createIntent(app)) as MainProActivity
        main.findViewById<View>(R.id.bottomTabMe)!!.performClick()
        val me = main.getCurrentNavFragment()!!.requireView()
        // The Me tab shows the mode saved by the picker.
        assertEquals(app.getString(R.string.night_mode), me.findViewById<TextView>(R.id.txtCurrentMode)!!.text)
        me.clickOn(R.id.btnSelectLanguage)
        val language = AppStart.next(main)!!
        val list = language.findViewById<RecyclerView>(R.id.recyclerLanguage)!!
        // The list is measured and laid out by hand so its rows exist as children; the second
        // child is the one picked.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(1).performClick() // Vietnamese
        idle()
        language.window.decorView.clickOn(R.id.btnDone)
        assertTrue(language.isFinishing)
        // Done stores the choice as AppCompat's application locales.
        assertEquals("vi", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // Both settings are overwritten and onCreate is run again, as in a new process; the
        // asserts pass only if onCreate reapplies what was saved.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("vi", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    // J23: the other rows of the Me tab and of SettingActivity lead to their pages
    @Test
    fun meTabAndSettingsOpenTheirPages() {
        val main = AppStart.start(MainProActivity.createIntent(app)) as MainProActivity
        main.findViewById<View>(R.id.bottomTabMe)!!.performClick()
        val me = main.getCurrentNavFragment() as MeFragment
        val setting = AppStart.start(SettingActivity.createIntent(app))
        // The same five rows are checked on both screens; started is the shadow of the activity
        // whose starts the clicked screen records, which is the main activity for the Me tab.
        for (screen in listOf(me.requireView(), setting.window.decorView)) {
            val started = shadowOf(if (screen === setting.window.decorView) setting else main)
            screen.clickOn(R.id.lblPrivatePolicy)
            // The policy intent is actually started to check that its web view loads the policy
            // url; the licence row is checked only by its extra.
            val policy = AppStart.start(started.nextStartedActivity)
            assertEquals(app.getString(R.string.url_policy), shadowOf((policy as WebViewActivity).findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
            screen.clickOn(R.id.lblLicence)
            assertEquals(app.getString(R.string.url_licenses), started.nextStartedActivity.getStringExtra("EXTRA_URL"))
            screen.clickOn(R.id.btnShareApp)
            assertEquals(Intent.ACTION_CHOOSER, started.nextStartedActivity.action)
            screen.clickOn(R.id.btnOpenRateDialog)
            // Rating and update both open the store listing through a market uri.
            assertTrue(started.nextStartedActivity.dataString!!.startsWith("market://details?id="))
            screen.clickOn(R.id.lblCheckForUpdate)
            assertTrue(started.nextStartedActivity.dataString!!.startsWith("market://details?id="))
        }
        me.requireView().clickOn(R.id.lblFeedback)
        // The feedback sheet is a child fragment of the Me tab, found by its tag.
        val feedback = me.childFragmentManager.findFragmentByTag("FeedbackBottomSheetDialog")!!.requireView()
        feedback.findViewById<android.widget.EditText>(vn.talrolor.common_lib.R.id.txtFeedback)!!.setText("Works well")
        feedback.clickOn(vn.talrolor.common_lib.R.id.btnFeedback)
        // Sending feedback starts a SENDTO mail intent carrying the typed text.
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Works well", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    // J27: the messaging service is declared for Firebase's event; with notifications off, turning the
    // switch of the settings on leads to the system's notification settings for the app
    @Test
    fun messagingServiceDeclaredAndSwitchOpensNotificationSettings() {
        // single() makes the test fail unless exactly one service of this package answers the
        // messaging action, and that one must be MyFirebaseMessagingService.
        val services = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        )
        assertEquals(MyFirebaseMessagingService::class.java.name, services.single().serviceInfo.name)

        // With notifications reported off, the switch must be visible, and a click must open the
        // app's notification settings for this package.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val setting = AppStart.start(SettingActivity.createIntent(app))
        val switch = setting.findViewById<CompoundButton>(R.id.switchNotification)!!
        assertEquals(View.VISIBLE, switch.visibility)
        switch.performClick()
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
