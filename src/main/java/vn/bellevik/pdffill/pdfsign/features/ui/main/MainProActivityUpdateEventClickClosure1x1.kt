/*
 * Result callback that receives a cancelled flag and a password for one PdfFile. When not
 * cancelled, it opens OrganizePageActivity with the file's path and that password.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.OrganizePageActivity

internal class MainProActivityUpdateEventClickClosure1x1(
    private val activity: MainProActivity,
    private val pdfFile: PdfFile
) : ((Boolean, String) -> Unit) {
    override fun invoke(cancelled: Boolean, password: String) {
        // On a cancelled result nothing opens and the password is dropped.
        if (!cancelled) {
            activity.callAdsBeforeOpenNewScreen(
                "ca-app-pub-0000000000000000/0000000000"
            ) {
                // This runs inside the lambda handed to callAdsBeforeOpenNewScreen, so the screen
                // opens only when that method invokes it.
                activity.startActivity(
                    OrganizePageActivity.createIntent(
                        activity,
                        pdfFile.path,
                        password
                    )
                )
            }
        }
    }
}
