/*
 * Adapter for several kinds of PDF rows. Drag callbacks reorder items and listPosSwap together,
 * and onMoveSuccess then reports the result to the merge or preview screen through optional
 * callbacks. The page-order getters turn listPosSwap into a comma-separated string of 1-based
 * positions.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import java.util.Collections
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.ext.RecyclerRowMoveCallback
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.AddPageViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.MergeViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PreviewAllPageViewHolder

class PdfAdapter : BaseAdapter<PdfViewType>(),
	RecyclerRowMoveCallback.RecyclerViewRowTouchHelperContract {

	override fun toViewType(type: Int): BaseViewType {
		// The number from getItemViewType is used as an index here, so each entry's type must
		// equal its ordinal.
		return ViewType.entries[type]
	}

	fun updateFavorite(pdfFile: PdfFile) {
		val index = items.indexOfFirst { it is PdfViewType.SearchType && it.pdfFile.path == pdfFile.path }
		if (index == -1) return
		val item = items.getOrNull(index) as? PdfViewType.SearchType ?: return
		// Sets the stored flag to the opposite of the passed file's flag, not of its own current
		// value.
		item.pdfFile.isFavorite = !pdfFile.isFavorite
		notifyItemChanged(index)
	}

	fun updateFavoriteForHistory(pdfFile: PdfFile) {
		val index = items.indexOfFirst { it is PdfViewType.HistoryType && it.pdfFile.path == pdfFile.path }
		if (index == -1) return
		val item = items.getOrNull(index) as? PdfViewType.HistoryType ?: return
		item.pdfFile.isFavorite = !pdfFile.isFavorite
		notifyItemChanged(index)
	}

	override fun onRowMoved(fromPosition: Int, toPosition: Int) {
		// Moves a row by adjacent swaps, so the rows in between shift by one. Moving 0 to 2 turns
		// [a,b,c] into [b,c,a], and listPosSwap [0,1,2] into [1,2,0].
		if (fromPosition < toPosition) {
			for (i in fromPosition until toPosition) {
				if (listPosSwap.isNotEmpty()) {
					Collections.swap(listPosSwap, i, i + 1)
				}
				Collections.swap(items, i, i + 1)
			}
		} else {
			for (i in fromPosition downTo toPosition + 1) {
				if (listPosSwap.isNotEmpty()) {
					Collections.swap(listPosSwap, i, i - 1)
				}
				Collections.swap(items, i, i - 1)
			}
		}
		notifyItemMoved(fromPosition, toPosition)
	}

	override fun onMoveSuccess() {
		onMoveSuccessForMergeScreen?.invoke(
			items.filterIsInstance<PdfViewType.MergeType>().map { it.pdfFile }
		)
		onMoveSuccessForPreviewScreen?.invoke()
	}

	var onMoveSuccessForPreviewScreen: (() -> Unit)? = null
	var onMoveSuccessForMergeScreen: ((List<PdfFile>) -> Unit)? = null

	fun notifyBeforeAction() {
		notifyDataSetChanged()
	}

	fun isHasItemSelected(): Boolean {
		return items
			.filterIsInstance<PdfViewType.PreviewAllPage>()
			.any { it.isSelected }
	}

	/**
	 * Only PDF_LIST rows update their file's state; the other row kinds are just redrawn.
	 */
	fun activeItem(position: Int, viewType: Int) {
		if (viewType == ViewType.PDF_LIST.type) {
			(items.getOrNull(position) as? PdfViewType.PdfListType)?.pdfFile?.updateState()
		}
		notifyItemChanged(position)
	}

	fun getCorrectListPosSwap(): String {
		val correctList = mutableListOf<Int>()
		// Indices count only PreviewAllPage rows but also index listPosSwap, so it needs one entry
		// per such row. Removing highest first keeps earlier indices valid and shortens
		// listPosSwap itself. For [2,0,1] with only the middle row unselected, it becomes [2,1]
		// and the method returns "3,2".
		items.filterIsInstance<PdfViewType.PreviewAllPage>().forEachIndexed { index, pdfViewType ->
			if (!pdfViewType.isSelected) {
				correctList.add(index)
			}
		}
		// Drop unselected pages, then emit the remaining positions as 1-based indices
		correctList.asReversed().forEach { listPosSwap.removeAt(it) }
		return listPosSwap.map { it + 1 }.joinToString(",")
	}

	fun getListPosSwapForAddPage(): String {
		return listPosSwap.map { it + 1 }.joinToString(",")
	}

	override fun onRowSelected(myViewHolder: MergeViewHolder) {
	}

	override fun onRowSelected2(myViewHolder: PreviewAllPageViewHolder) {
	}

	override fun onRowSelectedAddPage(myViewHolder: AddPageViewHolder) {

	}

	override fun onRowClear(myViewHolder: MergeViewHolder) {
	}

	override fun onRowClear2(myViewHolder: PreviewAllPageViewHolder) {
	}

	override fun onRowClear3(myViewHolder: AddPageViewHolder) {

	}
}
