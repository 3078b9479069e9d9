/*
 * Sets the night text colour and 14sp text size on a span using resource ids.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import vn.bellevik.pdffill.pdfsign.R
import vn.talrolor.common_lib.extension.spannable.StyleSpans

/**
 * One stateless instance serves any (StyleSpans) -> Unit parameter.
 */
internal object StoragePermissionDialogTextPermission4InDialogSpannableClosure : (StyleSpans) -> Unit {
    override fun invoke(spannable: StyleSpans) {
        spannable.color(R.color.color_text_app_night)
        spannable.size(R.dimen.text_size_14sp)
    }
}
