/*
 * Shows a native ad row in the language list. Loading starts once, when the holder is created, not
 * on every bind. If that first load fails, the second native view is made visible and loaded in
 * its place.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemAdsLargeBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.visible

class AdsLanguageViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.LanguageType>(itemView) {
    private val binding by lazy { ItemAdsLargeBinding.bind(itemView) }

    init {
        // The callback's flag is the only thing that picks the visible view; on success nothing
        // changes, so the first ad view stays shown.
        binding.cmaNativeNormalAdView.loadCMAAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") { success ->
            // Fall back to the AppLovin native ad when the AdMob ad fails to load
            if (!success) {
                binding.applovinNativeLargeView.visible()
                binding.cmaNativeNormalAdView.gone()
                binding.applovinNativeLargeView.loadAds("YOUR_APPLOVIN_AD_UNIT_ID")

            }
        }
    }

    /**
     * Releases only the first native ad; the fallback view is left alone here.
     */
    fun onDestroyAd() {
        binding.cmaNativeNormalAdView.destroyNativeAd()
    }
}
