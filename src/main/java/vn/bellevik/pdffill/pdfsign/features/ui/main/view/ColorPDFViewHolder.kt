/*
 * Shows one color swatch row. The companion inflates the item layout, and bind shows the check
 * mark only for a selected state and tints the swatch background with its color.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.view

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import vn.bellevik.pdffill.pdfsign.databinding.ItemColorBinding

class ColorPDFViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    companion object {
        fun create(parent: ViewGroup): ColorPDFViewHolder {
            return ColorPDFViewHolder(
                ItemColorBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false).root
            )
        }
    }

    /**
     * Binds to the same root view that create() inflated.
     */
    private val binding: ItemColorBinding = ItemColorBinding.bind(containerView)

    fun bind(color: ColorPDFState) {
        binding.imgCheck.visibility = if (color.isSelected) View.VISIBLE else View.GONE
        (binding.colorAction.background as? GradientDrawable)?.run {
            setColor(color.color)
        }
    }
}
