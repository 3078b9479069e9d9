/*
 * Checks the gate that runs an interstitial before a screen opens: each request must run the open
 * action exactly once. That holds whether the first network fails and hands over to the second, a
 * load was started in between, or the user is pro. openScreen builds a listener for the first
 * util; its failure branch calls the second util with the same plain or forced choice. Both
 * branches end in the same open action, so the count of opened screens shows how many times the
 * chain finished.
 */
package vn.bellevik.pdffill.pdfsign.google

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.google.applovin.ApplovinInterstitialUtil
import vn.bellevik.pdffill.pdfsign.google.applovin.OnShowAdCompleteListener
import vn.talrolor.common_lib.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
class InterstitialGateTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val appPreference = AppPreference(RuntimeEnvironment.getApplication())
    private val util = CMAInterstitialUtil(RuntimeEnvironment.getApplication(), appPreference)

    // As BaseActivity.callAdsBeforeOpenNewScreen / callForceAdsBeforeAction drive the utils
    private fun openScreen(force: Boolean, open: () -> Unit) {
        val listener = object : ShowAdListener {
            override fun onShowAdComplete() = open()

            // On failure the second network gets the same force choice. Its listener opens the
            // screen whatever isFailed says, so a failure there still opens it.
            override fun onShowAdFailed() {
                val next = object : OnShowAdCompleteListener {
                    override fun onShowAdComplete(isFailed: Boolean) = open()
                }
                ApplovinInterstitialUtil.getInstance(activity, appPreference).apply {
                    if (force) forceShowAds("applovin", next) else showAds("applovin", next)
                }
            }
        }
        if (force) util.forceShowInterstitial(activity, "admob", listener)
        else util.showInterstitial(activity, "admob", listener)
    }

    @Test
    fun screenOpensAtOnceWhenNoAdIsFilled() {
        var opened = 0
        openScreen(force = false) { opened++ }
        assertEquals(1, opened)

        // the loads started for next time end as "no fill": the next steps go on as well
        util.loadAd("admob")
        ApplovinInterstitialUtil.getInstance(activity, appPreference).loadAds("applovin")
        // Runs the load callbacks queued on the main looper, so the next two calls see both loads
        // already ended.
        shadowOf(Looper.getMainLooper()).idle()
        openScreen(force = true) { opened++ }
        openScreen(force = false) { opened++ }
        // One open from the first call plus one for each call after the loads: 1 + 2 = 3. A call
        // that opened twice, or not at all, changes the count.
        assertEquals(3, opened)
    }

    @Test
    fun proUserGoesOnWithoutAd() {
        // Pro is stored before any show, and even the forced path must then open the screen
        // exactly once.
        appPreference.upgradePremium(true)
        var opened = 0
        openScreen(force = true) { opened++ }
        assertEquals(1, opened)
    }
}
