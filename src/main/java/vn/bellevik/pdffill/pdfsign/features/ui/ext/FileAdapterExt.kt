/*
 * Keeps selection state on PdfAdapter items by flipping the isSelected flag on PdfViewType entries
 * and then telling the adapter which rows changed. The position lists these functions return are
 * indexes into the whole items list, not counts among items of one type. Split pages, preview-all
 * pages, add pages and the single-choice main preview each have their own functions, and each acts
 * only on items of its own type.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.ext

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType

/**
 * A position out of range or an item of another type is ignored without error, and only that row
 * is redrawn.
 */
fun PdfAdapter.onSplitItemClick(position: Int) {
    (items.getOrNull(position) as? PdfViewType.SplitPage)?.let {
        it.isSelected = it.isSelected.not()
        notifyItemChanged(position)
    }
}

/**
 * The indexes count every item, so if other view types come before a page, its index is larger
 * than its page number.
 */
fun PdfAdapter.getSelectedPage(): List<Int> {
    val listPosition = mutableListOf<Int>()
    items.forEachIndexed { index, item ->
        if (item is PdfViewType.SplitPage && item.isSelected) {
            listPosition.add(index)
        }
    }
    return listPosition
}

fun PdfAdapter.getSelectedPageInPreview(): List<Int> {
    val listPosition = mutableListOf<Int>()
    items.forEachIndexed { index, item ->
        if (item is PdfViewType.PreviewAllPage && item.isSelected) {
            listPosition.add(index)
        }
    }
    return listPosition
}

fun PdfAdapter.getUnSelectedPageInPreview(): List<Int> {
    val listPosition = mutableListOf<Int>()
    items.forEachIndexed { index, item ->
        if (item is PdfViewType.PreviewAllPage && item.isSelected.not()) {
            listPosition.add(index)
        }
    }
    return listPosition
}

/**
 * Returns true when no PreviewAllPage items exist, since 0 equals 0.
 */
fun PdfAdapter.isSelectAllPreview(): Boolean {
    val listSelect = this.items.filterIsInstance<PdfViewType.PreviewAllPage>()
    return listSelect.size == listSelect.count { it.isSelected }
}

/**
 * Each flag is set to the opposite of isSelectAll, so passing the result of isSelectAllPreview
 * acts as a toggle. If all are selected (true), all are cleared; otherwise all are selected.
 */
fun PdfAdapter.selectAllPreviewFile(isSelectAll: Boolean) {
    val listSelect = this.items.filterIsInstance<PdfViewType.PreviewAllPage>()
    listSelect.forEach {
        it.isSelected = isSelectAll.not()
    }
    notifyItemRangeChanged(0, itemCount)
}

/**
 * As with the preview version, an adapter with no SplitPage items counts as all selected.
 */
fun PdfAdapter.isSelectAll(): Boolean {
    val listSelectedFile = this.items.filterIsInstance<PdfViewType.SplitPage>()
    val listSelected = listSelectedFile.filter { it.isSelected }
    return (listSelectedFile.size == listSelected.size)
}

fun PdfAdapter.selectAllSplitFile(isSelectAll: Boolean) {
    val listSelectedFile = this.items.filterIsInstance<PdfViewType.SplitPage>()
    listSelectedFile.forEach { it.isSelected = isSelectAll.not() }
    notifyItemRangeChanged(0, itemCount)
}

fun PdfAdapter.getUnSelectedPage(): List<Int> {
    val listPosition = mutableListOf<Int>()
    items.forEachIndexed { index, item ->
        if (item is PdfViewType.SplitPage && item.isSelected.not()) {
            listPosition.add(index)
        }
    }
    return listPosition
}

/**
 * The hard cast requires every item to be a PreviewMainPage, or it throws ClassCastException. Only
 * the clicked index ends up selected, and a position that matches no index clears them all.
 */
fun PdfAdapter.onPreviewItemClick(position: Int) {
    items.forEachIndexed { index, item ->
        (item as PdfViewType.PreviewMainPage).isSelected = (index == position)
    }
    notifyDataSetChanged()
}

fun PdfAdapter.onPreviewAllPageItemClick(position: Int) {
    (items.getOrNull(position) as? PdfViewType.PreviewAllPage)?.let {
        it.isSelected = it.isSelected.not()
        notifyItemChanged(position)
    }
}

fun PdfAdapter.onAddPageItemClick(position: Int) {
    (items.getOrNull(position) as? PdfViewType.AddPage)?.let {
        it.isSelected = it.isSelected.not()
        notifyItemChanged(position)
    }
}

/**
 * Entries are matched by file path, not by object identity. removeAll drops every MergeType with
 * that path, while the notification reports the first match's index. Nothing happens if no entry
 * has the path.
 */
fun PdfAdapter.onRemoveItemMergeFile(pdfFile: PdfFile) {
    val selectIndex = items.indexOfFirst { it is PdfViewType.MergeType && it.pdfFile.path == pdfFile.path }
    if (selectIndex != -1) {
        items.removeAll { it is PdfViewType.MergeType && it.pdfFile.path == pdfFile.path }
        notifyItemRemoved(selectIndex)
    }
}
