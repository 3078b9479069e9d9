package vn.bellevik.pdffill.pdfsign.features.extension

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The text editor of TXT / HTML to PDF: holds the file's text (plain or HTML markup) for editing before the conversion. */
class HtmlTextEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr)
