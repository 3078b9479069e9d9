/*
 * Supplies a new, empty PdfAdapter each time it is invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter

internal object PdfFragmentPdfAdapterClosure2: () -> PdfAdapter {
    override fun invoke(): PdfAdapter = PdfAdapter()
}
