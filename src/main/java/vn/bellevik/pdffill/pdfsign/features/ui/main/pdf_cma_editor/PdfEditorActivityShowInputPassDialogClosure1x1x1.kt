/*
 * Password callback: stores the entered password on the editor activity, then calls its
 * processConvert.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

internal class PdfEditorActivityShowInputPassDialogClosure1x1x1(
    private val activity: PdfEditorActivity
) : Function1<String, Unit> {
    override fun invoke(password: String) {
        activity.password = password
        activity.processConvert()
    }
}
