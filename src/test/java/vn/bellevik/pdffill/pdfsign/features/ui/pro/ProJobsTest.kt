package vn.bellevik.pdffill.pdfsign.features.ui.pro

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.setting.SettingActivity
import vn.talrolor.common_lib.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
class ProJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    // Billing answers on the main looper after work on io threads: whether [text] is shown within 5 s
    private fun toastShown(text: String): Boolean {
        val end = System.currentTimeMillis() + 5_000
        while (!ShadowToast.showedToast(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return ShadowToast.showedToast(text)
    }

    // J24: the stand-in store lists no offer: Super20k (from the settings) shows none and closes, a purchase
    // attempt answers unpaid; SuperZip shows no price, its purchase fails and restore finds nothing.
    // The app stays unpaid throughout.
    @Test
    fun offersFromBillingPurchaseUnpaidRestoreFindsNothing() {
        val setting = AppStart.start(SettingActivity.createIntent(app))
        setting.findViewById<View>(R.id.ctlPro)!!.performClick()
        val pro = AppStart.next(setting) as Super20kProActivity
        pro.findViewById<View>(R.id.btnSubscribe)!!.performClick()
        assertTrue(toastShown("Purchase failed! Please try again"))
        assertTrue(pro.isFinishing)
        assertEquals("", pro.findViewById<TextView>(R.id.txPrice)!!.text.toString())

        val zip = AppStart.start(SuperZipProActivity.createIntent(app))
        zip.findViewById<View>(R.id.btnOneTimePurchase)!!.performClick()
        assertTrue(toastShown("Error. Please try again later "))
        zip.findViewById<View>(R.id.btnRestorePurchase)!!.performClick()
        val nothing = "Restore successfully, but you are not an ${app.getString(R.string.app_name)} Pro member yet."
        assertTrue(toastShown(nothing))
        assertEquals("", zip.findViewById<TextView>(R.id.btnOneTimePurchase)!!.text.toString()) // was "-"
        assertFalse(AppPreference(app).isPro())
    }
}
