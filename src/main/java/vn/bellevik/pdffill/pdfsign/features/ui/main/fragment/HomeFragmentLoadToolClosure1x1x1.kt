/*
 * Function object bound to one HomeToolData; invoking it forwards that tool to
 * HomeFragment.handleOnToolClick.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.data.model.HomeToolData

internal class HomeFragmentLoadToolClosure1x1x1(private val homeFragment: HomeFragment, private val homeToolData: HomeToolData) : () -> Unit {
    override fun invoke() {
        homeFragment.handleOnToolClick(homeToolData)
    }
}
