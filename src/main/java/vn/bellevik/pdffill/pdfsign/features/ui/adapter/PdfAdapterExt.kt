/*
 * Helpers for the preview strip: one marks only the tapped row as selected and redraws every row,
 * and the other wraps bitmaps as unselected page rows that share one click callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.graphics.Bitmap
import vn.talrolor.common_lib.listener.Fun1Callback

fun PdfAdapter.onPreviewItemClick(position: Int) {
	items.forEachIndexed { index, pdfViewType ->
		(pdfViewType as PdfViewType.PreviewMainPage).isSelected = index == position
	}
	notifyDataSetChanged()
}

fun List<Bitmap>.toPreviewMainPage(onSelectedPage: Fun1Callback<Int>): List<PdfViewType> {
	return buildList {
		addAll(this@toPreviewMainPage.map {
			PdfViewType.PreviewMainPage(bitmap = it, onPageClick = onSelectedPage, isSelected = false)
		})
	}
}
