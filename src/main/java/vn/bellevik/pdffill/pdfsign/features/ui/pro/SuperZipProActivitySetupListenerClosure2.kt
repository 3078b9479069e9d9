/*
 * Zero-argument callback whose invocation has no effect.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pro

internal object SuperZipProActivitySetupListenerClosure2 : Function0<Unit> {
    override fun invoke() {
        // No-op callback
    }
}
