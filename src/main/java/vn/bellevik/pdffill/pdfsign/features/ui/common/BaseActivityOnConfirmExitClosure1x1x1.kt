/*
 * Calling it finishes the held BaseActivity, which closes that screen.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

internal class BaseActivityOnConfirmExitClosure1x1x1(private val baseActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        baseActivity.finish()
    }
}
