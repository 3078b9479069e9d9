/*
 * Bridges the ad-completion listener to a callback that takes a Boolean flag.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import vn.bellevik.pdffill.pdfsign.google.applovin.OnShowAdCompleteListener

class BaseFragmentCallForceAdsBeforeActionOnShowAdFailedClosure1x1(
    private val onAction: (Boolean) -> Unit
) : OnShowAdCompleteListener {

    /**
     * Whatever isFailed reports, onAction is always called with false, so both outcomes look the
     * same.
     */
    override fun onShowAdComplete(isFailed: Boolean) {
        onAction.invoke(false)
    }
}
