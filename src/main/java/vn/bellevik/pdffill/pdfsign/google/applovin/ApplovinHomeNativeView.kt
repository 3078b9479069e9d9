/*
 * A frame layout that fetches one AppLovin native ad into a home-screen layout and shows or hides
 * itself based on the outcome. loadAds builds a view binder for the chosen screen, starts the
 * loader, and swaps the loaded ad view in as the only child. showAds later decides visibility from
 * whether an ad was stored. A DestroyNativeAds event on RxBus tears the ad down once, through the
 * same path as destroyNativeAd.
 */
package vn.bellevik.pdffill.pdfsign.google.applovin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.google.HomeNativeAdView
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.isNetworkConnected
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.helper.AppPreference
import vn.bellevik.pdffill.pdfsign.data.rx.DestroyNativeAds
import vn.bellevik.pdffill.pdfsign.data.rx.RxBus
import vn.bellevik.pdffill.pdfsign.data.rx.receive

class ApplovinHomeNativeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KoinComponent {
    /**
     * Set only in onNativeAdLoaded, so it is null until a load succeeds; showAds relies on this.
     */
    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAdView: MaxNativeAdView? = null

    private val appPreference: AppPreference by inject()

    private var destroyEvents: Disposable? = null

    init {
        // After the first DestroyNativeAds event the subscription disposes itself, so a later
        // event does not reach this view.
        destroyEvents = RxBus.receive(DestroyNativeAds::class.java) {
            destroyNativeAd()
            destroyEvents?.dispose()
        }
    }

    private fun HomeNativeAdView.HomeScreen.getLayoutId(): Int {
        return when (this) {
            HomeNativeAdView.HomeScreen.RECENT -> R.layout.applovin_native_home_recent
            HomeNativeAdView.HomeScreen.BOOKMARK -> R.layout.applovin_native_home_bookmark
            HomeNativeAdView.HomeScreen.ALL -> R.layout.applovin_native_home_all_pdf
        }
    }

    /**
     * The loaded callback gets true on success and false on failure; it is never invoked when the
     * view hides itself because the device is offline or the user is pro.
     */
    fun loadAds(homeScreen: HomeNativeAdView.HomeScreen, loaded: ((Boolean) -> Unit)? = null) {
        visibility = VISIBLE

        // Pro users and offline devices get no ad request, and the view collapses instead.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            gone()
            return
        }

        val binder = MaxNativeAdViewBinder.Builder(homeScreen.getLayoutId())
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        // This view is handed to loadAd, and the listener receives the populated view as
        // loadedAdView.
        nativeAdView = MaxNativeAdView(binder, context)

        nativeAdLoader = MaxNativeAdLoader("YOUR_AD_UNIT_ID", context)
        nativeAdLoader?.setRevenueListener { }
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(loadedAdView: MaxNativeAdView?, ad: MaxAd) {
                // A repeated load destroys the previous ad before keeping the new one, so only one
                // ad is held.
                nativeAd?.let {
                    nativeAdLoader?.destroy(nativeAd)
                }
                loaded?.invoke(true)
                nativeAd = ad
                // Clearing the children first keeps exactly one ad view inside this frame.
                removeAllViews()
                addView(loadedAdView as View?)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                loaded?.invoke(false)
                gone()
            }

            override fun onNativeAdClicked(ad: MaxAd) {

            }

            override fun onNativeAdExpired(ad: MaxAd) {

            }
        })
        nativeAdLoader?.loadAd(nativeAdView)
    }

    /**
     * The ad is destroyed before its loader; the fields are left set, so showAds can still report
     * an ad afterwards.
     */
    fun destroyNativeAd() {
        nativeAd?.let { nativeAdLoader?.destroy(it) }
        nativeAdLoader?.destroy()
    }

    fun showAds() {
        if (nativeAd != null) {
            visible()
        } else {
            gone()
        }
    }
}
