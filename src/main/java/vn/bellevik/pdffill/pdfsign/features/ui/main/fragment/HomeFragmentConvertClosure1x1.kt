/*
 * Function object that, when invoked, makes the held HomeFragment push a new
 * InternalStorageActivity screen.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.features.ui.internal_storage.InternalStorageActivity

internal class HomeFragmentConvertClosure1x1(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.push(InternalStorageActivity.newInstance())
    }
}
