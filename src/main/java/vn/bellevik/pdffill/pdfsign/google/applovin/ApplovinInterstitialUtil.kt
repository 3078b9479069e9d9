/*
 * Loads and shows AppLovin interstitials through one shared instance that is also the ad listener.
 * loadAds creates an ad and starts loading, showAds or forceShowAds shows it once it is ready, and
 * the SDK callbacks end each attempt through finishShow, which reports to the caller's listener
 * and loads the next ad. Pro users never load an ad, and showAds skips when the last ad closed
 * less than MIN_INTERVAL_MS ago.
 */
package vn.bellevik.pdffill.pdfsign.google.applovin

import android.app.Activity
import android.os.SystemClock
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import vn.talrolor.common_lib.helper.AppPreference

class ApplovinInterstitialUtil private constructor(
    private var activity: Activity,
    private val appPreference: AppPreference
) : MaxAdListener {

    private var interstitialAd: MaxInterstitialAd? = null
    private var adUnitId: String = ""
    private var onShowAdCompleteListener: OnShowAdCompleteListener? = null
    /**
     * Elapsed-realtime stamp of the last closed ad; 0 means none has closed yet, which lets the
     * first showAds through.
     */
    private var lastShownAt = 0L

    fun loadAds(adUnitId: String) {
        if (appPreference.isPro()) return
        this.adUnitId = adUnitId
        interstitialAd = MaxInterstitialAd(adUnitId, activity).apply {
            setListener(this@ApplovinInterstitialUtil)
            loadAd()
        }
    }

    // Shows an interstitial unless one was shown a short while ago
    fun showAds(adUnitId: String, listener: OnShowAdCompleteListener) {
        // Example: an ad closed at 100000 ms and a call at 120000 ms gives 20000 < 30000, so this
        // reports false and shows nothing; pro users fall through to forceShowAds, which also
        // reports false.
        if (!appPreference.isPro() && lastShownAt != 0L && SystemClock.elapsedRealtime() - lastShownAt < MIN_INTERVAL_MS) {
            listener.onShowAdComplete(false)
            return
        }
        forceShowAds(adUnitId, listener)
    }

    fun forceShowAds(adUnitId: String, listener: OnShowAdCompleteListener) {
        if (appPreference.isPro()) {
            listener.onShowAdComplete(false)
            return
        }
        val ad = interstitialAd
        if (ad == null || !ad.isReady) {
            // No ad to show: the caller goes on at once, and one is loaded for next time
            listener.onShowAdComplete(true)
            loadAds(adUnitId)
            return
        }
        onShowAdCompleteListener = listener
        ad.showAd()
    }

    private fun finishShow(isFailed: Boolean) {
        // The listener is cleared before it is called, so a show started from inside it stores its
        // own listener without that being wiped.
        val listener = onShowAdCompleteListener
        onShowAdCompleteListener = null
        interstitialAd = null
        listener?.onShowAdComplete(isFailed)
        loadAds(adUnitId)
    }

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {
        // Stamped on close, not on display, so the interval counts from when the user leaves the
        // ad.
        lastShownAt = SystemClock.elapsedRealtime()
        finishShow(false)
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        interstitialAd = null
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        finishShow(true)
    }

    companion object {
        private const val MIN_INTERVAL_MS = 30_000L

        @Volatile
        private var instance: ApplovinInterstitialUtil? = null

        /**
         * A later call swaps in the new activity but keeps the first AppPreference.
         */
        fun getInstance(activity: Activity, appPreference: AppPreference): ApplovinInterstitialUtil =
            synchronized(this) {
                instance?.also { it.activity = activity }
                    ?: ApplovinInterstitialUtil(activity, appPreference).also { instance = it }
            }
    }
}
