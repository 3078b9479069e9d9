/*
 * Binds the internal-storage card in a list. It reads the used-storage percentage and a storage
 * info text from common-lib helpers, shows that percentage as text and as progress on a fixed
 * 0–100 scale, and sends taps on the card's button to the item's own action callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemInternalStorageBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.BaseViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.google.HomeNativeAdView
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.getInfoStorage
import vn.talrolor.common_lib.extension.getPercentStore

class InternalStorageViewHolder(itemView: View) :
    BaseViewHolder<PdfViewType.InternalStorageType>(itemView) {

    /**
     * The binding is built on first access from the already inflated item view and is then reused
     * on every later bind.
     */
    private val binding by lazy {
        ItemInternalStorageBinding.bind(itemView)
    }


    @DrawableRes
    private fun getBackgroundResource(homeScreen: HomeNativeAdView.HomeScreen): Int {
        return when (homeScreen) {
            HomeNativeAdView.HomeScreen.RECENT -> R.drawable.background_storage_home_recent
            HomeNativeAdView.HomeScreen.BOOKMARK -> R.drawable.background_storage_home_bookmark
            HomeNativeAdView.HomeScreen.ALL -> R.drawable.background_storage_home_all_pdf
        }
    }

    override fun onBind(data: PdfViewType.InternalStorageType, position: Int) {
        super.onBind(data, position)
        val percent = getPercentStore()
        data.homeScreen
        binding.textPercent.text = percent.toString() + "%"
        // The max is set before the progress so that any value from 0 to 100 fits; for example, 42
        // shows as a bar at 42 of 100 next to the text "42%".
        binding.iconStorage.max = 100
        binding.iconStorage.progress = percent
        binding.spaceStorage.text = getInfoStorage()

        // The listener is set again on every bind, so a recycled holder calls the callback of the
        // item it holds now.
        binding.btnInternalStorage.click {
            data.onActionClick()
        }
    }

}
