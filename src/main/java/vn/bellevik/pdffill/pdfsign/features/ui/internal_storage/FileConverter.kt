/*
 * Contract for turning a value of type T into rows for the PDF list.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.internal_storage

import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType

interface FileConverter<T> {
    fun convert(data: T): List<PdfViewType>
}
