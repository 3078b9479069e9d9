/*
 * Checks that the subscription repository reports the app as unpaid and leaves the pro flag off
 * while billing holds no purchase, and that it reports paid and sets the flag once a subscription
 * purchase is present. Each repository call returns an Rx Single, which the await helper resolves
 * by pumping the Robolectric main looper until the Single settles or five seconds pass. The After
 * hook empties the test purchases so no later test sees the subscription.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.talrolor.common_lib.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
class SubRepositoryImplTest {

    // Billing answers on the main looper while the repository waits on an io thread
    private fun <T : Any> Single<T>.await(): Result<T> {
        // Set by whichever callback fires; if it is still null at the deadline, the Single neither
        // succeeded nor failed.
        var result: Result<T>? = null
        subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        val end = System.currentTimeMillis() + 5_000
        while (result == null && System.currentTimeMillis() < end) {
            // Each pass runs what is queued on the main looper, then sleeps 5 ms so the io thread
            // can deliver its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A timeout comes back as a failed Result, so getOrThrow in the caller raises the
        // AssertionError.
        return result ?: Result.failure(AssertionError("no answer"))
    }

    @After
    fun reset() = BillingClient.setTestPurchases(emptyList())

    @Test
    fun billingLeavesTheAppUnpaidUnlessTheStoreHoldsASubscription() {
        val app = RuntimeEnvironment.getApplication()
        val repository = SubRepositoryImpl(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // With no purchase, the subscription state is false, checkStateInApp gives true, the
        // product query fails and launching a purchase ends with false.
        assertEquals(false, repository.followStateSubscription().await().getOrThrow())
        assertTrue(repository.checkStateInApp().await().getOrThrow())
        assertTrue(repository.followQueryProductDetail().await().isFailure)
        assertEquals(false, repository.followLaunchPurchase(activity).await().getOrThrow())
        assertFalse(AppPreference(app).isPro())

        // only a test's own call makes the store answer paid: the check then finds it
        BillingClient.setTestPurchases(listOf(Purchase(listOf("pdf_vip_pro"), true)))
        assertEquals(true, repository.followStateSubscription().await().getOrThrow())
        // The positive check also stores the pro flag in preferences.
        assertTrue(AppPreference(app).isPro())
    }
}
