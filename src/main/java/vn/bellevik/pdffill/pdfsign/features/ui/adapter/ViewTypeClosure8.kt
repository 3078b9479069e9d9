/*
 * Creates an ImageViewHolder from a View as a stateless singleton function object.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.View
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.ImageViewHolder

internal object ViewTypeClosure8 : (View) -> ImageViewHolder {
    override fun invoke(
        parent: View
    ): ImageViewHolder {
        // Each call allocates a fresh holder for the passed view.
        return ImageViewHolder(parent)
    }
}
