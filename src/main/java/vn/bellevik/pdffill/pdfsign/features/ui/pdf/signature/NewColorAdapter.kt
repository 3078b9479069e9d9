/*
 * RecyclerView adapter for a color picker whose items are ColorPDFState entries, each holding a
 * color int and a mutable selected flag. Unless colors are passed in, the list starts empty until
 * one of the init methods fills it from a fixed palette: eight colors, or eleven for signatures.
 * Tapping a swatch only reports its color through onColorSelect; the check mark moves only when
 * the caller then calls updateColorSelected.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import vn.bellevik.pdffill.pdfsign.databinding.ItemColorBinding
import vn.bellevik.pdffill.pdfsign.features.ui.main.view.ColorPDFState
import vn.talrolor.common_lib.extension.click

class NewColorAdapter(colors: List<ColorPDFState> = listOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var colors: List<ColorPDFState> = colors
    private val listColor = listOf(
        Color.WHITE, Color.BLACK, Color.BLUE,
        Color.GREEN, Color.GRAY, Color.RED, Color.YELLOW,
        Color.LTGRAY
    )

    private val listColorFull = listOf(
        Color.BLACK, Color.BLUE, Color.CYAN, Color.DKGRAY, Color.GRAY, Color.GREEN,
        Color.LTGRAY, Color.MAGENTA, Color.RED, Color.WHITE, Color.YELLOW
    )


    var onColorSelect: ((color: Int) -> Unit)? = null

    /**
     * Clears the first selected item, then selects the first item whose color matches. For
     * example, after initFirst, passing Color.RED clears index 6, sets index 5 and notifies both.
     * A color not in the list leaves nothing selected.
     */
    fun updateColorSelected(color: Int) {
        val indexUnselect = colors.indexOfFirst {
            it.isSelected
        }
        if (indexUnselect >= 0) {
            colors[indexUnselect].isSelected = false
            notifyItemChanged(indexUnselect)
        }
        val indexSelect = colors.indexOfFirst {
            it.color == color
        }
        if (indexSelect >= 0) {
            colors[indexSelect].isSelected = true
            notifyItemChanged(indexSelect)
        }

    }

    /**
     * Returns -1 when no item is selected.
     */
    fun getIndexSelected(): Int {
        return colors.indexOfFirst {
            it.isSelected
        }
    }

    /**
     * Uses the eleven-color palette with black, its first entry, preselected, and refreshes the
     * whole list.
     */
    fun initFirstForSignature() {
        colors = listColorFull.mapIndexed { index, colorInt ->
            ColorPDFState(
                color = colorInt,
                isSelected = index == 0
            )
        }
        notifyDataSetChanged()
    }

    fun initFirst() {
        // Yellow (index 6) is preselected
        colors = listColor.mapIndexed { index, colorInt ->
            ColorPDFState(
                color = colorInt,
                isSelected = index == 6
            )
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewColorPDFViewHolder.create(parent = parent)
    }

    /**
     * A new click listener is set on each bind and captures that position's state; it does not
     * change isSelected itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewColorPDFViewHolder) {
            colors[position].let { color ->
                holder.bind(color)
                holder.containerView.click {
                    onColorSelect?.invoke(color.color)
                }
            }


        }
    }

    override fun getItemCount(): Int = colors.size

    class NewColorPDFViewHolder(override val containerView: View) :
        LayoutContainer, RecyclerView.ViewHolder(containerView) {
        companion object {
            fun create(parent: ViewGroup): NewColorPDFViewHolder {
                return NewColorPDFViewHolder(
                    containerView = ItemColorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

        }

        private val binding: ItemColorBinding = ItemColorBinding.bind(containerView)

        /**
         * The swatch is tinted only when its background is a GradientDrawable; otherwise only the
         * check mark updates.
         */
        fun bind(color: ColorPDFState) {
            binding.apply {
                imgCheck.isVisible = color.isSelected
                (colorAction.background as? GradientDrawable)?.setColor(color.color)
            }

        }
    }


}
