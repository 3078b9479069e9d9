/*
 * Turns a list of PdfFile values into adapter rows through mapToFileStorage, so each row's tap and
 * see-more actions call the two callbacks given at construction.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.internal_storage

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.talrolor.common_lib.listener.Fun1Callback

class StorageFileConverter(
    private val onFileClick: Fun1Callback<PdfFile>,
    private val onSeeMoreClick: Fun1Callback<PdfFile>
) : FileConverter<List<PdfFile>> {
    override fun convert(data: List<PdfFile>): List<PdfViewType> {
        return data.mapToFileStorage(onFileClick, onSeeMoreClick)
    }
}
