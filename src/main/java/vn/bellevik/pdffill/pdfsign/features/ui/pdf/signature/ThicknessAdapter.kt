/*
 * A RecyclerView adapter that shows six stroke-thickness images and highlights the selected one.
 * initFirst builds the list with values 1 to 6 and nothing selected. A tap reports only the item's
 * value through onThickNessSelect and does not change the highlight itself. The highlight moves
 * only when the caller passes a position to updateThicknessSelected, which is the value minus one.
 * getIndexSelected reads the selection back from the same mutable items.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ItemThicknessBinding
import vn.talrolor.common_lib.extension.click

/**
 * Stays empty, so no rows are shown, until initFirst is called, unless a list is passed in here.
 */
class ThicknessAdapter(private var items: List<ThickNess> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onThickNessSelect: ((thickness: Int) -> Unit)? = null

    private val listThickNess = listOf(
        R.drawable.thickness_one,
        R.drawable.thickness_two,
        R.drawable.thickness_three,
        R.drawable.thickness_4,
        R.drawable.thickness_5,
        R.drawable.thickness_6
    )

    /**
     * Each value is its index plus one, so thickness_one maps to 1 and thickness_6 maps to 6.
     */
    fun initFirst() {
        items = listThickNess.mapIndexed { index, resId ->
            ThickNess(resId, index + 1, isSelected = false)
        }
        notifyDataSetChanged()
    }

    /**
     * Every flag is cleared first, so at most one item is selected; a position out of range leaves
     * none selected and does not throw.
     */
    fun updateThicknessSelected(position: Int) {
        items.forEach {
            it.isSelected = false
        }
        items.getOrNull(position)?.isSelected = true
        notifyDataSetChanged()
    }

    /**
     * Returns the first selected position, or -1 when nothing is selected, as right after
     * initFirst.
     */
    fun getIndexSelected(): Int {
        items.forEachIndexed { index, thickness ->
            if (thickness.isSelected) {
                return index
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThicknessViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThicknessViewHolder) {
            val item = items[position]
            holder.bind(item)
            // Sends the thickness value, not the adapter position.
            holder.containerView.click {
                onThickNessSelect?.invoke(item.value)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * isSelected is mutable and is flipped in place by updateThicknessSelected before a full
     * rebind.
     */
    data class ThickNess(
        val resId: Int,
        val value: Int,
        var isSelected: Boolean = false
    )

    class ThicknessViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val binding = ItemThicknessBinding.bind(containerView)

        companion object {
            fun create(parent: ViewGroup): ThicknessViewHolder {
                val root = ItemThicknessBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).root
                return ThicknessViewHolder(root)
            }
        }

        fun bind(color: ThickNess) {
            itemView.run {
                // Both branches set the tint, so a recycled row never keeps the red highlight from
                // a previous item.
                if (color.isSelected) {
                    binding.itemThickNess.imageTintList = ContextCompat.getColorStateList(
                        context, R.color.colorBaseRed
                    )
                } else {
                    binding.itemThickNess.imageTintList = ContextCompat.getColorStateList(
                        context, R.color.black
                    )
                }
                binding.itemThickNess.setImageResource(color.resId)
            }
        }
    }
}
