/*
 * Binds one image row. The photo is loaded from the file's path with the round-image helper, and a
 * tap returns the whole file model through the item's callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemImageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.loadRoundImage

class ImageViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.ImageType>(itemView) {

    private val binding by lazy { ItemImageBinding.bind(itemView) }

    override fun onBind(data: PdfViewType.ImageType, position: Int) {
        super.onBind(data, position)
        val context = itemView.context
        val pdfFile = data.pdfFile
        // The 8dp dimension is converted to pixels for the current screen before it is passed to
        // loadRoundImage.
        val padding = context.resources.getDimensionPixelSize(R.dimen.space_8dp)
        binding.imgPhoto.loadRoundImage(
            pdfFile.path,
            padding
        )
        // The click is wired on every bind, so each recycled holder reports its current file.
        binding.imgPhoto.click {
            data.onSelectClick.invoke(pdfFile)
        }
    }
}
