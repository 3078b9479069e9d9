/*
 * Binds one page in the split-pages grid. It copies the item's selection flag onto the root layout
 * and thumbnail, loads the page bitmap and shows position plus one as the page number. Taps report
 * the 0-based position.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemSplitPageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.loadImageBitmap

class SplitPageViewHolder(itemView: View) : BaseViewHolder<PdfViewType.SplitPage>(itemView) {
    private val binding: ItemSplitPageBinding by lazy {
        ItemSplitPageBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.SplitPage, position: Int) {
        super.onBind(data, position)
        binding.rootLayout.isSelected = data.isSelected
        binding.pageThumbnail.isSelected = data.isSelected

        binding.pageThumbnail.apply {
            loadImageBitmap(data.bitmap)
        }
        binding.tvPageNumber.text = String.format("%d", position + 1)
        // The lambda captures data and position from this bind call, so a rebind is needed for a
        // tap to see new values.
        binding.root.click {
            data.onPageClick.invoke(position)
        }
    }
}
