package vn.bellevik.pdffill.pdfsign.google.new3

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import vn.talrolor.common_lib.google.SingletonHolder
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

/**
 * Keeps at most one loaded app open ad. The `SingletonHolder` companion takes the constructor, so
 * callers go through it rather than building instances.
 */
class OpenAds(private val context: Context) {

    /**
     * Builds a new `AppPreference` on every read, so the pro flag and the show gate are checked
     * fresh on each call.
     */
    private val appPreference: AppPreference get() = AppPreference(context)

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false

    // Load the app open ad
    fun loadAd(context: Context) {
        // Avoid loading multiple ads at the same time
        if (isLoadingAd) return
        // A loaded ad that has not been shown blocks a new load. Only the dismiss or
        // failed-to-show callbacks clear it.
        if (isAdAvailable) return

        // This is set before the asynchronous load starts, so a second call while loading returns
        // at the check above. Both load callbacks clear it.
        isLoadingAd = true

        val request = AdRequest.Builder().build()

        AppOpenAd.load(
            context,
            AD_UNIT_ID,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Nothing retries here. The next load starts the next time a show call finds
                    // no ad.
                    appOpenAd = null
                    isLoadingAd = false
                }
            }
        )
    }

    // Check if the ad is available
    private val isAdAvailable: Boolean
        get() = appOpenAd != null

    // Show the ad if one is loaded
    fun showAdFromBackground(activity: Activity) {
        // If an ad is already showing, don't show another one
        if (isShowingAd) return
        // Pro users, offline devices and the preference gate all return silently without loading.
        // Only the no-ad case below starts a load.
        if (appPreference.isPro()) return
        if (!activity.isNetworkConnected()) {
            return
        }
        if (!appPreference.canShowOpenAds()) return

        if (!isAdAvailable) {
            // If the ad is not available, load a new one
            loadAd(activity)
            // Nothing is shown on this call. The new ad can only appear on a later call.
            return
        }

        // Set the fullscreen content callback to handle ad events
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Ad has been dismissed, clean up and load the next ad
                appOpenAd = null
                isShowingAd = false
                loadAd(activity)
                // Only a dismissed ad counts towards `canShowOpenAds`. A failed show leaves the
                // gate unchanged.
                appPreference.updateShowOpenAds()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Ad failed to show, clean up and load the next ad
                appOpenAd = null
                isShowingAd = false
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
            }
        }

        // Show the ad
        isShowingAd = true
        // `isShowingAd` is already true here, so overlapping calls return early until dismissal or
        // failure resets it.
        appOpenAd?.show(activity)
    }

    /**
     * `needLoadAd` is true when the caller should fall back: offline, no ad ready, or the show
     * failed. It is false for pro users, an ad already showing, or after dismissal. This path
     * skips the `canShowOpenAds` gate and never updates it.
     */
    fun showAdIfInterFail(activity: Activity, callback: (needLoadAd: Boolean) -> Unit) {
        // If an ad is already showing, don't show another one
        if (isShowingAd) {
            callback.invoke(false)
            return
        }
        if (appPreference.isPro()) {
            callback.invoke(false)
            return
        }
        if (!activity.isNetworkConnected()) {
            callback.invoke(true)
            return
        }
        if (!isAdAvailable) {
            // If the ad is not available, load a new one
            callback.invoke(true)
            // The callback fires before the reload starts, not after it finishes.
            loadAd(activity)
            return
        }

        // Set the fullscreen content callback to handle ad events
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Ad has been dismissed, clean up and load the next ad
                appOpenAd = null
                isShowingAd = false
                loadAd(activity)
                callback.invoke(false)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Ad failed to show, clean up and load the next ad
                appOpenAd = null
                isShowingAd = false
                loadAd(activity)
                callback.invoke(true)
            }

            override fun onAdShowedFullScreenContent() {
            }
        }

        // Show the ad
        isShowingAd = true
        appOpenAd?.show(activity)
    }

    companion object: SingletonHolder<OpenAds, Context>(::OpenAds) {
        private const val AD_UNIT_ID = "YOUR_OPEN_AD_UNIT_ID"
    }

}
