/*
 * Factory that creates a jump-to-page dialog for totalPage pages and forwards the page the user
 * picks.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import androidx.fragment.app.DialogFragment
import vn.talrolor.common_lib.dialog.JumpToPageDialog

internal class BaseActivityOnShowJumpToPageClosure(
    private val totalPage: Int,
    private val onJumpToPage: ((Int) -> Unit)?
) : () -> DialogFragment {
    override fun invoke(): DialogFragment = JumpToPageDialog.getInstance(totalPage).apply {
        // The safe call means a null onJumpToPage turns page selection into a no-op.
        setOnJumpPage { page -> onJumpToPage?.invoke(page) }
    }
}
