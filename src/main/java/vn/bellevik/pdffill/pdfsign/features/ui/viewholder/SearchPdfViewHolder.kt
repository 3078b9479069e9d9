/*
 * Binds one PDF file row in search results. It shows the name with an end icon for favorites, plus
 * the info text and folder name. Two buttons hand the same file to separate callbacks, one for
 * more options and one for opening it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemPdfFileBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setDrawableEnd

class SearchPdfViewHolder(itemView: View) : BaseViewHolder<PdfViewType.SearchType>(itemView) {
    private val binding: ItemPdfFileBinding by lazy {
        ItemPdfFileBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.SearchType, position: Int) {
        super.onBind(data, position)
        val item = data.pdfFile
        // A favorite gets R.drawable.ic_favorite, and any other file gets 0. Because both branches
        // call setDrawableEnd, a recycled row always gets a fresh value and does not keep the
        // previous file's icon.
        binding.tvNameFile.setDrawableEnd(if (item.isFavorite) R.drawable.ic_favorite else 0)
        binding.tvNameFile.text = item.name
        binding.tvInfo.text = item.fileInfoText
        binding.folderName.text = item.folderName
        binding.btnMoreInfo.click {
            data.onSelectFileEvent.invoke(item)
        }
        binding.btnOpenFile.click {
            data.openFileEvent.invoke(item)
        }
    }
}
