/*
 * Holds a plain ad row in the PDF list. The ad is requested once in init, when the holder is
 * created, so a recycled holder keeps its ad instead of reloading it on each bind.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemAdsBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType

class AdsNormalViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.AdsNormalType>(itemView) {
    private val binding by lazy { ItemAdsBinding.bind(itemView) }

    init {
        binding.myAdView.showAdInListWithLoad("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    fun onDestroyAd() {

    }
}
