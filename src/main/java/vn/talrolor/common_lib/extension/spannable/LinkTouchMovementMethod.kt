package vn.talrolor.common_lib.extension.spannable

import android.text.method.LinkMovementMethod

// Lets the ClickableSpans of a TextView receive taps
class LinkTouchMovementMethod : LinkMovementMethod()
