/*
 * Ad show callbacks; onShowAdFailed does nothing unless overridden.
 */
package vn.bellevik.pdffill.pdfsign.google

interface ShowAdListener {
    fun onShowAdComplete()

    fun onShowAdFailed() {}
}
