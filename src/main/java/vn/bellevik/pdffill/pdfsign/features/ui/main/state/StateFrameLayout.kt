/*
 * Switches a FrameLayout between a loading overlay and its own content by tracking a current
 * state. showLoading inflates the loading layout only once, keeps its container view and shows
 * that view again on later calls. showContent records CONTENT and hides any overlay. Both set
 * currentState before calling hideAllViews, because it hides only the overlays that don't match
 * the new state.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import vn.bellevik.pdffill.pdfsign.R

class StateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StateLayout {


    companion object {
        const val TIME_DELAY_NO_NETWORK = 500L
    }

    private var loadingView: View? = null

    /**
     * Writing this directly doesn't change which views are shown.
     */
    var currentState: StateLayout.State = StateLayout.State.CONTENT

    override fun showLoading() {
        showBaseLoading(R.layout.layout_loading)
    }

    private fun showBaseLoading(@LayoutRes layout: Int) {
        // Repeated calls while loading do nothing, so the overlay isn't inflated or shown twice.
        if (currentState == StateLayout.State.LOADING) return
        currentState = StateLayout.State.LOADING
        hideAllViews()
        inflateLoadingView(layout)
    }

    override fun showContent() {
        currentState = StateLayout.State.CONTENT
        hideAllViews()
    }

    private var errorView: View? = null

    private fun hideAllViews() {
        if (currentState != StateLayout.State.ERROR) errorView?.visibility = View.GONE
        if (currentState != StateLayout.State.LOADING) loadingView?.visibility = View.GONE
    }

    private fun inflateLoadingView(@LayoutRes layout: Int) {
        val loadingView = loadingView
        if (loadingView != null) {
            loadingView.visibility = View.VISIBLE
            return
        }
        val inflation = LayoutInflater.from(context).inflate(layout, null, false)
        // Only the view with id container is kept and tagged LOADING; the layout must contain it.
        val container: View = inflation.findViewById(R.id.container)!!
        this.loadingView = container
        container.tag = StateLayout.State.LOADING
        addStateView(container)
    }

    private fun addStateView(view: View) {
        // The overlay fills the whole layout, covering the content beneath it.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(view, layoutParams)
    }

}
