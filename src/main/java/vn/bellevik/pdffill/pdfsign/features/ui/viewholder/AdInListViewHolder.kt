/*
 * Holds an ad row inside the PDF list: the binding is created lazily from the row view, and the ad
 * load starts once when the holder is built rather than on each bind, so binding a recycled holder
 * does not start another load.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemAdInListBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType

class AdInListViewHolder(itemView: View) : BaseViewHolder<PdfViewType.ItemAdType>(itemView) {

    private val binding by lazy {
        ItemAdInListBinding.bind(itemView)
    }

    init {
        binding.myAdView.showAdInListWithLoad("YOUR_AD_IN_LIST_AD_UNIT_ID")
    }

    override fun onBind(data: PdfViewType.ItemAdType, position: Int) {
        super.onBind(data, position)
    }
}
