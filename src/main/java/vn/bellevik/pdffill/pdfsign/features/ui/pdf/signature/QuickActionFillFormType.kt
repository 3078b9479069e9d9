/*
 * Quick actions for a fill-form item: decrease, increase, or remove.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature

enum class QuickActionFillFormType {
    FILL_FORM_DECREASE, FILL_FORM_INCREASE, REMOVE
}
