/*
 * Wraps a no-argument action as an ad-complete listener, just like the Closure2 listener above.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import vn.bellevik.pdffill.pdfsign.google.applovin.OnShowAdCompleteListener

class BaseActivityCallAdsBeforeOpenNewScreenOnShowAdFailedClosure1x1(private val action: () -> Unit) :
    OnShowAdCompleteListener {
    override fun onShowAdComplete(isFailed: Boolean) {
        // The action runs on both success and failure, because isFailed is never read.
        action()
    }
}
