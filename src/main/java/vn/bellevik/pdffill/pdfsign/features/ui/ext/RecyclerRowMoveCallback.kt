/*
 * Turns long-press drags in a RecyclerView into reorder callbacks on a
 * RecyclerViewRowTouchHelperContract, with swiping turned off. During a drag, onMove reports each
 * step as a pair of from and to adapter positions. When the drag starts, onSelectedChanged passes
 * the picked holder to the selected callback for its type. When it ends, clearView calls the clear
 * callback for that type and then onMoveSuccess. Holders of any other type can still be dragged
 * but get no selected or clear callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.AddPageViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.MergeViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PreviewAllPageViewHolder

class RecyclerRowMoveCallback(
    private val touchHelperContract: RecyclerViewRowTouchHelperContract
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Grids allow dragging in all four directions so an item can move across columns; any
        // other layout manager allows only up and down. Swipe flags are 0.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The positions come from the binding adapter, so they index the contract's own list even
        // when that adapter sits inside a concatenated adapter. Returning true tells
        // ItemTouchHelper that the move took place.
        touchHelperContract.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            when (viewHolder) {
                is MergeViewHolder -> touchHelperContract.onRowSelected(viewHolder)
                is PreviewAllPageViewHolder -> touchHelperContract.onRowSelected2(viewHolder)
                is AddPageViewHolder -> touchHelperContract.onRowSelectedAddPage(viewHolder)
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        when (viewHolder) {
            is MergeViewHolder -> touchHelperContract.onRowClear(viewHolder)
            is PreviewAllPageViewHolder -> touchHelperContract.onRowClear2(viewHolder)
            is AddPageViewHolder -> touchHelperContract.onRowClear3(viewHolder)
        }
        // Runs each time a drag ends, for any holder type and even if onMove never fired, so
        // onMoveSuccess can be called when nothing moved.
        touchHelperContract.onMoveSuccess()
    }

    interface RecyclerViewRowTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onMoveSuccess()
        fun onRowSelected(myViewHolder: MergeViewHolder)
        fun onRowSelected2(myViewHolder: PreviewAllPageViewHolder)
        fun onRowSelectedAddPage(myViewHolder: AddPageViewHolder)
        fun onRowClear(myViewHolder: MergeViewHolder)
        fun onRowClear2(myViewHolder: PreviewAllPageViewHolder)
        fun onRowClear3(myViewHolder: AddPageViewHolder)
    }
}
