/*
 * Singleton factory that returns a new PdfAdapter each time it is invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter

internal object HomeFragmentToolAdapterClosure2 : () -> PdfAdapter {
    override fun invoke(): PdfAdapter {
        return PdfAdapter()
    }
}
