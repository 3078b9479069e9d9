/*
 * Binds one file row in the merge list. It shows the title with a favorite icon when the file is
 * marked, a line with size and date, and it wires the reorder view to report the file for removal.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemMergeFileBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setDrawableEnd

class MergeViewHolder(itemView: View) : BaseViewHolder<PdfViewType.MergeType>(itemView) {
    private val binding by lazy {
        ItemMergeFileBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.MergeType, position: Int) {
        super.onBind(data, position)
        val item = data.pdfFile
        binding.tvTitle.text = item.name
        // Passes 0 instead of a drawable id when the file is not a favorite.
        binding.tvTitle.setDrawableEnd(if (item.isFavorite) R.drawable.ic_favorite else 0)
        // Joins the two values with a bar, giving for example "1.2 MB | " followed by the date
        // text.
        binding.tvFileName.text = String.format("%s | %s", item.sizeInfo, item.dateInfo)

        // Gives the position from bind time and the file to the removal callback.
        binding.reorder.click {
            data.onRemoveFile(position, data.pdfFile)
        }
        binding.root.click {
            // Item click does nothing
        }
    }
}
