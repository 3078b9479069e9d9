package vn.bellevik.pdffill.pdfsign.google.new_ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import vn.bellevik.pdffill.pdfsign.databinding.LayoutBannerAdViewBinding
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.visible

/**
 * Tries an AdMob banner first and falls back to the AppLovin view if it fails to load. The loading
 * indicator stays up until one of them loads or both fail.
 */
class BannerAdView : ConstraintLayout {

    private var _binding: LayoutBannerAdViewBinding? = null
    /**
     * Never null after construction, because every constructor chains to the three-argument one
     * that inflates.
     */
    private val binding get() = _binding!!

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing `this` as parent attaches the inflated views directly to this layout.
        _binding = LayoutBannerAdViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun loadAd(activity: Activity, bannerId: String) {
        binding.loadingBannerAds.visible()
        val adView = AdView(activity)
        adView.adUnitId = bannerId
        adView.adSize = adSize(activity)
        val adRequest = AdRequest.Builder().build()
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {

            }

            override fun onAdClosed() {

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The loading indicator stays visible here. Only the AppLovin callbacks hide it.
                loadApplovin()
            }

            override fun onAdImpression() {

            }

            override fun onAdLoaded() {
                binding.loadingBannerAds.gone()
                binding.applovinAdView.gone()
                binding.adManagerAdView.visible()
            }

            override fun onAdOpened() {

            }
        }
        adView.loadAd(adRequest)
        // Removing earlier children means repeated `loadAd` calls leave only the newest `AdView`.
        binding.adManagerAdView.removeAllViews()
        binding.adManagerAdView.addView(adView)
    }

    private fun adSize(activity: Activity): AdSize {
        val display = activity.windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)

        val density = outMetrics.density

        // Width is 0 before layout, so the full screen width is used instead.
        var adWidthPixels = binding.adManagerAdView.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp, e.g. 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun loadApplovin() {
        binding.applovinAdView.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(p0: MaxAd) {

            }

            override fun onAdCollapsed(p0: MaxAd) {

            }

            override fun onAdLoaded(p0: MaxAd) {
                binding.applovinAdView.visible()
                binding.loadingBannerAds.gone()
            }

            override fun onAdDisplayed(p0: MaxAd) {

            }

            override fun onAdHidden(p0: MaxAd) {

            }

            override fun onAdClicked(p0: MaxAd) {

            }

            override fun onAdLoadFailed(p0: String, p1: MaxError) {
                binding.loadingBannerAds.gone()
                // Once both networks have failed, the loading indicator and the AppLovin view are
                // both hidden.
                binding.applovinAdView.gone()
            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                binding.loadingBannerAds.gone()
                binding.applovinAdView.gone()
            }
        })
        binding.applovinAdView.loadAd()
    }

}
