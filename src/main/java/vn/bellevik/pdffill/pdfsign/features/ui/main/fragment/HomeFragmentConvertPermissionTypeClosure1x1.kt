/*
 * Function object that runs HomeFragment's pre-navigation ad step with a fixed ad unit id and
 * pushes InternalStorageActivity from its callback.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.features.ui.internal_storage.InternalStorageActivity

internal class HomeFragmentConvertPermissionTypeClosure1x1(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.callAdsBeforeOpenNewScreen("ca-app-pub-0000000000000000/0000000000") {
            homeFragment.push(InternalStorageActivity.newInstance())
        }
    }
}
