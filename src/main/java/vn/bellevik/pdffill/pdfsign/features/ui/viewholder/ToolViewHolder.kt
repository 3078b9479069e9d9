/*
 * Draws one home tool tile from the homeToolData of the bound item. The title, background and icon
 * are all resource IDs. A tap anywhere on the tile passes that same data to the item's onItemClick
 * callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemToolBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click

class ToolViewHolder(
    itemView: View
) : BaseViewHolder<PdfViewType.HomeToolType>(itemView) {

    private val binding by lazy { ItemToolBinding.bind(itemView) }

    override fun onBind(data: PdfViewType.HomeToolType, position: Int) {
        super.onBind(data, position)
        val item = data.homeToolData
        binding.title.setText(item.title)
        // The tile background comes from item.rawRes, set as a background resource.
        binding.layout.setBackgroundResource(item.rawRes)
        binding.imgPhoto.setImageResource(item.icon)

        // The click handler is on the root view, so the whole tile responds, not only the icon or
        // title.
        binding.root.click {
            data.onItemClick.invoke(item)
        }
    }

}
