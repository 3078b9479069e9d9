/*
 * Toolbar buttons for free text, dispatched in initActionFreeText.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

enum class QuickActionFreeTextType {
    UP_SIZE,
    DOWN_SIZE,
    COLOR,
    NEW_TEXT,
    REMOVE,
}
