/*
 * Singleton factory that builds a new, separate PdfAdapter on each invoke.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter

internal object HomeFragmentPdfAdapterClosure2 : () -> PdfAdapter {
    override fun invoke(): PdfAdapter {
        return PdfAdapter()
    }
}
