/*
 * Binds a spacer row that takes no content from its data.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemPaddingBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType

class PaddingViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.PaddingType>(itemView) {

    private val binding by lazy {
        ItemPaddingBinding.bind(itemView)
    }

    /**
     * Nothing from the data reaches the views, so the row's look comes from its layout alone.
     */
    override fun onBind(data: PdfViewType.PaddingType, position: Int) {
        super.onBind(data, position)
    }
}
