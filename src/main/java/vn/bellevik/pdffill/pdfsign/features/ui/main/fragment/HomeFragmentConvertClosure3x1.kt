/*
 * Function object that schedules a push of a new InternalStorageActivity onto the held
 * HomeFragment instead of pushing it at once.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.features.ui.internal_storage.InternalStorageActivity
import vn.talrolor.common_lib.extension.postDelay

internal class HomeFragmentConvertClosure3x1(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // The push runs only after the 100 delay given to postDelay has passed, not during this
        // call.
        homeFragment.postDelay(100) {
            homeFragment.push(InternalStorageActivity.newInstance())
        }
    }
}
