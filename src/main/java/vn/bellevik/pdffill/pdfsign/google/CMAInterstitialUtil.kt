/*
 * Keeps at most one loaded AdMob interstitial and shows it on request, and shows no ads to pro
 * users. A new load is requested right after each show, failure or missing ad. showInterstitial
 * enforces a 30 second gap between shows, while forceShowInterstitial skips that check. Callers
 * continue from the ShowAdListener callbacks.
 */
package vn.bellevik.pdffill.pdfsign.google

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import vn.talrolor.common_lib.helper.AppPreference

class CMAInterstitialUtil(private val context: Context, private val appPreference: AppPreference) {

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false
    private var lastShownAt = 0L

    fun loadAd(adsId: String) {
        // Pro users, a load in progress, or an ad already held all stop a new request, so only one
        // load runs at a time.
        if (appPreference.isPro() || isLoading || interstitialAd != null) return
        isLoading = true
        InterstitialAd.load(context, adsId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                isLoading = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
                isLoading = false
            }
        })
    }

    // Shows an interstitial unless one was shown a short while ago
    fun showInterstitial(activity: Activity, adsId: String, listener: ShowAdListener) {
        // A lastShownAt of 0 means no ad has been shown yet. Example: dismissed at 100000 ms and
        // asked again at 120000 ms gives a gap of 20000, under 30000, so the caller continues
        // without an ad.
        if (!appPreference.isPro() && lastShownAt != 0L && SystemClock.elapsedRealtime() - lastShownAt < MIN_INTERVAL_MS) {
            listener.onShowAdComplete()
            return
        }
        forceShowInterstitial(activity, adsId, listener)
    }

    fun forceShowInterstitial(activity: Activity, adsId: String, listener: ShowAdListener) {
        if (appPreference.isPro()) {
            listener.onShowAdComplete()
            return
        }
        val ad = interstitialAd
        if (ad == null) {
            // No ad to show: the caller goes on at once, and one is loaded for next time
            listener.onShowAdFailed()
            loadAd(adsId)
            return
        }
        // Cleared before show so the same ad cannot be shown twice.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The gap is measured from dismissal, not from when the ad appeared.
                lastShownAt = SystemClock.elapsedRealtime()
                listener.onShowAdComplete()
                loadAd(adsId)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.onShowAdFailed()
                loadAd(adsId)
            }
        }
        ad.show(activity)
    }

    fun resetAds() {
        // A load still in flight can still store its ad when it completes.
        interstitialAd = null
        isLoading = false
    }

    companion object {
        private const val MIN_INTERVAL_MS = 30_000L
    }
}
