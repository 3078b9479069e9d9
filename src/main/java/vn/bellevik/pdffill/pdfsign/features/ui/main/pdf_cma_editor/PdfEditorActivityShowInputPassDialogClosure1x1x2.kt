/*
 * No-argument callback that finishes the editor activity it was built with.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

internal class PdfEditorActivityShowInputPassDialogClosure1x1x2(
    private val activity: PdfEditorActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
