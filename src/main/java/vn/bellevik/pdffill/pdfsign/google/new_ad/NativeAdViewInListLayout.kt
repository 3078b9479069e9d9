/*
 * Shows a native ad in a list row, trying Google first and AppLovin second. showAdWithLoad hides
 * the row when offline or pro; otherwise it shows the Google container and requests an ad. A
 * failed Google load swaps to the AppLovin container and loads there, and a failed AppLovin load
 * hides the row. The AppLovin loader and its current ad are held in fields so that a newer ad or
 * detaching from the window can destroy them.
 */
package vn.bellevik.pdffill.pdfsign.google.new_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.LayoutNativeAdViewInListBinding
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class NativeAdViewInListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    private val appPreference by inject<AppPreference>()
    private val binding: LayoutNativeAdViewInListBinding =
        LayoutNativeAdViewInListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only when the AppLovin fallback runs; null means there is nothing to destroy on detach.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * The AppLovin ad now on screen, destroyed when it is replaced or the view is detached.
     */
    private var nativeAd: MaxAd? = null

    fun showAdWithLoad(idAd: String) {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            visibility = View.VISIBLE
            // Each call resets to the Google container, even after an earlier fallback.
            binding.adView.root.visibility = VISIBLE
            binding.rootLayoutApplovin.visibility = GONE
            loadAds(idAd)
        } else {
            visibility = View.GONE
        }
    }

    private fun loadAds(idAd: String) {
        AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd -> binViewNativeAd(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Google Ads failed, try AppLovin
                    binding.adView.root.visibility = GONE
                    // Only one container is visible at a time, and the swap happens before the
                    // fallback load starts.
                    binding.rootLayoutApplovin.visibility = VISIBLE
                    loadApplovinAds()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        // Same binding as the language layout, but with no shimmer, rating or advertiser line.
        with(binding.adView) {
            nativeAdView.visibility = VISIBLE
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            nativeAdView.bodyView = tertiaryView
            nativeAdView.iconView = iconView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            if (nativeAd.icon != null) {
                iconView.visibility = VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                iconView.visibility = GONE
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    private fun loadApplovinAds() {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.native_applovin_item_in_list)
            .setTitleTextViewId(R.id.title_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        // The template view built from the binder, passed to loadAd as the view to render into.
        val nativeAdView = MaxNativeAdView(binder, context)
        nativeAdLoader = MaxNativeAdLoader("YOUR_APPLOVIN_NATIVE_AD_UNIT_ID", context)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(loadedAdView: MaxNativeAdView?, ad: MaxAd) {
                // The previous ad is destroyed before the new one is kept, so only one ad is held.
                nativeAd?.let { nativeAdLoader?.destroy(it) }
                nativeAd = ad
                // Cleared first so the container never holds more than one ad view.
                binding.rootLayoutApplovin.removeAllViews()
                binding.rootLayoutApplovin.addView(loadedAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // Both Google and AppLovin failed, hide the native ad view
                visibility = GONE
            }
        })
        nativeAdLoader?.loadAd(nativeAdView)
    }

    override fun onDetachedFromWindow() {
        // Destroys the held ad and then the loader before the view leaves the window.
        nativeAd?.let { nativeAdLoader?.destroy(it) }
        nativeAdLoader?.destroy()
        super.onDetachedFromWindow()
    }
}
