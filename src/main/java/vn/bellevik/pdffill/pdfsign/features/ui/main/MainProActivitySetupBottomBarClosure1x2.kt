/*
 * Bottom bar callback that receives the selected index and does nothing.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

internal object MainProActivitySetupBottomBarClosure1x2 : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
