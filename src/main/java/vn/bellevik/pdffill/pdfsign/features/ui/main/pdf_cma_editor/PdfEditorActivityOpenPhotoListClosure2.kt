/*
 * A no-argument callback whose invocation does nothing at all.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

internal object PdfEditorActivityOpenPhotoListClosure2 : Function0<Unit> {
    override fun invoke() {}
}
