/*
 * Extension functions on PdfAdapter keep a list of page items, where a 1-based page number maps to
 * index number minus one. Adding, editing or removing a page changes items and then resets
 * listPosSwap to the identity order 0 to size-1. listDataEdit is rebuilt from the new pages in
 * items. Selecting, rotating and adding a page each find the first selected AddPage and notify the
 * adapter of the positions that changed.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

import android.graphics.Bitmap
import android.graphics.Color
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.OrganizePageActivity.DataEdit
import vn.talrolor.common_lib.extension.orDefault
import vn.talrolor.common_lib.listener.Fun2Callback
import vn.talrolor.common_lib.listener.Fun3Callback

fun PdfAdapter.addNewPage(
    onEditClick: Fun3Callback<Int, String, Boolean>,
    onDeleteClick: Fun2Callback<Int, String>,
    onPageSelect: Fun3Callback<Int, String, Boolean>
) {
    // Clears the current selection, so no page is selected after the new page is added.
    val currentSelectIndex = items.indexOfFirst {
        it is PdfViewType.AddPage && it.isSelected
    }

    if (currentSelectIndex >= 0) {
        val currentSelect = items[currentSelectIndex] as? PdfViewType.AddPage
        currentSelect.let {
            it?.isSelected = false
            notifyItemChanged(currentSelectIndex)
        }
    }
    val item = PdfViewType.AddPage(
        bitmap = createWhiteBitmap(),
        onEditClick = onEditClick,
        onDeleteClick = onDeleteClick,
        onPageSelect = onPageSelect,
        isSelected = false,
        isNewPage = true,
        oldContent = ""
    )
    items.add(
        item
    )
    // After the add, items.size is the 1-based number of the new page, for example 5 when there
    // were 4 pages before.
    onPageSelect.invoke(items.size, "", true)
    // This must come after items.add so that the rebuilt listDataEdit includes the new page.
    addDataToListDataEdit()
    resetListPosSwap()
    notifyItemInserted(items.size - 1)
}
/**
 * positionPage is 1-based. The listDataEdit entry is replaced only if one already exists for that
 * page.
 */
fun PdfAdapter.editNewPage(positionPage: Int, oldContent: String) {
    val position = listDataEdit.indexOfFirst { it.positionPage == positionPage }
    if (position != -1) {
        listDataEdit[position] = DataEdit(
            positionPage = positionPage,
            content = oldContent,
            canEdit = true,
        )
    }
    (items.getOrNull(positionPage - 1) as? PdfViewType.AddPage)?.let {
        it.oldContent = oldContent
    }
    resetListPosSwap()
}

/*
* ----------remove page pdf ---------
*
* */

fun PdfAdapter.removePage(positionPage: Int) {
    // Page 1 removes index 0; a number outside 1..size makes removeAt throw.
    items.removeAt(positionPage - 1)
    resetListPosSwap()
    notifyItemRemoved(positionPage - 1)
}


/**
 * Each new AddPage gets positionPage equal to its 1-based rank among AddPage items only, so [old,
 * new, new] gives positions 2 and 3.
 */
fun PdfAdapter.addDataToListDataEdit() {
    listDataEdit.clear()
    items.filterIsInstance<PdfViewType.AddPage>().forEachIndexed { index, addPage ->
        if (addPage.isNewPage) {
            listDataEdit.add(
                DataEdit(
                    content = addPage.oldContent,
                    canEdit = addPage.isNewPage,
                    positionPage = index + 1
                )
            )
        }
    }
}


/**
 * Only the length of list is used: three bitmaps give [0, 1, 2].
 */
fun PdfAdapter.addFirstDataForAddPage(list: List<Any>) {
    listPosSwap.clear()
    listPosSwap.addAll(list.mapIndexed { index, _ -> index })
}

fun PdfAdapter.updateListDataEdit() {
    items.forEach {
        if (it is PdfViewType.AddPage) {
            if (it.isNewPage) {
                return@forEach
            }
        }
    }
}

fun PdfAdapter.resetListPosSwap() {
    listPosSwap.clear()
    listPosSwap.addAll(List(getItemSize()) { index -> index })
}

fun PdfAdapter.getItemSize(): Int {
    return items.size
}

/**
 * Makes a 70 by 70 white ARGB_8888 thumbnail for a blank page.
 */
fun createWhiteBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(70, 70, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    return bitmap
}

/**
 * If pageIndex is the page already selected, that page ends up deselected. A value of 0 or less
 * only clears the selection.
 */
fun PdfAdapter.onPageSelected(pageIndex: Int) {
    val currentSelectIndex = items.indexOfFirst {
        it is PdfViewType.AddPage && it.isSelected
    }

    if (currentSelectIndex >= 0) {
        // Deselect current selected page
        val currentSelect = items[currentSelectIndex] as? PdfViewType.AddPage
        currentSelect?.isSelected = false
        notifyItemChanged(currentSelectIndex)
    }

    // Select new page
    val newSelectIndex = pageIndex - 1
    if (newSelectIndex >= 0 && newSelectIndex != currentSelectIndex) {
        val newSelectedItem = items.getOrNull(newSelectIndex) as? PdfViewType.AddPage
        newSelectedItem?.isSelected = true
        notifyItemChanged(newSelectIndex)
    }
}

/**
 * Returns "" when pageIndex is out of range or does not point to an AddPage.
 */
fun PdfAdapter.getContentSelected(pageIndex: Int): String {
    val newSelectedItem = items.getOrNull(pageIndex - 1) as? PdfViewType.AddPage
    return newSelectedItem?.oldContent ?: ""
}

/**
 * The rotation is not wrapped, so four calls of 90 starting at 0 give 360. If no page is selected,
 * nothing changes.
 */
fun PdfAdapter.rotatePage(rotate: Float) {
    val currentSelectIndex = items.indexOfFirst {
        it is PdfViewType.AddPage && it.isSelected
    }

    if (currentSelectIndex >= 0) {
        val currentSelect = items[currentSelectIndex] as? PdfViewType.AddPage
        currentSelect?.rotation = (items[currentSelectIndex] as? PdfViewType.AddPage)?.rotation.orDefault() + rotate
        notifyItemChanged(currentSelectIndex)
    }
}
