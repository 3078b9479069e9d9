/*
 * Shows color swatches in a RecyclerView and tracks the selected one through isSelected flags on
 * the shared ColorPDFState objects. Taps only report the row position through onColorSelect.
 * updateColorSelected then moves the mark and redraws just the rows whose flag changed.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.talrolor.common_lib.extension.click

class ColorPDFAdapter(
    private var colors: List<ColorPDFState> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onColorSelect: ((Int) -> Unit)? = null

    /**
     * Clears only the first selected entry, then marks the first entry with the given color. A
     * color not in the list leaves nothing selected.
     */
    fun updateColorSelected(color: Int) {
        val colSelected = colors.indexOfFirst {
            it.isSelected
        }
        if (colSelected >= 0) {
            colors[colSelected].isSelected = false
            notifyItemChanged(colSelected)
        }

        val colorUpdate = colors.indexOfFirst {
            it.color == color
        }
        if (colorUpdate >= 0) {
            colors[colorUpdate].isSelected = true
            notifyItemChanged(colorUpdate)
        }
    }

    fun getIndexSelected(): Int {
        return colors.indexOfFirst {
            it.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorPDFViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColorPDFViewHolder) {
            holder.bind(colors[position])
            // The listener is set again on every bind and passes the position captured at that
            // bind, not the color value.
            holder.containerView.click {
                onColorSelect?.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int = colors.size

}
