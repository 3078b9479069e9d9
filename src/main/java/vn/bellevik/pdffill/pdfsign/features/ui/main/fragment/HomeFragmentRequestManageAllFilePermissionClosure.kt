/*
 * RxJava Consumer for a permission result: true runs the stored callback, and false shows
 * HomeFragment's permission info dialog instead.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import io.reactivex.rxjava3.functions.Consumer

internal class HomeFragmentRequestManageAllFilePermissionClosure(private val callback: () -> Unit, private val homeFragment: HomeFragment) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        if (!it) {
            homeFragment.showDialogInfoPermission()
        } else {
            callback.invoke()
        }
    }
}
