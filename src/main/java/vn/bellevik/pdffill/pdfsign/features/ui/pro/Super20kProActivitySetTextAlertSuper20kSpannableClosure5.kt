/*
 * Applies the colorNote20k colour and the 12sp text-size resource to the StyleSpans it is given.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pro

import vn.bellevik.pdffill.pdfsign.R
import vn.talrolor.common_lib.extension.spannable.StyleSpans

internal object Super20kProActivitySetTextAlertSuper20kSpannableClosure5 : Function1<StyleSpans, Unit> {
    override fun invoke(styleSpans: StyleSpans) {
        with(styleSpans) {
            color(R.color.colorNote20k)
            size(R.dimen.text_size_12sp)
        }
    }
}
