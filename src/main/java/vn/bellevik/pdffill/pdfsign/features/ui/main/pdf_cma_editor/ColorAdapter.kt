/*
 * Shows a RecyclerView list of color swatches, each drawn by a ColorViewHolder from a ColorState.
 * Selection lives in the isSelected flags of the ColorState objects. updateColorSelected changes
 * those flags and redraws only the rows that changed, and taps are passed on through
 * onColorSelect.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ColorAdapter(
    private var colors: List<ColorState> = listOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onColorSelect: ((ColorState) -> Unit)? = null

    /**
     * Clears only the first selected row, then selects the first row whose color matches
     * case-insensitively. For example, with [#FF0000 selected, #00FF00], the call "#00ff00"
     * redraws rows 0 and 1. If nothing matches, no row is left selected.
     */
    fun updateColorSelected(color: String) {
        val oldIndex = colors.indexOfFirst { it.isSelected }
        if (oldIndex >= 0) {
            colors[oldIndex].isSelected = false
            notifyItemChanged(oldIndex)
        }
        val newIndex = colors.indexOfFirst { it.color.equals(color, true) }
        if (newIndex >= 0) {
            colors[newIndex].isSelected = true
            notifyItemChanged(newIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ColorViewHolder -> {
                holder.bind(colors[position], onColorSelect)
            }
        }
    }

    override fun getItemCount(): Int = colors.size

}
