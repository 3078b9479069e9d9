/*
 * A layout that loads one AdMob native ad and fills its inflated template with it, hiding itself
 * when there is no network or the user is pro. loadCMAAd starts the load and reports through
 * onLoaded, and binViewNativeAd maps the ad's assets onto the template views. The ad shown is held
 * until destroyNativeAd runs. That also happens before each new ad replaces it, and the owner
 * calls it when done with the view.
 */
package vn.bellevik.pdffill.pdfsign.google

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
import vn.talrolor.common_lib.databinding.CmaNativeNormalAdViewBinding
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class CMANativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Inflated with this view as parent, so the template becomes its child.
     */
    private val binding: CmaNativeNormalAdViewBinding =
        CmaNativeNormalAdViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Resolved through Koin on first use.
     */
    private val appPreference: AppPreference by inject()
    private var nativeAd: NativeAd? = null

    fun loadCMAAd(idAd: String, onLoaded: (Boolean) -> Unit) {
        // Returns without calling onLoaded, so callers get no callback in this case.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        // Made visible before the load finishes.
        visibility = View.VISIBLE
        AdLoader.Builder(context, idAd)
            .forNativeAd { ad ->
                destroyNativeAd()
                nativeAd = ad
                binViewNativeAd(ad)
                onLoaded(true)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onLoaded(false)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        with(binding) {
            nativeAdView.visibility = View.VISIBLE
            // Assets are registered before setNativeAd so the SDK links clicks and tracking to
            // these views.
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            nativeAdView.bodyView = tertiaryView
            nativeAdView.mediaView = mediaView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            val starRating = nativeAd.starRating
            // A rating above 0 replaces the secondary text with the bar, so 4.5 shows four and a
            // half stars. A null or 0 rating shows the advertiser, else the store, else empty
            // text.
            if (starRating != null && starRating > 0) {
                secondaryView.visibility = View.GONE
                llRattingBar.visibility = View.VISIBLE
                ratingBar.rating = starRating.toFloat()
                nativeAdView.starRatingView = ratingBar
            } else {
                secondaryView.text = nativeAd.advertiser ?: nativeAd.store ?: ""
                secondaryView.visibility = View.VISIBLE
                llRattingBar.visibility = View.GONE
            }
            // Called last, once all asset views are set.
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    fun destroyNativeAd() {
        nativeAd?.destroy()
        nativeAd = null
    }
}
