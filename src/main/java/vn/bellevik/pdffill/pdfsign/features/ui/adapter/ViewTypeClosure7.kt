/*
 * Wraps a given View in a new SplitPageViewHolder as a stateless singleton function object.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.View
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.SplitPageViewHolder

internal object ViewTypeClosure7 : (View) -> SplitPageViewHolder {
    override fun invoke(
        parent: View
    ): SplitPageViewHolder {
        // The View goes straight to the constructor with no checks.
        return SplitPageViewHolder(parent)
    }
}
