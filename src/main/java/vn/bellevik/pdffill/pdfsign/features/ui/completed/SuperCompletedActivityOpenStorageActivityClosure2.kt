/*
 * No-argument callback whose invocation has no effect on any state.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

internal object SuperCompletedActivityOpenStorageActivityClosure2 : () -> Unit {
    override fun invoke() {
    }
}
