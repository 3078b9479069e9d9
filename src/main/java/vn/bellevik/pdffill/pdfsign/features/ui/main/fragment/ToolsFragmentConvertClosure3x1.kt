/*
 * Delays through the fragment's postDelay extension by 100, then runs a block that does nothing.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.talrolor.common_lib.extension.postDelay

internal class ToolsFragmentConvertClosure3x1(private val fragment: ToolsFragment) :
    () -> Unit {
  override fun invoke() {
    fragment.postDelay(100L) {
      //Nothing
    }
  }
}
