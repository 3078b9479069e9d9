package vn.bellevik.pdffill.pdfsign.google.ad_2025

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.bellevik.pdffill.pdfsign.databinding.LayoutNativeAdViewMode2025Binding
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

/**
 * Shows a native ad from CacheAd. When that yields no ad, it falls back to the AppLovin view, and
 * the whole layout is hidden if neither has an ad.
 */
class NativeAdViewMode2025Layout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {
    /**
     * Set when CacheAd returns no ad. It lets an AppLovin load that finishes later show itself.
     */
    private var loadAdModFailed = false

    private val binding: LayoutNativeAdViewMode2025Binding =
        LayoutNativeAdViewMode2025Binding.inflate(LayoutInflater.from(context), this)
    private val appPreference: AppPreference by inject()
    /**
     * This is re-evaluated on every read, so network and pro state are checked at the moment of
     * use.
     */
    private val canNotShowAd: Boolean
        get() = !context.isNetworkConnected() || appPreference.isPro()

    fun showAd(adId: String, screen: CacheAd.SCREEN) {
        if (canNotShowAd) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // AppLovin loads alongside CacheAd so a fallback may already be ready if CacheAd returns
        // null.
        loadApplovin()
        CacheAd.getInstance().getNativeAdWithCache(context, screen, adId, {
            if (it != null) {
                binViewNativeAd(it)
            } else {
                loadAdModFailed = true
                showApplovin()
            }
        }, {
            // The second callback calls showAd again with the same id and screen, and canNotShowAd
            // is checked again first.
            showAd(adId, screen)
        })
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        with(binding.adView) {
            nativeAdView.visibility = View.VISIBLE
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            nativeAdView.mediaView = mediaView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    private fun loadApplovin() {
        // No reload once an ad is held.
        if (binding.applovinView.adLoaded()) return
        binding.applovinView.loadAds {
            // Either finish order works. If CacheAd failed first, this shows AppLovin; otherwise
            // the null branch in showAd does.
            if (loadAdModFailed) {
                showApplovin()
            }
        }
    }

    /**
     * The shimmer is always hidden here. The layout stays visible only if an AppLovin ad is loaded
     * and ads are still allowed.
     */
    private fun showApplovin() {
        binding.shimmerAd.root.gone()
        if (canNotShowAd) {
            visibility = View.GONE
        } else if (binding.applovinView.adLoaded()) {
            visibility = View.VISIBLE
            binding.adView.root.gone()
            binding.applovinView.visible()
        } else {
            visibility = View.GONE
        }
    }
}
