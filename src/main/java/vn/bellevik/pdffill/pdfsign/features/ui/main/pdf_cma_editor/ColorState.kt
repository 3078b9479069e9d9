/*
 * One swatch: its color string, plus mutable selected and picker flags.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

data class ColorState(
    val color: String,
    var isSelected: Boolean = false,
    var isPicker: Boolean = false
)
