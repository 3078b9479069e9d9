/*
 * Binds one row of the language list. It sets one selected flag on four views so they all show the
 * same state, fills in the icon and the two texts from the language data, and reports taps on the
 * row with the position and the item.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import vn.bellevik.pdffill.pdfsign.databinding.ItemNewLanguageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click

class LanguageViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.LanguageType>(itemView) {

    private val binding by lazy {
        ItemNewLanguageBinding.bind(itemView)
    }

    override fun onBind(data: PdfViewType.LanguageType, position: Int) {
        super.onBind(data, position)
        val item = data.languageData
        binding.iconCheck.isSelected = data.isSelected
        binding.ctlLang.isSelected = data.isSelected
        binding.nameFlag.isSelected = data.isSelected
        binding.iconFlag.isSelected = data.isSelected
        binding.icon.setImageResource(item.icon)
        binding.iconFlag.text = item.content
        binding.nameFlag.text = item.text
        // The position is captured when the row is bound, so the callback gets the index the row
        // had at that moment.
        binding.root.click {
            data.onLanguageClick(position, item)
        }
    }
}
