/*
 * Routes the option chosen in the more-actions menu to the matching activity method. The author
 * option opens the author dialog with false, unlike the add-note callback, which passes true.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity

internal class PdfAnnotationExtShowHideActionMoreClosure1x1x1(private val activity: PdfActivity) : (ActionMoreDialog.ActionMoreOption) -> Unit {
    override fun invoke(it: ActionMoreDialog.ActionMoreOption) {
        // These are separate ifs rather than a when. Each option equals at most one constant, so
        // only one branch runs, and an unlisted option does nothing.
        if (it == ActionMoreDialog.ActionMoreOption.ANNOTATION) {
            activity.showAnnotation()
        }
        if (it == ActionMoreDialog.ActionMoreOption.SIGNATURE) {
            activity.showSignatureView()
        }
        if (it == ActionMoreDialog.ActionMoreOption.HIDE_ALL) {
            activity.hideAllAction()
        }
        if (it == ActionMoreDialog.ActionMoreOption.AUTHOR) {
            activity.showChangeAuthorDialog(false)
        }
    }
}
