/*
 * Takes an int from the selection flow and refreshes the activity's select button with it. It then
 * reloads the list only when the event names another screen.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import vn.bellevik.pdffill.pdfsign.data.rx.UpdateFileSelectedEvent

internal class ListPdfActivityOnStartClosure1x1(
    private val activity: ListPdfActivity,
    private val event: UpdateFileSelectedEvent
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.updateButtonSelect(it)
        // An event tagged with this activity's own screen leaves the list as it is.
        if (event.screen != activity.getScreen()) {
            activity.load()
        }
    }

}
