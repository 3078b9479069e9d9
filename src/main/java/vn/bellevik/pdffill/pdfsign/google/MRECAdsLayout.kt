/*
 * Fills a 300x250 ad slot with an AdMob banner, using an AppLovin MREC as the fallback, and starts
 * both requests as soon as the view is built. Init calls loadAdView, which hides the whole layout
 * for pro users or when there is no network. Otherwise both requests run side by side. An AdMob
 * failure hides its view and shows the AppLovin container, and an AppLovin failure hides that
 * container. The AppLovin view is destroyed when the layout leaves the window.
 */
package vn.bellevik.pdffill.pdfsign.google

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.MrecAdsLayoutBinding
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.isNetworkConnected
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.helper.AppPreference

class MRECAdsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * The binding is inflated into this layout and declared above init, so it exists before
     * loadAdView uses it.
     */
    private val binding: MrecAdsLayoutBinding = MrecAdsLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val appPreference by inject<AppPreference>()
    /**
     * Stays null until loadApplovinView runs; it is kept in a field so onDetachedFromWindow can
     * destroy it.
     */
    private var maxAdView: MaxAdView? = null

    init {
        loadAdView()
    }

    private fun loadAdView() {
        // Neither network is asked for an ad on this path, so a pro or offline user gets no ad
        // request at all.
        if(appPreference.isPro || !context.isNetworkConnected()){
            gone()
            return
        }

        val adRequest = AdRequest.Builder().build()

        // A successful load only calls super, so the AdMob view stays as it is and the AppLovin
        // container stays in the state the layout file gives it.
        binding.adView.adListener = object : AdListener(){
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                binding.adView.gone()
                binding.applovinAdView.visible()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

        }
        binding.adView.loadAd(adRequest)
        // The AppLovin request starts right after the AdMob one, whatever AdMob returns, so the
        // fallback may already be loaded when it is shown.
        loadApplovinView()
    }

    private fun loadApplovinView() {
        val context  = context ?: return
        val idApplovin = context.getString(R.string.banner_ads_applovin_mrec)
        maxAdView = MaxAdView(idApplovin, MaxAdFormat.MREC, context)
        maxAdView?.setListener(object : MaxAdViewAdListener {

            override fun onAdExpanded(ad: MaxAd) = Unit
            override fun onAdCollapsed(ad: MaxAd) = Unit
            override fun onAdLoaded(ad: MaxAd) = Unit
            override fun onAdDisplayed(ad: MaxAd) = Unit
            override fun onAdHidden(ad: MaxAd) = Unit
            override fun onAdClicked(ad: MaxAd) = Unit

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                binding.applovinAdView.gone()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit
        })
        // The MREC size of 300x250 dp is turned into pixels; at density 2.0 this gives 600x500 px,
        // centred in the container.
        val width = AppLovinSdkUtils.dpToPx(context, 300)
        val height = AppLovinSdkUtils.dpToPx(context, 250)
        maxAdView?.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
        maxAdView?.setBackgroundColor(Color.WHITE)
        // Clearing the container first keeps a single MaxAdView in it.
        binding.applovinAdView.removeAllViews()
        // Add banner view to your layout
        binding.applovinAdView.addView(maxAdView)
        // Load the ad
        maxAdView?.loadAd()
        // Auto refresh starts after the first load request, so the SDK keeps rotating ads while
        // the view lives.
        maxAdView?.startAutoRefresh()
    }

    override fun onDetachedFromWindow() {
        // Destroying before super detaches releases the SDK's ad and its refresh. Nulling the
        // field drops the reference.
        maxAdView?.destroy()
        maxAdView = null
        super.onDetachedFromWindow()
    }
}
