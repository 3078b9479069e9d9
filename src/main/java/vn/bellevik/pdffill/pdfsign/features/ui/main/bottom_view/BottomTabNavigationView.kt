/*
 * Bottom bar with three tab views that tracks the selected tab and lets a listener approve each
 * change. A click on a tab view maps its id to a tab index and calls selectTab with reselect
 * handling on. selectTab lets onTabSelected veto the change, records the previous index and marks
 * only the chosen tab view as selected. Click subscriptions are cleared when the view is detached
 * from the window.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.bellevik.pdffill.pdfsign.R
import vn.talrolor.common_lib.extension.click

class BottomTabNavigationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAB_DEFAULT = 0

        const val TAB_HOME = 0
        const val TAB_TOOL = 1
        const val TAB_ME = 2
    }

    private val compositeDisposable = CompositeDisposable()
    private val tabViewIds = arrayOf(
        R.id.bottomTabHome,
        R.id.bottomTabTool,
        R.id.bottomTabMe
    )

    private lateinit var tabViews: Array<BottomTabView>

    @TabIndex
    @JvmField
    var prevTabIndex: Int = 0
    @TabIndex
    @JvmField
    var selectedTabIndex: Int = 0

    var onTabSelected: ((Int) -> Boolean)? = null
    var onTabReselected: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.view_bottom_navigation, this)

        // Array order follows tabViewIds, so indices 0, 1 and 2 line up with TAB_HOME, TAB_TOOL
        // and TAB_ME. The !! throws if an id is missing from the inflated layout.
        tabViews = Array(tabViewIds.size) {
            findViewById<BottomTabView>(tabViewIds[it])!!
        }
        tabViews.forEach { view ->
            compositeDisposable.add(
                view.click {
                    selectTab(when (view.id) {
                        R.id.bottomTabHome -> TAB_HOME
                        R.id.bottomTabTool -> TAB_TOOL
                        R.id.bottomTabMe -> TAB_ME
                        else -> TAB_DEFAULT
                    }, true)
                }
            )
        }

        // onTabSelected is still null at this point, so this initial selection always goes through
        // and marks the home tab.
        selectTab(0)
    }

    override fun onDetachedFromWindow() {
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    fun size() = tabViews.size

    fun selectTab(tabIndex: Int, handleReselectTab: Boolean = false) {
        val tabView = tabViews.getOrNull(tabIndex)
        // An index outside the array gives a null tabView, which skips this branch. The change
        // then proceeds and no tab view ends up selected.
        if (tabView?.isSelected == true) {
            if(handleReselectTab)
                onTabReselected?.invoke(tabIndex)
            return
        }

        // A null listener counts as approval; only an explicit false from the listener cancels the
        // change.
        if (onTabSelected?.invoke(tabIndex) == false) {
            return
        }

        prevTabIndex = selectedTabIndex
        selectedTabIndex = tabIndex

        tabViews.forEachIndexed { index, bottomTabView ->
            bottomTabView?.isSelected = index == tabIndex
        }
    }
}
