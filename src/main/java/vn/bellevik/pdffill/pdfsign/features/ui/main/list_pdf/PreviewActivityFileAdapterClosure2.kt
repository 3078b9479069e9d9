/*
 * Factory that builds a new PdfAdapter on each invoke call.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter

object PreviewActivityFileAdapterClosure2 : Function0<PdfAdapter> {
    override fun invoke(): PdfAdapter = PdfAdapter()
}
