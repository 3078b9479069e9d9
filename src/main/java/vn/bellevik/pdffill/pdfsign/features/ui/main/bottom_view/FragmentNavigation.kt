/*
 * Contract a host implements so fragments can push, pop, replace and switch tabs.
 * BaseCachedViewFragment picks it up in onAttach and forwards each navigation call to it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view

import androidx.fragment.app.Fragment

interface FragmentNavigation {
    fun onActivityCreated(fragment: Fragment)

    fun isRootFragment(): Boolean

    fun pushFragment(fragment: Fragment)

    fun popFragment()

    fun replaceFragment(fragment: Fragment)

    fun popAllToRootFragment()

    fun getCurrentNavFragment(): BaseCachedViewFragment?

    fun popToRootFragment(tabIndex: Int?=null)

    fun switchToTab(@TabIndex tabIndex: Int)

    fun pushFragment(@TabIndex tabIndex: Int, fragment: Fragment)
}
