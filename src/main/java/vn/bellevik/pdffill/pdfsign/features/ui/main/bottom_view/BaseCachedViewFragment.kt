/*
 * Base fragment that builds its view once and returns that same view each time the framework
 * recreates it. It also forwards navigation requests to the host when the host implements
 * FragmentNavigation. onCreateView returns the cached view or builds it through onInitializeView.
 * onViewCreated then calls onViewInitialized with a flag that is false only on the first pass.
 * Each navigation method does nothing if the attached context is not a FragmentNavigation.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseFragment
import vn.talrolor.common_lib.extension.postDelay

abstract class BaseCachedViewFragment : BaseFragment() {
    private var cachedView: View? = null
    @JvmField
    var isViewCreated: Boolean = false
    private var openAdsFragment: Boolean = false
    private var fragmentNavigation: FragmentNavigation? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            fragmentNavigation = context
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        fragmentNavigation?.onActivityCreated(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenBus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onInitializeView runs only while cachedView is null, so later view recreations reuse the
        // same View object and keep its state.
        return cachedView ?: onInitializeView(inflater, container, savedInstanceState).also {
            cachedView = it
        }
    }

    abstract fun onInitializeView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag passed is its value before this call: false the first time, true on every later
        // view creation. Subclasses can use it to skip one-time setup.
        onViewInitialized(view, savedInstanceState, isViewCreated)
        isViewCreated = true
    }

    /**
     * Falls back to the cached view when the framework reports no current view, for example after
     * the view has been destroyed.
     */
    override fun getView(): View? = super.getView() ?: cachedView

    abstract fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean)

    open fun onBackPressed(): Boolean = false
    open fun listenerFileChanged() {}
    private fun listenBus() {

    }

    fun push(fragment: Fragment) {
        // openAdsFragment blocks a second push until the posted delay resets it, so rapid repeated
        // taps push at most one fragment. An IllegalStateException from the host is swallowed.
        if (!openAdsFragment) {
            openAdsFragment = true
            try {
                fragmentNavigation?.pushFragment(fragment)
            } catch (ex: IllegalStateException) {
            }
        }
        postDelay {
            openAdsFragment = false
        }
    }

    fun push(@TabIndex tabIndex: Int, fragment: Fragment) {
        fragmentNavigation?.pushFragment(tabIndex, fragment)
    }

    fun pop() {

        fragmentNavigation?.popFragment()
    }

    fun popToRoot(tabIndex: Int? = null) {
        fragmentNavigation?.popToRootFragment(tabIndex)
    }

    fun popAllToRoot() {
        fragmentNavigation?.popAllToRootFragment()
    }

    fun replace(fragment: Fragment) {
        fragmentNavigation?.replaceFragment(fragment)
    }

    fun finish() {
        pop()
    }

    fun getCurrentNavFragment(): BaseCachedViewFragment? {
        return fragmentNavigation?.getCurrentNavFragment()
    }

    fun switchToTab(@TabIndex tabIndex: Int) {
        fragmentNavigation?.switchToTab(tabIndex)
    }
}
