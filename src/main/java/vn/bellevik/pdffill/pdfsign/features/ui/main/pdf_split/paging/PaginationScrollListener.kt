/*
 * Starts loading a further page when a list in a linear layout scrolls near its end. Subclasses
 * supply the load action and report whether a load is already running or the last page is reached,
 * and both flags gate every trigger.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val loadMoreOffset: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // Equals -1 when no item is visible, which the later check excludes.
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // Load the next page once the visible window comes within loadMoreOffset items of the end
        if (!isLoading() && !isLastPage()
            && (visibleItemCount + firstVisibleItem + loadMoreOffset) >= totalItemCount
            && firstVisibleItem >= 0
        ) {
            // E.g. 10 visible items from position 85 with an offset of 5 give 100, so a 100-item
            // list loads here; this runs on every scroll event that passes the check, so isLoading
            // should turn true at once.
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
