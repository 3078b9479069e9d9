/*
 * A no-argument callback whose invoke has no effect.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

internal object ListPdfActivityInitListenerClosure2 : () -> Unit {
    override fun invoke() {
        // no-op
    }

}
