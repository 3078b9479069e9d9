/*
 * Binds one page of a PDF page grid. It copies the item's selection flag onto four views, shows
 * the page bitmap with a 1-based page number, and reports taps with the 0-based adapter position.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemPreviewAllPageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.loadImageBitmap

class PreviewAllPageViewHolder(itemView: View) : BaseViewHolder<PdfViewType.PreviewAllPage>(itemView) {
    /**
     * Built on first access, so the layout is bound to itemView once and reused on every later
     * bind of this holder.
     */
    private val binding: ItemPreviewAllPageBinding by lazy {
        ItemPreviewAllPageBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.PreviewAllPage, position: Int) {
        super.onBind(data, position)

        // The same flag goes to each view so each one's selected-state drawables and colors can
        // react on their own.
        binding.btnSelected.isSelected = data.isSelected
        binding.rootLayout.isSelected = data.isSelected

        binding.pageThumbnail.isSelected = data.isSelected
        binding.tvPageNumber.isSelected = data.isSelected

        binding.pageThumbnail.apply {
            loadImageBitmap(data.bitmap)
        }

        // Position 0 is shown as "1", but the click below still passes the raw 0-based position.
        binding.tvPageNumber.text = String.format("%d", position + 1)
        binding.root.click {
            data.onPageClick.invoke(position)
        }

    }
}
