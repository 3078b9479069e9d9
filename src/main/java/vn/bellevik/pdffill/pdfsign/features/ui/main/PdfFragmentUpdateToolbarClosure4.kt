/*
 * Toolbar update callback that does nothing when invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

internal object PdfFragmentUpdateToolbarClosure4: () -> Unit {
    override fun invoke() {
        // no-op
    }
}
