/*
 * Shows one AdMob native ad in an inflated home layout, giving the call-to-action button a
 * background chosen by HomeScreen tab. showAd checks the network, premium status and a stored show
 * flag, then loadCMAAd requests the ad. The forNativeAd callback keeps the ad in nativeAd and
 * passes it to binViewNativeAd. That method fills the text, icon and either a rating or a
 * store/advertiser line, registering each child with the NativeAdView before setNativeAd. The
 * optional loaded callback gets true or false from the AdListener. The ad is destroyed when the
 * view leaves the window.
 */
package vn.bellevik.pdffill.pdfsign.google

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.NativeAdViewHomeBinding
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class HomeNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), KoinComponent {
    private var nativeAd: NativeAd? = null
    private val binding: NativeAdViewHomeBinding
    /**
     * Resolved from Koin on first use, so an AppPreference definition must be registered by the
     * time showAd runs.
     */
    private val appPreference: AppPreference by inject()

    init {
        binding = NativeAdViewHomeBinding.inflate(LayoutInflater.from(context), this)
    }

    enum class HomeScreen {
        RECENT, BOOKMARK, ALL
    }

    fun showAd(homeScreen: HomeScreen, loaded: ((Boolean) -> Unit)? = null) {
        // When offline or premium, the view is hidden without invoking loaded.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            this.visibility = View.GONE
            return
        }
        // When the stored flag is off, loaded(false) is reported and no request is made.
        if(!appPreference.getCheckAdmodShowOK()) {
            loaded?.invoke(false)
            this.visibility = View.GONE
        }
        else {
            this.visibility = View.VISIBLE
            loadCMAAd(homeScreen, loaded)
        }
    }

    private fun loadCMAAd(homeScreen: HomeScreen, loaded: ((Boolean) -> Unit)? = null) {
        this.visibility = View.VISIBLE
        // Repeats the guard from showAd, so no loader is built when offline or premium.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            this.visibility = View.GONE
            return
        }
        val adLoader = AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            .forNativeAd { ad: NativeAd ->
                nativeAd = ad
                // The reference is kept so destroyNativeAd can release this ad later.
                binViewNativeAd(ad, homeScreen)
            }
            .withAdListener(object : AdListener() {
                // Hides the whole view and reports false, so callers can react to an empty slot.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    this@HomeNativeAdView.visibility = View.GONE
                    loaded?.invoke(false)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    loaded?.invoke(true)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    private fun getBackgroundResource(homeScreen: HomeScreen): Int {
        // Each tab maps to its own call-to-action drawable; the when has no else branch, so adding
        // a HomeScreen value requires a branch here.
        return when (homeScreen) {
            HomeScreen.RECENT -> R.drawable.button_ad_home_recent
            HomeScreen.BOOKMARK -> R.drawable.button_ad_home_bookmark
            HomeScreen.ALL -> R.drawable.button_ad_home_all_pdf
        }
    }

    private fun binViewNativeAd(nativeAd: NativeAd, homeScreen: HomeScreen) {
        val adBinding = binding
        adBinding.nativeAdView.visibility = View.VISIBLE
        adBinding.callToActionView.setBackgroundResource(getBackgroundResource(homeScreen))
        // Each child assigned to a NativeAdView slot becomes a registered asset view for the ad;
        // these assignments happen before setNativeAd at the end.
        adBinding.nativeAdView.callToActionView = adBinding.callToActionView
        adBinding.nativeAdView.headlineView = adBinding.primaryView
        adBinding.nativeAdView.mediaView = adBinding.mediaView
        adBinding.primaryView.text = nativeAd.headline
        adBinding.callToActionView.text = nativeAd.callToAction
        adBinding.tertiaryView.text = nativeAd.body
        adBinding.nativeAdView.bodyView = adBinding.tertiaryView

        // The icon is optional; without it the icon view is removed from the layout.
        if (nativeAd.icon != null) {
            adBinding.iconView.visibility = View.VISIBLE
            adBinding.iconView.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            adBinding.iconView.visibility = View.GONE
        }
        binding.adNotificationView.visibility = View.VISIBLE
        binding.callToActionView.visibility = View.VISIBLE

        val rating = nativeAd.starRating
        // A positive star rating replaces the secondary line; for example, 4.5 fills the rating
        // bar with 4.5 and hides secondaryView. A null or 0 rating shows the store or advertiser
        // text instead.
        if (rating != null && rating > 0) {
            adBinding.secondaryView.visibility = View.GONE
            adBinding.ratingBar.visibility = View.VISIBLE
            adBinding.ratingBar.rating = rating.toFloat()
            adBinding.nativeAdView.starRatingView = adBinding.ratingBar
        } else {
            adBinding.secondaryView.text = getSecondaryText(nativeAd)
            adBinding.secondaryView.visibility = View.VISIBLE
            adBinding.ratingBar.visibility = View.GONE
        }
        // Called last so the NativeAdView has every asset view registered above.
        adBinding.nativeAdView.setNativeAd(nativeAd)
    }

    private fun getSecondaryText(nativeAd: NativeAd): String {
        // Store text is used only when a store is present and the advertiser is empty. With both
        // present, the advertiser wins; with no advertiser and no store, the line is empty and no
        // slot is registered.
        return if (adHasOnlyStore(nativeAd)) {
            binding.nativeAdView.storeView = binding.secondaryView
            nativeAd.store ?: ""

        } else if (TextUtils.isEmpty(nativeAd.advertiser)) {
            ""

        } else {
            binding.nativeAdView.advertiserView = binding.secondaryView
            nativeAd.advertiser ?: ""
        }
    }

    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    /**
     * Releases the current ad's resources; it does nothing when no ad has arrived.
     */
    fun destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd?.destroy()
        }
    }

    override fun onDetachedFromWindow() {
        // Destroying on detach ties the ad's lifetime to the view being attached to a window.
        destroyNativeAd()
        super.onDetachedFromWindow()
    }
}
