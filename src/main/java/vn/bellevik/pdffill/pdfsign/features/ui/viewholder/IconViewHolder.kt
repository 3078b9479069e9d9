/*
 * Shows one tappable icon. The image comes from data.iconUrl, but a tap reports data.iconName, so
 * both fields must describe the same icon for the selection to match what the user sees.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemIconBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.loadImageAsset

class IconViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.IconType>(itemView) {

    private val binding by lazy { ItemIconBinding.bind(itemView) }

    override fun onBind(data: PdfViewType.IconType, position: Int) {
        super.onBind(data, position)
        binding.imgStamp.loadImageAsset(data.iconUrl)
        binding.imgStamp.click {
            data.selectIconUrl.invoke(data.iconName)
        }
    }
}
