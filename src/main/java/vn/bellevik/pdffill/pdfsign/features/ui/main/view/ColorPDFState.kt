/*
 * One swatch: a color int and a selection flag changed in place.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.view

data class ColorPDFState(val color: Int, var isSelected: Boolean = false)
