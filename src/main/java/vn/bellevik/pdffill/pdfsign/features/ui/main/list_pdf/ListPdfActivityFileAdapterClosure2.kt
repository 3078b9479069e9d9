/*
 * A no-argument factory that builds a new PdfAdapter on every invoke and caches none.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter

internal object ListPdfActivityFileAdapterClosure2 : () -> PdfAdapter {
    override fun invoke(): PdfAdapter {
        return PdfAdapter()
    }

}
