/*
 * Describes one row kind: its type number, layout and holder factory.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.View
import androidx.annotation.LayoutRes

interface BaseViewType {
	val type: Int
	@get:LayoutRes val layoutRes: Int

	val viewHolderFactory: (View) -> BaseViewHolder<*>
}
