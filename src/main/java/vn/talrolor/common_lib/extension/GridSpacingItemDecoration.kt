/*
 * Gives each cell of a RecyclerView grid offsets so the gaps come out equal; Builder values left
 * unset stay 0 or false.
 */
package vn.talrolor.common_lib.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Even spacing between the cells of a grid (and around it when includeEdge is set)
class GridSpacingItemDecoration private constructor(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The column is the adapter position modulo the span count, which matches the grid only while
     * each item fills one span.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        if (includeEdge) {
            // With edges, spacing 30 over 3 columns gives left/right 30/10, 20/20 and 10/30, so
            // each gap between cells and each outer edge is 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0, so inner gaps are 30 and
            // the outer sides get nothing.
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            // Every row but the first gets the vertical gap above it.
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }

    class Builder {
        private var horizontalSpacing = 0
        private var verticalSpacing = 0
        private var includeEdge = false

        fun horizontalSpacing(spacing: Int) = apply { horizontalSpacing = spacing }

        fun verticalSpacing(spacing: Int) = apply { verticalSpacing = spacing }

        fun includeEdge(includeEdge: Boolean) = apply { this.includeEdge = includeEdge }

        fun build() = GridSpacingItemDecoration(horizontalSpacing, verticalSpacing, includeEdge)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
