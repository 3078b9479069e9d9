/*
 * Loads an AppLovin MAX native ad into a template built from binder() and shows it as this
 * layout's only child. Subclasses can override binder() to supply another template. loadAds
 * reports the end of each attempt through onFinished, whether it succeeds or fails. Detaching from
 * the window releases the ad and the loader.
 */
package vn.bellevik.pdffill.pdfsign.google.ad_2025.applovin

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import vn.bellevik.pdffill.pdfsign.R

// AppLovin native ad with media, the fallback of the mode native ad
open class ApplovinMode1Layout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null

    /**
     * True from the first successful load until the view is detached.
     */
    fun adLoaded(): Boolean = nativeAd != null

    protected open fun binder(): MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(R.layout.applovin_mode_1)
        .setTitleTextViewId(R.id.title_text_view)
        .setBodyTextViewId(R.id.body_text_view)
        .setAdvertiserTextViewId(R.id.advertiser_text_view)
        .setIconImageViewId(R.id.icon_image_view)
        .setMediaContentViewGroupId(R.id.media_view_container)
        .setOptionsContentViewGroupId(R.id.options_view)
        .setCallToActionButtonId(R.id.cta_button)
        .build()

    fun loadAds(onFinished: () -> Unit) {
        // Template view that the loader fills with the ad's assets.
        val nativeAdView = MaxNativeAdView(binder(), context)

        // A new loader is created on every call.
        nativeAdLoader = MaxNativeAdLoader("YOUR_APPLOVIN_NATIVE_AD_UNIT_ID", context)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(loadedAdView: MaxNativeAdView?, ad: MaxAd) {
                // The previous ad is destroyed before the new one is kept.
                nativeAd?.let { nativeAdLoader?.destroy(it) }
                nativeAd = ad
                // Replaces any ad view shown before.
                removeAllViews()
                addView(loadedAdView)
                onFinished()
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // On failure, any ad shown before stays in place.
                onFinished()
            }
        })
        nativeAdLoader?.loadAd(nativeAdView)
    }

    override fun onDetachedFromWindow() {
        // The ad is destroyed before its loader, then the reference is dropped so adLoaded reads
        // false.
        nativeAd?.let { nativeAdLoader?.destroy(it) }
        nativeAdLoader?.destroy()
        nativeAd = null
        super.onDetachedFromWindow()
    }
}
