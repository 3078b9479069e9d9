/*
 * Binds one page of the main preview strip. It marks the root layout and thumbnail as selected,
 * draws the bitmap directly on the thumbnail and labels the page with position plus one. Taps
 * report the 0-based position.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemPreviewMainPageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click

class PreviewMainPageViewHolder(itemView: View) : BaseViewHolder<PdfViewType.PreviewMainPage>(itemView) {
    private val binding: ItemPreviewMainPageBinding by lazy {
        ItemPreviewMainPageBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.PreviewMainPage, position: Int) {
        super.onBind(data, position)
        binding.rootLayout.isSelected = data.isSelected
        binding.pageThumbnail.isSelected = data.isSelected

        binding.pageThumbnail.apply {
            // Sets the bitmap with ImageView.setImageBitmap at once, not with the loadImageBitmap
            // extension that the sibling holders use.
            setImageBitmap(data.bitmap)
        }
        binding.tvPageNumber.text = String.format("%d", position + 1)
        binding.root.click {
            data.onPageClick.invoke(position)
        }
    }
}
