/*
 * Holds one page in a page list, showing its thumbnail with rotation, its selected and new-page
 * states, and its number, and it reports taps back through the row data's onPageSelect.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import vn.bellevik.pdffill.pdfsign.databinding.ItemAddPageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.loadImageBitmap
import vn.talrolor.common_lib.extension.click
import android.view.View

class AddPageViewHolder(itemView: View) : BaseViewHolder<PdfViewType.AddPage>(itemView) {

    private val binding by lazy {
        ItemAddPageBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.AddPage, position: Int) {
        super.onBind(data, position)
        binding.imgPageSelect.isSelected = data.isSelected
        binding.pageThumbnail.isSelected = data.isNewPage
        binding.pageThumbnail.loadImageBitmap(data.bitmap, data.rotation)
        // Page numbers are 1-based from the adapter position, so position 0 shows "1" and a tap
        // reports page 1 along with that row's oldContent and isNewPage.
        val pageNumber = position + 1
        binding.tvPageNumber.text = String.format("%d", pageNumber)

        binding.rootLayout.click {
            data.onPageSelect(pageNumber, data.oldContent, data.isNewPage)
        }
    }
}
