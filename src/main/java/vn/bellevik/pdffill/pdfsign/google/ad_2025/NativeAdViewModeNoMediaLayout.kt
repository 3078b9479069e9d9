/*
 * Shows a native ad inside a custom ConstraintLayout, with an AppLovin view as a fallback and a
 * shimmer placeholder while it waits. Each public entry point first checks that the network is
 * connected and the user is not pro, and otherwise collapses the whole view to GONE. A native ad
 * from CacheAd is bound into the NativeAdView. When CacheAd returns null, a shared failure flag is
 * set and the AppLovin view is shown instead. The flag also lets an AppLovin load that finishes
 * later show itself once the native request has already failed.
 */
package vn.bellevik.pdffill.pdfsign.google.ad_2025

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.bellevik.pdffill.pdfsign.databinding.LayoutNativeAdModeNoMediaBinding
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class NativeAdViewModeNoMediaLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {
    /**
     * Set to true when CacheAd delivers a null native ad, and never cleared here. This lets a late
     * loadApplovin callback know that the fallback should now be shown.
     */
    private var loadAdModFailed = false

    private val binding: LayoutNativeAdModeNoMediaBinding =
        LayoutNativeAdModeNoMediaBinding.inflate(LayoutInflater.from(context), this)
    private val appPreference: AppPreference by inject()
    /**
     * Re-evaluated on every read, so a lost connection or a newly bought pro status between load
     * and display still hides the view.
     */
    private val canNotShowAd: Boolean
        get() = !isNetworkConnected(context) || appPreference.isPro()


    fun showAdWithBackgroundColor(
        adId: String,
        screen: CacheAd.SCREEN,
        @ColorRes backgroundColor: Int,
        isCache: Boolean = false
    ) {
        // The colour resource is resolved through ContextCompat before being applied to the ad
        // view's background child.
        binding.adView.background.setBackgroundColor(
            ContextCompat.getColor(
                this@NativeAdViewModeNoMediaLayout.context,
                backgroundColor
            )
        )
        if (isCache) {
            showAdWithCache(adId, screen)
        } else {
            showAd(adId, screen)
        }
    }

    fun showMode2() {
        if (isNetworkConnected(context) && !appPreference.isPro()) {
            val dataAd = CacheAd.getInstance().getDataAd(CacheAd.SCREEN.MODE2)
            if (dataAd != null) {
                // A cached MODE2 ad is bound after a 1000 ms delay with its body text hidden.
                // Without a cached ad, it falls through to a cache-aware load.
                postDelayed({
                    binding.adView.tertiaryView.visibility = View.INVISIBLE
                    binViewNativeAd(dataAd.nativeAd)
                }, 1000)
            } else {
                showAdWithCache("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", CacheAd.SCREEN.MODE2)
            }
        } else {
            visibility = View.GONE
        }
    }

    fun showAdWithCache(adId: String, screen: CacheAd.SCREEN) {
        if (isNetworkConnected(context) && !appPreference.isPro()) {
            visibility = View.VISIBLE
            loadApplovin()
            // The first callback receives the loaded ad or null. The second clears the mode theme
            // to -1 when the mode is unconfigured, then retries through the non-cache showAd.
            CacheAd.getInstance().getNativeAdWithCache(context, screen, adId, {
                    if (it != null) {
                        binding.adView.tertiaryView.visibility =
                            if (screen == CacheAd.SCREEN.MODE2) View.INVISIBLE else View.VISIBLE
                        binViewNativeAd(it)
                    } else {
                        loadAdModFailed = true
                        showApplovin()
                    }
                },
                {
                    if(appPreference.isModeNotConfig()){
                        appPreference.setModeTheme3(-1)
                    }
                    showAd(adId,screen)
                })
        } else {
            visibility = View.GONE
        }
    }
    fun showAd(adId: String, screen: CacheAd.SCREEN) {
        if (isNetworkConnected(context) && !appPreference.isPro()) {
            visibility = View.VISIBLE
            loadApplovin()
            CacheAd.getInstance().getNativeAd(context, screen, adId, {
                    if (it != null) {
                        binViewNativeAd(it)
                    } else {
                       loadAdModFailed = true
                        showApplovin()
                    }
                },
                {
                    if(appPreference.isModeNotConfig()){
                        appPreference.setModeTheme3(-1)
                    }
                    // This callback calls showAd again, so how often it repeats depends on when
                    // CacheAd invokes it.
                    showAd(adId,screen)
                })
        } else {
            visibility = View.GONE
        }
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        with(binding.adView) {
            nativeAdView.visibility = View.VISIBLE
            // The asset views are registered on the NativeAdView before setNativeAd, so the SDK
            // can attach clicks and tracking to them.
            nativeAdView.callToActionView = callToActionView

            nativeAdView.headlineView = primaryView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView
            nativeAdView.iconView = iconView
            val starRating = nativeAd.starRating
            // The rating bar is registered only for a positive rating. A null or 0.0 rating leaves
            // starRatingView unset.
            if (starRating != null && starRating > 0.0) {
                nativeAdView.starRatingView = ratingBar
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    private fun loadApplovin() {
        // An already loaded AppLovin ad is not requested again.
        if (binding.applovinView.adLoaded()) return
        binding.applovinView.loadAds {
            // The AppLovin ad appears here only if the native request has already failed.
            // Otherwise it stays hidden behind the native ad.
            if (loadAdModFailed) {
                showApplovin()
            }
        }
    }

    private fun showApplovin() {
        // The shimmer is hidden in every branch, so the placeholder never outlives the failed
        // native load.
        binding.shimmerAd.root.gone()
        if (canNotShowAd) {
            visibility = View.GONE
        } else {
            if (binding.applovinView.adLoaded()) {
                binding.adView.root.gone()
                binding.applovinView.visible()
            } else {
                binding.applovinView.gone()
            }
        }
    }

}
