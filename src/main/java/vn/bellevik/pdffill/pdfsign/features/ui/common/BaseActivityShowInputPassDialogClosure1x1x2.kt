/*
 * No-argument callback with an empty body, so calling it has no effect.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

internal object BaseActivityShowInputPassDialogClosure1x1x2 : () -> Unit {
    override fun invoke() {
    }
}
