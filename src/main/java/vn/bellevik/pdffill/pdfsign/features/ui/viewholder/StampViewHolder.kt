/*
 * Shows one stamp image in a list row and reports a tap back through the callback carried by the
 * bound item, so each row needs no listener of its own.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemStampBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.loadImageAsset

class StampViewHolder(
    itemView: View
) : BaseViewHolder<PdfViewType.StampType>(itemView) {

    private val binding by lazy { ItemStampBinding.bind(itemView) }

    override fun onBind(data: PdfViewType.StampType, position: Int) {
        super.onBind(data, position)
        binding.imgStamp.loadImageAsset(data.iconUrl)
        binding.imgStamp.click {
            // The callback receives iconName, not the iconUrl used to load the image.
            data.selectIconUrl.invoke(data.iconName)
        }
    }

}
