/*
 * Hosts an AdMob banner in an inflated layout. loadAd decides whether to show anything at all,
 * then builds a fresh AdView in the placeholder container and hands it to loadBanner. loadBanner
 * sizes the banner, attaches a listener and requests a collapsible banner. The listener hides the
 * loading indicator on either outcome and reveals the container only on success. The adView field
 * is shared with the lifecycle methods, so the host should forward pause, resume and destroy to
 * this view once loadAd has created a banner.
 */
package vn.bellevik.pdffill.pdfsign.google

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import vn.bellevik.pdffill.pdfsign.databinding.LayoutCollapsibleBannerBinding
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.isAcceptStoragePermission
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class CollapsibleBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var adView: AdView? = null
    private var _binding: LayoutCollapsibleBannerBinding? = null
    /**
     * Throws if read while _binding is null; init fills it during construction, so every later
     * method can use it.
     */
    private val binding get() = _binding!!

    init {
        LayoutInflater.from(context).apply {
            // Passing this view as parent attaches the layout's children directly to this
            // ConstraintLayout.
            _binding = LayoutCollapsibleBannerBinding.inflate(this, this@CollapsibleBannerView)
        }
    }

    /**
     * A new AppPreference is built on every access, so isPremium and adSize read the current
     * stored values each time.
     */
    private val appPreference: AppPreference get() = AppPreference(context)
    private val isPremium: Boolean get() = appPreference.isPro()

    fun loadAd(activity: Activity?, bannerId: String) {
        // If any one condition fails, the whole view is hidden and no AdView is created, so adView
        // keeps whatever an earlier call left in it.
        if (activity == null || isPremium || !context.isNetworkConnected() || !context.isAcceptStoragePermission()) {
            gone()
            return
        }

        visible()
        binding.loadingBannerAds.visible()
        // Each call creates a new AdView; removeAllViews drops the previous one from the container
        // before the new one is added.
        adView = AdView(activity)
        binding.adManagerAdView.removeAllViews()
        binding.adManagerAdView.addView(adView)
        loadBanner(activity, bannerId)
    }

    private fun loadBanner(activity: Activity, bannerId: String) {
        // Request a banner ad.
        adView?.adUnitId = bannerId
        // The unit id and size are set here, before loadAd is called on the AdView.
        adView?.setAdSize(adSize(activity))

        val extras = Bundle()
        // This network extra asks AdMob to serve the banner as collapsible, placed at the bottom.
        extras.putString("collapsible", "bottom")
        val adRequest =
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Failures are sent to Crashlytics as non-fatal exceptions carrying the error
                // message and response info. Only the loading indicator is hidden.
                FirebaseCrashlytics.getInstance().recordException(
                    Throwable("CollapsibleBannerView message = ${adError.message}, ${adError.responseInfo ?: ""}")
                )
                binding.loadingBannerAds.gone()
            }

            override fun onAdImpression() {}
            override fun onAdLoaded() {
                binding.loadingBannerAds.gone()
                binding.adManagerAdView.visible()
            }

            override fun onAdOpened() {}
        }

        adView?.loadAd(adRequest)
    }

    private fun adSize(activity: Activity): AdSize {

        val windowManager = activity.windowManager
        val display = windowManager?.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display?.getMetrics(displayMetrics)

        val density = displayMetrics.density
        var adWidthPixels = appPreference.getDeviceWidth().toFloat()
        // A stored device width of 0 counts as unset and falls back to the display's pixel width.
        if (adWidthPixels == 0f) adWidthPixels = displayMetrics.widthPixels.toFloat()

        // Converts pixels to dp; for example, 1080 px at density 2.75 gives 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    fun destroy() {
        // Destroys and clears the banner, so later onPause and onResume calls do nothing until
        // loadAd creates a new one.
        adView?.apply {
            adView?.destroy()
            adView = null
        }
    }

    fun onPause() {
        adView?.let {
            adView?.pause()
        }
    }

    fun onResume() {
        adView?.let {
            adView?.resume()
        }
    }
}
