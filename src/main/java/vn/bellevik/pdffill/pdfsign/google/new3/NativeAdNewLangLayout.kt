/*
 * Loads a Google native ad into the language-screen layout and fills its views. loadAdWithId hides
 * the whole view when offline or pro; otherwise it shows the view with a shimmer placeholder and
 * requests the ad. A loaded ad goes to binViewNativeAd, and a failed load hides the view again.
 */
package vn.bellevik.pdffill.pdfsign.google.new3

import android.content.Context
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
import vn.bellevik.pdffill.pdfsign.databinding.LayoutLangNativeAdViewBinding
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class NativeAdNewLangLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Inflated with this as parent, so the layout is attached as soon as the view is built.
     */
    private val binding: LayoutLangNativeAdViewBinding =
        LayoutLangNativeAdViewBinding.inflate(LayoutInflater.from(context), this)
    private val appPreference: AppPreference by inject()

    fun loadAdWithId(idAd: String) {
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        // Made visible before the request so the shimmer stays on screen while the ad loads.
        visibility = View.VISIBLE
        AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd -> binViewNativeAd(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    visibility = View.GONE
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        // The shimmer goes once the ad arrives, and the ad view takes its place.
        binding.shimmerAd.root.gone()
        with(binding.adView) {
            nativeAdView.visibility = View.VISIBLE
            // Registering the asset views with NativeAdView lets the SDK track clicks on them.
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            nativeAdView.bodyView = tertiaryView
            nativeAdView.iconView = iconView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            if (nativeAd.icon == null) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            }
            val starRating = nativeAd.starRating
            // Example: 4.5 stars fills the rating bar with 4.5; null or 0 hides it and shows the
            // advertiser, else the store, else an empty string.
            if (starRating != null && starRating > 0) {
                secondaryView.visibility = View.GONE
                ratingBar.visibility = View.VISIBLE
                ratingBar.rating = starRating.toFloat()
                nativeAdView.starRatingView = ratingBar
            } else {
                secondaryView.text = nativeAd.advertiser ?: nativeAd.store ?: ""
                secondaryView.visibility = View.VISIBLE
                ratingBar.visibility = View.GONE
            }
            // Called after every asset view is assigned, including the rating bar in the rated
            // case.
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
