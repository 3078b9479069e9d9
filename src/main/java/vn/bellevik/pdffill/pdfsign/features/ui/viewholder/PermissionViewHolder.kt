/*
 * Binds a row asking for storage access, showing the instruction block chosen by isAndroidR() and
 * sending every request button to the item's single callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import androidx.core.view.isVisible
import vn.bellevik.pdffill.pdfsign.databinding.ItemPermissionBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.isAndroidR

class PermissionViewHolder(itemView: View) : BaseViewHolder<PdfViewType.PermissionType>(itemView) {
    private val binding: ItemPermissionBinding by lazy {
        ItemPermissionBinding.bind(itemView)
    }

    /**
     * The ad loads once when the holder is created, not on each rebind.
     */
    init {
        binding.myAdView.loadAdWithId("YOUR_AD_UNIT_ID")
    }

    override fun onBind(data: PdfViewType.PermissionType, position: Int) {
        super.onBind(data, position)

        // When isAndroidR() is true the llAndroid13 block shows, otherwise the below-11 block
        // does; the dialog block always stays hidden in this row.
        val androidR = isAndroidR()
        binding.llAndroid13.isVisible = androidR
        binding.llAndroidBelow11InRecycler.isVisible = !androidR
        binding.llAndroidBelow13InDialog.isVisible = false

        binding.btnRequestPermission.click { data.onSelectClick.invoke() }

        binding.btnSwitch.click { data.onSelectClick.invoke() }
        binding.btnSwitch2.click { data.onSelectClick.invoke() }
        binding.btnSwitch3.click { data.onSelectClick.invoke() }
    }
}
