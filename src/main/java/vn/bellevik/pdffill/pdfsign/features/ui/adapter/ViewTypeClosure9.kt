/*
 * Creates a ToolViewHolder from a View as a stateless singleton function object.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.View
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.ToolViewHolder

internal object ViewTypeClosure9 : (View) -> ToolViewHolder {
    override fun invoke(
        parent: View
    ): ToolViewHolder {
        // Hands the view to the holder's constructor unchanged.
        return ToolViewHolder(parent)
    }
}
