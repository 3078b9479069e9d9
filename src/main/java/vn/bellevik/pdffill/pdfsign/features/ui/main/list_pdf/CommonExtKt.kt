/*
 * Turns lists of PdfFile records or page bitmaps into PdfViewType rows for an adapter, one row per
 * element in the same order, so an empty input gives an empty list. Each function gives every row
 * the same callback objects, so the caller's callbacks decide what a click does. Only toAddPage
 * reads extra state: it matches pages to edit entries by one-based page number.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import android.graphics.Bitmap
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.OrganizePageActivity
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.listener.Fun2Callback
import vn.talrolor.common_lib.listener.Fun3Callback

fun List<PdfFile>.toPdfList(
    onSelectClick: Fun1Callback<PdfFile>,
    openFileEvent: Fun1Callback<PdfFile>
): List<PdfViewType> {
    return this.map {
        PdfViewType.PdfType(
            pdfFile = it,
            openFileEvent = openFileEvent,
            onSelectFileEvent = onSelectClick
        )
    }
}

fun List<PdfFile>.toMergePdfList(
    onRemoveFile: Fun2Callback<Int, PdfFile>
): List<PdfViewType> {
    return this.map {
        PdfViewType.MergeType(
            pdfFile = it,
            onRemoveFile = onRemoveFile
        )
    }
}

fun List<Bitmap>.toPreviewAllPage(
    onSelectedPage: Fun1Callback<Int>
): List<PdfViewType> {
    return this.map {
        // Rows here start with isSelected true, while toPreviewMainPage and toSplitPages start
        // every row false.
        PdfViewType.PreviewAllPage(
            bitmap = it,
            onPageClick = onSelectedPage,
            isSelected = true
        )
    }
}

fun List<Bitmap>.toPreviewMainPage(
    onSelectedPage: Fun1Callback<Int>
): List<PdfViewType> {
    return this.map {
        PdfViewType.PreviewMainPage(
            bitmap = it,
            onPageClick = onSelectedPage,
            isSelected = false
        )
    }
}

fun List<Bitmap>.toSplitPages(
    onSelectedPage: Fun1Callback<Int>
): List<PdfViewType> {
    return this.map {
        PdfViewType.SplitPage(
            bitmap = it,
            onPageClick = onSelectedPage,
            isSelected = false
        )
    }
}

fun List<PdfFile>.toImageList(
    onSelectClick: Fun1Callback<PdfFile>
): List<PdfViewType> {
    return this.map {
        PdfViewType.ImageType(
            pdfFile = it,
            onSelectClick = onSelectClick
        )
    }
}

fun List<PdfFile>.toPdfInList(
    toolType: ToolType,
    convertType: ConvertType,
    showActionMore: Boolean = true,
    onSelectClick: Fun3Callback<Int, PdfFile, Int>,
    onMoreClick: Fun1Callback<PdfFile>
): List<PdfViewType> {
    // toolType, convertType and showActionMore (default true) go unchanged into every row, so all
    // rows from one call share one mode.
    return this
        .mapIndexed { index, it ->
            PdfViewType.PdfListType(
                toolType = toolType,
                convertType = convertType,
                showActionMore = showActionMore,
                pdfFile = it,
                onSelectClick = onSelectClick,
                onMoreClick = onMoreClick
            )
        }
}

fun List<Bitmap>.toRemovePage(
    onSelectedPage: Fun1Callback<Int>
): List<PdfViewType> {
    return this.map {
        // These rows carry no selection flag, unlike the preview and split rows.
        PdfViewType.RemovePageType(
            bitmap = it, onPageClick = onSelectedPage
        )
    }
}

fun List<Bitmap>.toAddPage(
    listDataEdit : List<OrganizePageActivity.DataEdit>,
    onEditClick: Fun3Callback<Int, String, Boolean>,
    onDeleteClick: Fun2Callback<Int, String>,
    onPageSelect: Fun3Callback<Int, String, Boolean>
): List<PdfViewType> {
    val list = mutableListOf<PdfViewType>()
    // Only entries with canEdit count, and their positionPage values are one-based page numbers.
    val editedPages = listDataEdit.filter { it.canEdit }.map { it.positionPage }
    Timber.e("AAAAAAAA List = ${editedPages.joinToString(", ")}")
    this.forEachIndexed { index, bm ->
        val isSelected = editedPages.contains(index + 1)
        // Content comes from the first entry for this page whether or not that entry can be
        // edited; no entry, or null content, gives an empty string.
        val content = listDataEdit.firstOrNull { it.positionPage == index + 1 }?.content.orEmpty()

        // isNewPage and isSelected take the same flag, so a page with an editable entry shows as
        // both new and selected.
        list.add(
            PdfViewType.AddPage(
                bitmap = bm,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
                onPageSelect = onPageSelect,
                isNewPage = isSelected,
                isSelected = isSelected,
                oldContent = content
            )
        )
    }
    return list
}
