/*
 * Holds an ad row on the home list; it binds the row view lazily and starts loading the ad once
 * when the holder is created, separate from any bind call.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemAdsBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType

class AdsHomeViewHolder(itemView: View) : BaseViewHolder<PdfViewType.AdsHomeType>(itemView) {

    private val binding by lazy {
        ItemAdsBinding.bind(itemView)
    }

    init {
        binding.myAdView.showAdInListWithLoad("YOUR_AD_IN_LIST_AD_UNIT_ID")
    }

    fun onDestroyAd() {

    }
}
