/*
 * Holds nullable text style values and derives italic, bold, underline and line-through flags from
 * them.
 */
package com.landeto.pdf_editor.model

public data class StyleTextJs(
    var fontSize: Int?,
    val color: String?,
    val direction: String?,
    val fillOpacity: Float?,
    val textDecoration: String?,
    val fontStyle: String?,
    val fontWeight: Int?,
) {
    public val isItalic: Boolean get() = fontStyle == "italic"
    /**
     * A null weight counts as 0; 600 and above is bold, so 500 is not.
     */
    public val isBold: Boolean get() = (fontWeight ?: 0) >= 600
    public val isUnderline: Boolean get() = textDecoration?.contains("underline") == true
    public val isLineThrough: Boolean get() = textDecoration?.contains("line-through") == true
}
