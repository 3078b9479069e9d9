/*
 * Fills one file-list row from the pdfFile held by the bound item. The text, thumbnail, favourite
 * marker and folder label come from that item. Two buttons hand the same file to two different
 * callbacks that the item also carries. Every view is set again on each bind, so a recycled row
 * keeps nothing from its previous item.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import androidx.core.view.isVisible
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemStorageFileBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.loadImageStorage
import vn.talrolor.common_lib.extension.setDrawableEnd

class StorageViewHolder(
    itemView: View
) : BaseViewHolder<PdfViewType.StorageType>(itemView) {

    private val binding by lazy { ItemStorageFileBinding.bind(itemView) }

    override fun onBind(data: PdfViewType.StorageType, position: Int) {
        super.onBind(data, position)
        val item = data.pdfFile

        // A directory shows its countInFile and anything else shows fileInfoText, both in the same
        // info view.
        binding.tvInfo.text = if (item.isDirectory) item.countInFile else item.fileInfoText

        binding.iconFile.loadImageStorage(item.imageThumbnail)

        // The end drawable is set on every bind, with 0 passed when the item is not a favourite,
        // so the previous row's value is always overwritten.
        binding.tvNameFile.setDrawableEnd(if (item.isFavorite) R.drawable.ic_favorite else 0)
        binding.tvNameFile.text = item.name
        // The folder label is visible only when item.isFile is true.
        binding.folderName.isVisible = item.isFile
        binding.folderName.text = item.folderName
        // The more-info button and the open button share one row but report to separate callbacks.
        binding.btnMoreInfo.click {
            data.onSelectFileEvent.invoke(item)
        }

        binding.btnOpenFile.click {
            data.openFileEvent.invoke(item)
        }
    }

}
