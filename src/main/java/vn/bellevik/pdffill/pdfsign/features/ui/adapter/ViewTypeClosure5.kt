/*
 * Builds a PreviewAllPageViewHolder from a given View as a stateless singleton function object.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.View
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PreviewAllPageViewHolder

internal object ViewTypeClosure5 : (View) -> PreviewAllPageViewHolder {
    override fun invoke(
        parent: View
    ): PreviewAllPageViewHolder {
        // Passes the argument through unchanged; every call creates a new holder.
        return PreviewAllPageViewHolder(parent)
    }
}
