/*
 * Holds an ad slot in the tool list.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemToolAdBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType

class ToolAdViewHolder(
    itemView: View
) : BaseViewHolder<PdfViewType.HomeToolAdType>(itemView) {

    private val binding by lazy { ItemToolAdBinding.bind(itemView) }

    /**
     * The ad is requested once, when the holder is created, not on each bind, so a recycled holder
     * keeps the same ad view. onBind adds nothing to the base class.
     */
    init {
        binding.myAdView.showAdItemTool()
    }

    override fun onBind(data: PdfViewType.HomeToolAdType, position: Int) {
        super.onBind(data, position)
    }

}
