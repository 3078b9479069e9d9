/*
 * Binds one PDF row in the home list. The highlight, favorite icon, name, info text and folder
 * name come from the file, and the checked state comes from the wrapping item. The check button
 * reports the file and its position for selection, and the open button passes the file to the open
 * callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemPdfFileInHomeBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setDrawableEnd

class PdfHomeViewHolder(itemView: View) : BaseViewHolder<PdfViewType.PdfHomeType>(itemView) {
    private val binding by lazy {
        ItemPdfFileInHomeBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.PdfHomeType, position: Int) {
        super.onBind(data, position)
        val item = data.pdfFile
        // The file's highlight flag is shown through the open button's selected state, not through
        // a separate view.
        binding.btnOpenFile.isSelected = item.isHighLight
        binding.tvNameFile.setDrawableEnd(if (item.isFavorite) R.drawable.ic_favorite else 0)
        binding.tvNameFile.text = item.name
        binding.tvInfo.text = item.fileInfoText
        binding.folderName.text = item.folderName
        // The checked state belongs to the list item, not to the file, so the same file can appear
        // checked in one list and unchecked in another.
        binding.btnCheck.isSelected = data.isChecked
        // The position is captured at bind time, so the selection callback gets the index the row
        // had when it was last bound.
        binding.btnCheck.click {
            data.onSelectFileEvent(item, position)
        }
        binding.btnOpenFile.click {
            data.openFileEvent(item)
        }
    }
}
