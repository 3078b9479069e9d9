/*
 * Maps a View to an AddPageViewHolder through a stateless singleton function object.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.View
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.AddPageViewHolder

internal object ViewTypeClosure6 : (View) -> AddPageViewHolder {
    override fun invoke(
        parent: View
    ): AddPageViewHolder {
        // Nothing is cached, so each call returns a distinct holder.
        return AddPageViewHolder(parent)
    }
}
