/*
 * Builds a ConfirmDeleteDialog whose message names the page number. The activity's removePage runs
 * with that same number only after the user confirms the delete.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages

import androidx.fragment.app.DialogFragment
import vn.talrolor.common_lib.dialog.ConfirmDeleteDialog

internal class OrganizePageActivityShowConfirmRemoveDialogClosure(
    private val pageNumber: Int,
    private val activity: OrganizePageActivity
) : Function0<DialogFragment> {
    override fun invoke(): DialogFragment {
        return ConfirmDeleteDialog.getInstance("Do you want remove page $pageNumber?").apply {
            setOnDeleteOkClick {
                this@OrganizePageActivityShowConfirmRemoveDialogClosure.activity.removePage(pageNumber)
            }
        }
    }
}
