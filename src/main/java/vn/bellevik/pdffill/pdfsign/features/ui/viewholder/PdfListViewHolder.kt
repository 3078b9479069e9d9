/*
 * Binds one file row: an icon picked by the row's conversion type, the name, a favorite mark, size
 * and date, and a selection box shown only for merging. All data and callbacks come from the
 * PdfListType item on each bind, so the holder keeps no state beyond its view binding.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.databinding.ItemPdfListBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.ViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.setDrawableEnd

class PdfListViewHolder(itemView: View) : BaseViewHolder<PdfViewType.PdfListType>(itemView) {
    private val binding: ItemPdfListBinding by lazy {
        ItemPdfListBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.PdfListType, position: Int) {
        super.onBind(data, position)

        val pdfFile = data.pdfFile
        // Each PDF-to-something type shows the PDF icon, WORD_TO_PDF shows the docx icon and
        // HTML_TO_PDF the HTML icon; any other value falls back to the text icon.
        val icon = when (data.convertType) {
            ConvertType.PDF_TO_IMAGE -> R.drawable.ic_pdf
            ConvertType.PDF_TO_TXT -> R.drawable.ic_pdf
            ConvertType.PDF_TO_WORD -> R.drawable.ic_pdf
            ConvertType.WORD_TO_PDF -> R.drawable.docx
            ConvertType.HTML_TO_PDF -> R.drawable.ic_html
            else -> R.drawable.ic_txt
        }

        binding.thumbnail.setImageResource(icon)
        binding.btnChecked.isSelected = pdfFile.isSelected
        binding.tvTitle.text = pdfFile.name

        binding.tvTitle.setDrawableEnd(
            if (pdfFile.isFavorite) R.drawable.ic_favorite else 0
        )
        binding.tvFileName.text = "${pdfFile.sizeInfo} | ${pdfFile.dateInfo}"

        // The selection checkbox keeps its space but is only shown in merge mode
        binding.btnChecked.visibility =
            if (data.toolType == ToolType.MERGE) View.VISIBLE else View.INVISIBLE

        // Listeners are replaced on every bind, so a click reports the position and file of the
        // latest bind, tagged with the list view type.
        binding.btnChecked.click {
            data.onSelectClick(position, pdfFile, ViewType.PDF_LIST.type)
        }

        binding.btnOpenFile.click {
            data.onMoreClick.invoke(pdfFile)
        }
    }
}
