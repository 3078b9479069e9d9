/*
 * Callback that takes a created PDF's path string and hands it to
 * HomeFragment.openPdfWhenCreateSuccess.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

internal class HomeFragmentShowDialogCreatePDFClosure1x1x1(private val homeFragment: HomeFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        homeFragment.openPdfWhenCreateSuccess(path)
    }
}
