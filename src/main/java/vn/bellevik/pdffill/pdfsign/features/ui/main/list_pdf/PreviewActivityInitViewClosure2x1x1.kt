/*
 * Callback that tells the activity's fileAdapter to run notifyBeforeAction when invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

class PreviewActivityInitViewClosure2x1x1(private val activity: PreviewActivity) : Function0<Unit> {
    override fun invoke() {
        activity.fileAdapter.notifyBeforeAction()
    }
}
