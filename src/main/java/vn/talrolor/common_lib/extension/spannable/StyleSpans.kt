/*
 * Builds styled text: a StyleSpans collects span objects through a small DSL, and withStyleSpan
 * appends text and attaches each collected span to just that text.
 */
package vn.talrolor.common_lib.extension.spannable

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat

// The spans one piece of text gets: colour, size, typeface style
class StyleSpans(private val context: Context) {
    val spans = mutableListOf<Any>()

    fun color(colorRes: Int) {
        spans.add(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))
    }

    fun size(dimenRes: Int) {
        // Dimension resources are resolved to whole pixels when added.
        spans.add(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(dimenRes)))
    }

    fun typeface(style: Int) {
        spans.add(StyleSpan(style))
    }
}

fun Context.styleSpans(block: StyleSpans.() -> Unit): StyleSpans = StyleSpans(this).apply(block)

@JvmName("styleSpansOf")
fun styleSpans(context: Context, block: StyleSpans.() -> Unit): StyleSpans = context.styleSpans(block)

fun SpannableStringBuilder.withStyleSpan(text: CharSequence, styleSpans: StyleSpans): SpannableStringBuilder {
    val start = length
    append(text)
    // EXCLUSIVE_EXCLUSIVE keeps later appended text unstyled; reusing one StyleSpans for a second
    // piece in the same builder moves its spans there, since a span object sits in one place per
    // Spannable.
    styleSpans.spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

// An underlined link in the text colour that runs onClick when tapped (needs LinkTouchMovementMethod on the view)
fun SpannableStringBuilder.withClickLinkSpan(context: Context, text: CharSequence, onClick: () -> Unit): SpannableStringBuilder {
    val start = length
    append(text)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        // Without super, the default link colour is not applied, so the link keeps the text
        // colour, with an underline and no tap highlight.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.bgColor = Color.TRANSPARENT
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
