/*
 * Actions offered by the text-selection quick bar; initNote handles each one.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

enum class QuickActionHighLightType {
    HIGHLIGHT,
    STRIKE,
    UNDERLINE,
    COPY
}
