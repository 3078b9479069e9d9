/*
 * When invoked, it only calls notifyBeforeAction on the activity's file adapter.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

internal class OrganizePageActivityRemovePageClosure2x1(
    private val activity: OrganizePageActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.fileAdapter.notifyBeforeAction()
    }
}
