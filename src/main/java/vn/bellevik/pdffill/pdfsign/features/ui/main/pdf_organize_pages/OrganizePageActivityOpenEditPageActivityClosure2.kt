/*
 * Acts as a callback that does nothing when it is invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

internal object OrganizePageActivityOpenEditPageActivityClosure2 : Function0<Unit> {
    override fun invoke() {
        // no_op
    }
}
