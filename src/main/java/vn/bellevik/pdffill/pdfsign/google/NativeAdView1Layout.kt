/*
 * Shows a native ad that comes from AdMob first and from AppLovin as the fallback. Callers use
 * showAd with an AdMob unit id, or showAdLanguage, which can skip AdMob based on a stored
 * preference. Both hide the layout for pro users or when offline. A loaded AdMob ad goes to
 * binViewNativeAd, which fills the template views and registers them with the NativeAdView. A
 * failed one switches the visible container and starts loadApplovinAds. The AppLovin ad and its
 * loader are destroyed when the view is detached.
 */
package vn.bellevik.pdffill.pdfsign.google

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
import vn.bellevik.pdffill.pdfsign.databinding.LayoutNativeAdView1Binding
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class NativeAdView1Layout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs), KoinComponent {
    /**
     * The binding holds two containers: the AdMob template (adView) and rootLayoutApplovin.
     * showAdView and showApplovinView decide which one is visible.
     */
    private val binding: LayoutNativeAdView1Binding =
        LayoutNativeAdView1Binding.inflate(LayoutInflater.from(context), this)

    private val appPreference by inject<AppPreference>()

    /**
     * These three fields are set by loadApplovinAds and its listener. nativeAd is the last
     * AppLovin ad loaded, kept so it can be destroyed when a new ad replaces it or the view is
     * detached.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAdView: MaxNativeAdView? = null
    private var nativeAd: MaxAd? = null

    fun showAdLanguage() {
        if (context.isNetworkConnected() && !appPreference.isPro) {
            // When checkAdmodShowOK is false, AdMob is skipped and the AppLovin path starts
            // straight away.
            if (!appPreference.checkAdmodShowOK) {
                showApplovinView()
                loadApplovinAds()
                return
            }
            visibility = View.VISIBLE
            showAdView()
            loadAds("YOUR_ADMOB_NATIVE_AD_UNIT_ID")
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Unlike showAdLanguage, this method does not check checkAdmodShowOK and always tries AdMob
     * first with the given unit id.
     */
    fun showAd(idAd: String) {
        if (context.isNetworkConnected() && !appPreference.isPro) {
            visibility = View.VISIBLE
            showAdView()
            loadAds(idAd)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * A loaded ad goes to binViewNativeAd. A failure turns into an AppLovin request, so AppLovin
     * is only asked after AdMob has failed.
     */
    private fun loadAds(idAd: String) {
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { ad ->
                binViewNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showApplovinView()
                    loadApplovinAds()
                }


                override fun onAdLoaded() {
                    super.onAdLoaded()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Each asset view is given to nativeAdView before setNativeAd is called, so the SDK knows
     * which views show which asset. If the icon is null, the icon view is hidden rather than left
     * empty.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        with(binding.adView) {
            nativeAdView.visibility = View.VISIBLE
            nativeAdView.callToActionView = this.callToActionView
            nativeAdView.headlineView = this.primaryView
            nativeAdView.mediaView = this.mediaView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView
            nativeAdView.iconView = this.iconView
            if (nativeAd.icon == null) {
                this.iconView.visibility = View.GONE
            } else {
                this.iconView.visibility = View.VISIBLE
                (this.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            }

            val starRating = nativeAd.starRating
            // A positive rating replaces the secondary text with the rating bar. For example, 4.5
            // gives the bar a rating of 4.5f, while null or 0 falls back to store or advertiser
            // text.
            if (starRating != null && starRating > 0) {
                this.secondaryView.visibility = View.GONE
                this.ratingBar.visibility = View.VISIBLE
                ratingBar.rating = starRating.toFloat()
                nativeAdView.starRatingView = this.ratingBar
            } else {
                val secondaryText = getSecondaryText(nativeAd)
                this.secondaryView.text = secondaryText
                this.secondaryView.visibility = View.VISIBLE
                this.ratingBar.visibility = View.GONE
            }

            // This is called last, after every asset view has been assigned.
            nativeAdView.setNativeAd(nativeAd)
        }
    }


    /**
     * Store text is used only when the advertiser is empty. Otherwise the advertiser is used if
     * present. If neither applies, the result is "" and secondaryView is registered as neither
     * store nor advertiser view. For example, store "Play" with a null advertiser gives "Play",
     * and when both are set the advertiser wins.
     */
    private fun getSecondaryText(nativeAd: NativeAd): String {
        var secondaryText = ""
        if (adHasOnlyStore(nativeAd)) {
            binding.adView.nativeAdView.storeView = binding.adView.secondaryView
            val store = nativeAd.store
            secondaryText = store ?: ""
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            binding.adView.nativeAdView.advertiserView = binding.adView.secondaryView
            val advertiser = nativeAd.advertiser
            secondaryText = advertiser ?: ""
        }
        return secondaryText
    }

    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store: String? = nativeAd.store
        val advertiser: String? = nativeAd.advertiser
        // This returns true only when the store is non-empty and the advertiser is null or empty.
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    private fun loadApplovinAds() {

        // The binder maps the ids in native_applovin_view_1 to the ad assets. A new template view
        // and a new loader are created on every call.
        val binder: MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(R.layout.native_applovin_view_1)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()

        nativeAdView = MaxNativeAdView(binder, context)

        nativeAdLoader =MaxNativeAdLoader("YOUR_APPLOVIN_NATIVE_AD_UNIT_ID", context)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            // The previous ad is destroyed before the field is overwritten. Then the container is
            // cleared, so it holds only the view the SDK passes in.
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader?.destroy(nativeAd)
                }

                nativeAd = ad
                binding.rootLayoutApplovin.removeAllViews()
                binding.rootLayoutApplovin.addView(nativeAdView)
            }

            // A failed AppLovin load hides its container.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // Native ad load failed
                hideApplovinView()
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                // Native ad clicked
            }

            override fun onNativeAdExpired(ad: MaxAd?) {
                // Native ad expired
            }
        })

        // The template view created above is passed in for the SDK to render the ad into.
        nativeAdLoader?.loadAd(nativeAdView)

    }


    /**
     * showAdView and showApplovinView are opposites: each makes one container visible and hides
     * the other.
     */
    private fun showAdView() {
        binding.adView.root.visibility = View.VISIBLE
        binding.rootLayoutApplovin.visibility = View.GONE

    }

    private fun showApplovinView() {
        binding.adView.root.visibility = View.GONE
        binding.rootLayoutApplovin.visibility= View.VISIBLE
    }
    private fun hideApplovinView() {
        binding.rootLayoutApplovin.visibility = View.GONE
    }

    private fun destroyAllAds() {
        destroyApplovinNativeAd()
    }

    /**
     * The current ad is released first and then the loader. The fields keep their references
     * afterwards.
     */
    private fun destroyApplovinNativeAd() {
        if (nativeAd != null) {
            nativeAdLoader?.destroy(nativeAd)
        }
        nativeAdLoader?.destroy()
    }

    override fun onDetachedFromWindow() {
        // Only the AppLovin objects are released here; nothing from AdMob is destroyed on detach.
        destroyAllAds()
        super.onDetachedFromWindow()
    }
}
