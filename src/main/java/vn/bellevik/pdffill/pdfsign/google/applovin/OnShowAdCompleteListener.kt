/*
 * Receives the end of an interstitial attempt and whether it failed.
 */
package vn.bellevik.pdffill.pdfsign.google.applovin

interface OnShowAdCompleteListener {
    fun onShowAdComplete(isFailed: Boolean)
}
