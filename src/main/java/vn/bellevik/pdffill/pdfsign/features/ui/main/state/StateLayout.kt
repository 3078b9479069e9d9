/*
 * Defines the view states and the calls that switch between loading and content.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.state

interface StateLayout {
    enum class State {
        CONTENT, LOADING, EMPTY, ERROR
    }


    fun showLoading()
    fun showContent()
}
