/*
 * Wraps each PdfFile in a storage row, keeping the input order. All rows share the same two
 * callback instances. An empty input gives an empty list.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.internal_storage

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.listener.Fun1Callback

fun List<PdfFile>.mapToFileStorage(
    onFileClick: Fun1Callback<PdfFile>,
    onSeeMoreClick: Fun1Callback<PdfFile>,
): List<PdfViewType> {
    val list = ArrayList<PdfViewType>()
    list.addAll(
        map {
            PdfViewType.StorageType(
                pdfFile = it,
                openFileEvent = onFileClick,
                onSelectFileEvent = onSeeMoreClick,
            )
        }
    )
    return list
}
