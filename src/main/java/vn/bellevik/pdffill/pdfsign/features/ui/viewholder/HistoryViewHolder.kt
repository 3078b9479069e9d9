/*
 * Binds one PDF file row: name, info text and folder name come from the file model, and the
 * more-info and open buttons each pass that same file back through their own callback from the
 * item.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemPdfFileBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setDrawableEnd

class HistoryViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.HistoryType>(itemView) {
    private val binding by lazy { ItemPdfFileBinding.bind(itemView) }

    override fun onBind(data: PdfViewType.HistoryType, position: Int) {
        super.onBind(data, position)
        val pdfFile = data.pdfFile
        // The call runs for every file, with 0 for non-favorites, so each bind sets the end
        // drawable rather than keeping the one from the row's previous item.
        binding.tvNameFile.setDrawableEnd(if (pdfFile.isFavorite) R.drawable.ic_favorite else 0)
        binding.tvNameFile.text = pdfFile.name
        binding.tvInfo.text = pdfFile.fileInfoText
        binding.folderName.text = pdfFile.folderName
        // Listeners are replaced on each bind, so a recycled row reports the file it now displays,
        // not an earlier one.
        binding.btnMoreInfo.click {
            data.onSelectFileEvent.invoke(pdfFile)
        }
        binding.btnOpenFile.click {
            data.openFileEvent.invoke(pdfFile)
        }
    }
}
