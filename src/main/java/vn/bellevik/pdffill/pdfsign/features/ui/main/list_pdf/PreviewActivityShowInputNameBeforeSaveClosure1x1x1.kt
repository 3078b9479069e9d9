/*
 * One-argument callback that passes its string straight to the activity's saveReorderPage.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

class PreviewActivityShowInputNameBeforeSaveClosure1x1x1(private val activity: PreviewActivity) : Function1<String, Unit> {
    override fun invoke(model: String) {
        activity.saveReorderPage(model)
    }
}
