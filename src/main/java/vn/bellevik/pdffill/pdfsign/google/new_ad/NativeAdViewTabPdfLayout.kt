/*
 * Shows one native ad inside a tab layout, trying a Google Mobile Ads native ad first and falling
 * back to an AppLovin MAX native ad when that load fails. A caller invokes showAd or
 * showAdWithLoad, which checks network and pro status, makes the Google card visible and starts
 * the Google load. A successful load binds the ad's assets into the inflated card. A failed load
 * swaps the visible container and starts the AppLovin load. The AppLovin loader, the last loaded
 * ad and its view are kept in fields so that a later load, or detaching the view, can destroy
 * them.
 */
package vn.bellevik.pdffill.pdfsign.google.new_ad

import android.content.Context
import android.text.TextUtils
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
import vn.bellevik.pdffill.pdfsign.databinding.LayoutNativeAdViewTabPdfBinding
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

/**
 * Implementing KoinComponent lets appPreference be resolved lazily through inject, so the
 * preference is looked up on first use in showAd rather than at construction.
 */
class NativeAdViewTabPdfLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    private val appPreference by inject<AppPreference>()
    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * ConstraintLayout, so no addView call is needed.
     */
    private val binding: LayoutNativeAdViewTabPdfBinding =
        LayoutNativeAdViewTabPdfBinding.inflate(LayoutInflater.from(context), this)

    // AppLovin components
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Holds the last AppLovin ad so the next successful load and onDetachedFromWindow can destroy
     * it.
     */
    private var nativeAd: MaxAd? = null
    private var nativeAdView: MaxNativeAdView? = null

    fun showAd(idAd: String) {
        // When offline or for pro users the whole view is GONE and no request is made.
        if (isNetworkConnected(context) && !appPreference.isPro()) {
            visibility = View.VISIBLE
            // Resets the containers to the Google card with AppLovin hidden, so a container left
            // visible by an earlier fallback does not stay on screen during a new attempt.
            showAdView()

            // Start with Google Ads
            loadAds(idAd)

        } else {
            visibility = View.GONE
        }
    }

    /**
     * Runs the same checks and steps as showAd.
     */
    fun showAdWithLoad(idAd: String) {
        if (isNetworkConnected(context) && !appPreference.isPro()) {
            visibility = View.VISIBLE
            showAdView()

            // Start with Google Ads
            loadAds(idAd)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Performs no network or pro check of its own, so calling it directly skips the gating done in
     * showAd.
     */
    fun loadAds(idAd: String) {
        val builder = AdLoader.Builder(context, idAd)

        // The lambda parameter shadows the nativeAd field (a MaxAd); here it is the Google
        // NativeAd delivered by the loader.
        builder.forNativeAd { nativeAd ->
            binViewNativeAd(nativeAd)
        }
            .withAdListener(object : AdListener() {
                // The container swap happens before the AppLovin request, so the Google card is
                // hidden while the fallback loads.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Google Ads failed, try AppLovin
                    showApplovinView()
                    loadApplovinAds()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Google Ads loaded successfully
                    // No need to do anything here as binViewNativeAd handles it
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())

        val adLoader = builder.build()
        // Each call builds a fresh loader and request; the results arrive asynchronously through
        // the callbacks above.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Asset views are registered and filled first, and setNativeAd is called last so the SDK sees
     * every registered view.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) { // Get the adView.

        val adView = binding.adView

        adView.nativeAdView.visibility = VISIBLE
        adView.nativeAdView.setCallToActionView(adView.callToActionView)
        adView.nativeAdView.setHeadlineView(adView.primaryView)
        adView.primaryView.text = nativeAd.headline
        adView.callToActionView.text = nativeAd.callToAction
        adView.tertiaryView.text = nativeAd.body
        adView.nativeAdView.setBodyView(adView.tertiaryView)
        adView.nativeAdView.setIconView(adView.iconView)

        // The icon is optional, and its view collapses when the ad has none.
        if (nativeAd.icon != null) {
            adView.iconView.visibility = VISIBLE
            adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            adView.iconView.visibility = GONE
        }

        // Get the starRating information of the nativeAd and handle visibility independently
        val starRating: Double? = nativeAd.starRating

        // Check if the rating should be set and is valid
        if (starRating != null && starRating > 0.0) {
            // If the rating is valid, always show the star rating and set its value.
            adView.secondaryView.visibility = View.GONE
            // For example, a rating of 4.5 shows the bar at 4.5 and hides the secondary text,
            // while null or 0.0 takes the else branch.
            adView.ratingBar.visibility = View.VISIBLE
            adView.ratingBar.rating = starRating.toFloat()
            adView.nativeAdView.setStarRatingView(adView.ratingBar)
        } else {
            // If the rating is not valid or not present, show the description (secondaryView) instead.
            val text = getSecondaryText(nativeAd)
            // getSecondaryText also registers secondaryView as the store or advertiser view as a
            // side effect.
            adView.secondaryView.text = text
            adView.secondaryView.visibility = VISIBLE
            adView.ratingBar.visibility = GONE
        }

        // Always ensure the nativeAd object is bound to the adView.
        adView.nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * A store-only ad (store set, advertiser empty) uses the store, and any non-empty advertiser
     * wins otherwise. When both are empty no view is registered.
     */
    private fun getSecondaryText(nativeAd: NativeAd): String {
        return if (adHasOnlyStore(nativeAd)) {
            binding.adView.nativeAdView.setStoreView(binding.adView.secondaryView)
            nativeAd.store ?: ""
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            binding.adView.nativeAdView.setAdvertiserView(binding.adView.secondaryView)
            nativeAd.advertiser ?: ""
        } else {
            ""
        }
    }

    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        return !TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)
    }

    // ==================== APPLOVIN ADS METHODS ====================

    private fun loadApplovinAds() {
        // Maps the layout's view ids to MAX asset slots, so applovin_native_ad_view_tab_pdf must
        // contain every id listed.
        val binder =
            MaxNativeAdViewBinder.Builder(R.layout.applovin_native_ad_view_tab_pdf).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_text_view).setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setOptionsContentViewGroupId(R.id.options_view).setCallToActionButtonId(R.id.cta_button).build()
        nativeAdView = MaxNativeAdView(binder, context)
        nativeAdLoader = MaxNativeAdLoader("YOUR_AD_UNIT_ID", context)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            // The nativeAdView parameter shadows the field, so the view added below is the one
            // passed to the callback.
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) { // Cleanup any pre-existing native ad to prevent memory leaks.
                // Destroys the previous ad before its reference is overwritten.
                nativeAd?.let { nativeAdLoader?.destroy(it) }

                // Save ad for cleanup.
                nativeAd = ad

                // Add ad view to view.
                binding.rootLayoutApplovin.removeAllViews()
                // Clearing the container first keeps at most one ad view inside it.
                binding.rootLayoutApplovin.addView(nativeAdView)
            }

            // The Google card is already GONE from showApplovinView, so after this call neither ad
            // is visible even though this layout itself stays VISIBLE.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // Both Google and AppLovin failed, hide the native ad view
                hideApplovinView()
            }

            override fun onNativeAdClicked(ad: MaxAd) {
            }

            override fun onNativeAdExpired(nativeAd: MaxAd) {
            }
        })
        // Renders into the MaxNativeAdView created above, which is assigned just before this call.
        nativeAdLoader?.loadAd(nativeAdView!!)
    }

    private fun showAdView() {
        binding.adView.root.visibility = VISIBLE
        binding.rootLayoutApplovin.visibility = GONE
    }

    private fun showApplovinView() {
        binding.adView.root.visibility = GONE
        binding.rootLayoutApplovin.visibility = VISIBLE
    }

    private fun hideApplovinView() {
        binding.rootLayoutApplovin.visibility = GONE
    }

    private fun destroyAllAds() {
        destroyApplovinNativeAd()
    }

    /**
     * The loaded ad is destroyed before the loader itself.
     */
    private fun destroyApplovinNativeAd() {
        if (nativeAd != null && nativeAdLoader != null) {
            nativeAdLoader?.destroy(nativeAd!!)
        }
        if (nativeAdLoader != null) {
            nativeAdLoader?.destroy()
        }
    }

    /**
     * Releases the AppLovin resources before the superclass detach completes.
     */
    override fun onDetachedFromWindow() {
        destroyAllAds()
        super.onDetachedFromWindow()
    }
}
