package vn.bellevik.pdffill.pdfsign.features.ui.pro

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.BillingClient.SkuType.INAPP
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.setting.SettingActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.talrolor.common_lib.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
class ProJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    // The store's offers: the subscription that Remote Config's default sku type picks, an intro price then a
    // weekly one; the one-time item and its sale
    @Before
    fun offers() {
        // P3D and P1W are ISO 8601 periods of 3 days and 1 week, which the expected "for first 3
        // days. Then $4.99/week" reads back.
        val introThenWeekly = listOf(PricingPhase("$0.99", "P3D"), PricingPhase("$4.99", "P1W"))
        // Prices are in micros: 4_990_000 is 4.99 and 1_990_000 is 1.99.
        BillingClient.setTestProducts(
            listOf(ProductDetails("pdf_vip_pro", SUBS, listOf(SubscriptionOfferDetails("intro", introThenWeekly)))),
            listOf(SkuDetails("zip_premium", INAPP, "$4.99", 4_990_000), SkuDetails("zip_sale_off", INAPP, "$1.99", 1_990_000))
        )
    }

    @After
    fun emptyStore() {
        // Products and purchases are set through static calls, so they are cleared after each
        // test.
        BillingClient.setTestProducts(emptyList(), emptyList())
        BillingClient.setTestPurchases(emptyList())
    }

    // Billing answers on the main looper after work on io threads and delays: whether [done] holds within 5 s
    private fun within5s(done: () -> Boolean): Boolean {
        // done() is checked once more after the loop, so a result landing at the deadline still
        // counts.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock so delayed posts run; the sleep gives io threads
            // time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    /** With [purchase] in the store, the same tap on [button] makes the app pro and [paywall] leads to the main screen. */
    private fun buysWith(paywall: Activity, button: View, purchase: Purchase) {
        BillingClient.setTestPurchases(listOf(purchase))
        Thread.sleep(500) // a button takes one tap per 500 ms
        button.performClick()
        assertTrue(within5s { paywall.isFinishing })
        // Both must hold: pro is stored, and the paywall started the main screen.
        assertTrue(AppPreference(app).isPro() &&
            shadowOf(paywall).nextStartedActivity?.component?.className == MainProActivity::class.java.name)
    }

    // J24: Super20k (from the settings) shows the store's offer; Subscribe, cancelled, leaves the app unpaid;
    // with the purchase in the store the same tap makes it pro and leads to the main screen
    @Test
    fun super20kShowsTheOfferAndSubscribes() {
        val setting = AppStart.start(SettingActivity.createIntent(app))
        setting.findViewById<View>(R.id.ctlPro)!!.performClick()
        val pro = AppStart.next(setting) as Super20kProActivity
        val price = pro.findViewById<TextView>(R.id.txPrice)!!
        assertTrue(within5s { price.text.toString() == "Sale Off: $0.99 for first 3 days. Then $4.99/week" })
        val subscribe = pro.findViewById<View>(R.id.btnSubscribe)!!
        // With no purchase in the store, the subscribe flow ends in the failure toast.
        subscribe.performClick()
        assertTrue(within5s { ShadowToast.showedToast("Purchase failed! Please try again") })
        assertFalse(pro.isFinishing || AppPreference(app).isPro())

        buysWith(pro, subscribe, Purchase(listOf("pdf_vip_pro"), true))
    }

    // J24: SuperZip (nothing in the app opens it) shows the sale beside the regular price; the purchase,
    // cancelled, says nothing and leaves the app unpaid, and restore finds nothing; with the purchase in the
    // store the same tap makes the app pro and leads to the main screen
    @Test
    fun superZipShowsTheSaleAndBuysOnce() {
        val zip = AppStart.start(SuperZipProActivity.createIntent(app))
        val sale = zip.findViewById<TextView>(R.id.btnPurchaseSellOff)!!
        assertTrue(within5s { sale.text.toString() == "$1.99" })
        assertEquals("$4.99", zip.findViewById<TextView>(R.id.btnOneTimePurchase)!!.text.toString())
        // 1.99 / 4.99 is about 0.40 of the price, shown as 60% off.
        assertEquals("-60%", zip.findViewById<TextView>(R.id.lblSalePercent)!!.text.toString())
        sale.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike the subscription, a cancelled one-time purchase shows no toast.
        assertEquals(0, ShadowToast.shownToastCount())
        zip.findViewById<View>(R.id.btnRestorePurchase)!!.performClick()
        val nothing = "Restore successfully, but you are not an ${app.getString(R.string.app_name)} Pro member yet."
        assertTrue(within5s { ShadowToast.showedToast(nothing) })
        assertFalse(zip.isFinishing || AppPreference(app).isPro())

        buysWith(zip, sale, Purchase(listOf("zip_sale_off"), false))
    }
}
