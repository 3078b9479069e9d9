/*
 * Connects the text-selection quick action bar to the document view, and places or toggles that
 * bar from a selection point. initNote installs one handler for the bar's four actions.
 * onSetupQuickNoteAction then moves the bar and shows or hides it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import android.graphics.Point
import android.view.View
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.talrolor.common_lib.extension.copyToClipboardManager
import vn.talrolor.common_lib.utils.ToastUtil

fun PdfActivity.initNote() {
    binding.quickActionDrawHighlight.onQuickAction = {
        if (it == QuickActionHighLightType.COPY) {
            // With no view or no selection an empty string is copied, and the toast still appears.
            copyToClipboardManager(docView?.selectedText ?: "")
            ToastUtil.showToast(this, "Text copied to clipboard")
        }
        if (it == QuickActionHighLightType.HIGHLIGHT) {
            docView?.highlightSelection()
        }
        if (it == QuickActionHighLightType.STRIKE) {
            docView?.toggleTextStrikeThroughMode()
        }
        if (it == QuickActionHighLightType.UNDERLINE) {
            docView?.toggleTextUnderlineMode()
        }
    }
}

fun PdfActivity.onSetupQuickNoteAction(isShow: Boolean, point: Point?) {
    // A null point leaves the bar untouched, even when hiding was requested.
    if (point == null) return
    // The move happens before the visibility check, so an already visible bar still follows a new
    // point.
    binding.quickActionDrawHighlight.moveTo(point.x, point.y)
    // Showing is skipped while the quick action view is already visible
    if(isShow && binding.quickActionDrawHighlight.visibility == View.VISIBLE){
        return
    }
    binding.quickActionDrawHighlight.visibility = if (isShow) View.VISIBLE else View.GONE
}
