/*
 * Gives a span the night text colour, 15sp size and bold weight as one reusable style block.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.dialog

import android.graphics.Typeface
import vn.bellevik.pdffill.pdfsign.R
import vn.talrolor.common_lib.extension.spannable.StyleSpans

internal object StoragePermissionDialogTextPermission3InDialogSpannableClosure3 : (StyleSpans) -> Unit {
    override fun invoke(spannable: StyleSpans) {
        spannable.color(R.color.color_text_app_night)
        spannable.size(R.dimen.text_size_15sp)
        // Typeface.BOLD is passed as a style int, not a Typeface.
        spannable.typeface(Typeface.BOLD)
    }
}
