/*
 * Shows a home-screen native ad in a ConstraintLayout. It requests an AdMob native ad with square
 * media first, and loads an AppLovin MAX native ad with a media container only if that request
 * fails. showWithLoad is the only public entry: it checks network and pro status, shows the AdMob
 * container and starts the request. The MAX loader and its current ad are fields shared by the
 * load callback and the detach cleanup, which destroys both and resets them to null.
 */
package vn.bellevik.pdffill.pdfsign.google.new_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import vn.bellevik.pdffill.pdfsign.databinding.LayoutNativeAdViewHomeBinding
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class NativeAdViewHomeLayout : ConstraintLayout, KoinComponent {

    /**
     * Resolved lazily through Koin, because this class implements KoinComponent.
     */
    private val appPreference: AppPreference by inject()

    /**
     * Inflating in the initializer, with this view as parent, makes both containers available to
     * every method from construction on.
     */
    private val binding = LayoutNativeAdViewHomeBinding.inflate(LayoutInflater.from(context), this)

    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * The MAX ad currently shown. The next load and the detach cleanup pass it to the loader's
     * destroy.
     */
    private var nativeAd: MaxAd? = null

    private var nativeAdView: MaxNativeAdView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * For example, when offline the view becomes GONE and loadAds is never called. When online and
     * not pro, the AdMob container is made visible first, then the request starts.
     */
    fun showWithLoad(idAd: String) {
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            showAdView()
            loadAds(idAd)
        }
    }

    /**
     * Builds a fresh AdLoader per call. Success goes to binViewNativeAd, and failure falls through
     * to the MAX path.
     */
    private fun loadAds(idAd: String) {
        val builder = AdLoader.Builder(context, idAd)
        builder.forNativeAd {
            binViewNativeAd(it)
        }

        val adLoader = builder.withAdListener(object : AdListener() {
            // The visible container is swapped before the MAX request starts.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Fall back to the AppLovin native ad.
                showApplovinView()
                loadApplovinAds()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }).withNativeAdOptions(
            NativeAdOptions.Builder()
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE)
                .build()
        ).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The media, call-to-action and headline views must be registered before setNativeAd, so that
     * the SDK attaches the ad to them.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        val adView = binding.adView
        adView.nativeAdView.visibility = VISIBLE
        adView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.nativeAdView.mediaView = adView.mediaView
        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.nativeAdView.headlineView = adView.primaryView
        adView.primaryView.text = nativeAd.headline
        adView.callToActionView.text = nativeAd.callToAction
        adView.nativeAdView.setNativeAd(nativeAd)
    }

    private fun loadApplovinAds() {
        // Unlike a text-only template, this binder maps a media container, so MAX can place its
        // image or video there.
        val binder = MaxNativeAdViewBinder.Builder(R.layout.native_applovin_video)
            .setTitleTextViewId(R.id.title_text_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        nativeAdView = MaxNativeAdView( binder, context )

        // The loader is created fresh on each fallback.
        nativeAdLoader = MaxNativeAdLoader("YOUR_APPLOVIN_AD_UNIT_ID", context)

        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad.
                nativeAd?.let {
                    // Destroys the ad held earlier before storing the new one, so only one MAX ad
                    // stays referenced.
                    nativeAdLoader?.destroy(it)
                }

                // Save ad for cleanup.
                nativeAd = ad

                // Add ad view to view.
                binding.rootLayoutApplovin.removeAllViews()
                // The container is emptied first, so repeated successful loads do not stack ad
                // views.
                binding.rootLayoutApplovin.addView(nativeAdView)
                showApplovinView()
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // After a MAX failure, the AdMob container is already GONE from the failure path,
                // so no ad container is shown.
                hideApplovinView()
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                // Optional click callback
            }

            override fun onNativeAdExpired(nativeAd: MaxAd) {
            }
        })
        nativeAdLoader?.loadAd(nativeAdView)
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

    private fun hideAdView() {
        binding.adView.root.visibility = GONE
    }

    private fun destroyAllAds() {
        destroyApplovinNativeAd()
    }

    /**
     * Destroys the held ad through its loader, then the loader itself, and sets both fields to
     * null so a repeated call finds nothing left to destroy.
     */
    private fun destroyApplovinNativeAd() {
        nativeAd?.let {
            nativeAdLoader?.destroy(it)
        }
        nativeAdLoader?.destroy()
        nativeAd = null
        nativeAdLoader = null
    }

    /**
     * Cleanup runs on every detach, before the superclass detach logic.
     */
    override fun onDetachedFromWindow() {
        destroyAllAds()
        super.onDetachedFromWindow()
    }
}
