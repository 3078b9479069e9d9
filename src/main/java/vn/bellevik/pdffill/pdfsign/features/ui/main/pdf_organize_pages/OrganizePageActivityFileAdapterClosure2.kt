/*
 * Returns a newly constructed PdfAdapter each time it is invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter

internal object OrganizePageActivityFileAdapterClosure2 : Function0<PdfAdapter> {
    override fun invoke(): PdfAdapter {
        return PdfAdapter()
    }
}
