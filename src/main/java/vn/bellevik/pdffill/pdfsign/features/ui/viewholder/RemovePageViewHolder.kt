/*
 * Binds one page in the page-removal list with its thumbnail and 1-based number. Unlike the other
 * page holders, it sets no selection state, and its click reports the page number instead of the
 * adapter position.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemRemovePageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.loadImageBitmap

class RemovePageViewHolder(itemView: View) : BaseViewHolder<PdfViewType.RemovePageType>(itemView) {
    private val binding: ItemRemovePageBinding by lazy {
        ItemRemovePageBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.RemovePageType, position: Int) {
        super.onBind(data, position)
        binding.pageThumbnail.loadImageBitmap(data.bitmap)
        // Position 2 is shown as "3", and a tap on that row sends 3 to onPageClick.
        binding.tvPageNumber.text = String.format("%d", position + 1)
        binding.root.click {
            // Passes the 1-based page number
            data.onPageClick.invoke(position + 1)
        }
    }
}
