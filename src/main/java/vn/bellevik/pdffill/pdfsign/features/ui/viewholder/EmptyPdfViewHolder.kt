/*
 * Renders the empty-state row of the PDF list, whose single button hands control back to the
 * screen through the callback in the bound item.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemPdfEmptyBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click

class EmptyPdfViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.EmptyPdfType>(itemView) {
    private val binding by lazy { ItemPdfEmptyBinding.bind(itemView) }

    override fun onBind(
        data: PdfViewType.EmptyPdfType,
        position: Int
    ) {
        super.onBind(data, position)
        // The listener is set again on every bind, so a recycled holder calls the callback of the
        // item it currently shows.
        binding.btnOpenStorage.click {
            data.onOpenStorage.invoke()
        }
    }
}
