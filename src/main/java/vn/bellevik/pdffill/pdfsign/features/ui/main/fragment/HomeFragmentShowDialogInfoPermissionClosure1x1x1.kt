/*
 * No-argument callback that makes the held HomeFragment call openSystem.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

internal class HomeFragmentShowDialogInfoPermissionClosure1x1x1(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.openSystem()
    }
}
