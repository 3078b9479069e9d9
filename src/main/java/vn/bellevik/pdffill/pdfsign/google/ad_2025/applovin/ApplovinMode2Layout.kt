/*
 * Supplies the view binder for the AppLovin mode native ad: it maps the title, body, advertiser,
 * icon, options and call-to-action views of applovin_native_ad_view_mode, and all other behaviour
 * comes from ApplovinMode1Layout.
 */
package vn.bellevik.pdffill.pdfsign.google.ad_2025.applovin

import android.content.Context
import android.util.AttributeSet
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import vn.bellevik.pdffill.pdfsign.R

// AppLovin native ad without media, the fallback of the mode native ad
class ApplovinMode2Layout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ApplovinMode1Layout(context, attrs) {
    /**
     * No media view id is set, so this layout binds no media content.
     */
    override fun binder(): MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(R.layout.applovin_native_ad_view_mode)
        .setTitleTextViewId(R.id.title_text_view)
        .setBodyTextViewId(R.id.body_text_view)
        .setAdvertiserTextViewId(R.id.advertiser_text_view)
        .setIconImageViewId(R.id.icon_image_view)
        .setOptionsContentViewGroupId(R.id.options_view)
        .setCallToActionButtonId(R.id.cta_button)
        .build()
}
