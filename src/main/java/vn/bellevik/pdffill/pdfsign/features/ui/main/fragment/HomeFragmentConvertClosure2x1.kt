/*
 * Function object that, when invoked, has the held HomeFragment push a newly created
 * HistoryActivity screen.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.features.ui.history.HistoryActivity

internal class HomeFragmentConvertClosure2x1(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.push(HistoryActivity.newInstance())
    }
}
