package com.pelveno.pdf_ui_ux.editor

import android.content.Context
import android.util.AttributeSet
import com.pelveno.pdf_model.MuPDFAnnotation

/** The document view of a PDF, with the calls in the form the app's screens make them. */
class DocumentViewPdf @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : DocumentView(context, attrs, defStyle) {

    /** Told when a placement tool has made an annotation. */
    interface OnAnnotationCreated {
        fun onAnnotationCreated(annotation: MuPDFAnnotation?)
    }

    /** The next tap places the image; isFillFormSign: a form mark (check, cross ...) rather than a signature. */
    override fun setFillFormModeOn(data: ByteArray?, isFillFormSign: Boolean) {
        super.setFillFormModeOn(data, isFillFormSign)
    }

    /** Rewrites the selected free text from before to value, with the size and colour (nulls keep). */
    override fun updateFreeText2(before: String?, value: String?, fontSize: Int?, color: Int?, isUpSize: Boolean?) {
        super.updateFreeText2(value, null, fontSize, color, true)
    }

    fun setSelectionInkThickness(thickness: Int) {
        setSelectionInkThickness(thickness.toFloat())
    }
}
