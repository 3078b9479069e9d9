/*
 * Draws one color swatch from a ColorState and reports taps on it to a callback. create inflates
 * the item layout. bind runs for each position and sets the circle's fill color, the picker icon
 * and the check mark.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemColorBinding
import vn.talrolor.common_lib.extension.click

class ColorViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val binding = ItemColorBinding.bind(containerView)


    fun bind(
        color: ColorState,
        onColorSelected: ((ColorState) -> Unit)?
    ) {
        binding.apply {
            // The listener is set again on each bind, so a tap always passes this row's current
            // ColorState.
            root.click {
                onColorSelected?.invoke(color)
            }
            if (color.isPicker) {
                colorAction.setImageResource(R.drawable.ic_color_picker)
            }
            // A picker entry never shows the check mark, even when it is selected.
            // Color.parseColor on the next line throws IllegalArgumentException for a string it
            // cannot parse.
            imgCheck.visibility = if (!color.isPicker && color.isSelected) View.VISIBLE else View.GONE
            (colorAction.background as? GradientDrawable)?.setColor(Color.parseColor(color.color))
        }
    }

    companion object {
        fun create(parent: ViewGroup): ColorViewHolder {
            return ColorViewHolder(
                ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        }
    }

}
