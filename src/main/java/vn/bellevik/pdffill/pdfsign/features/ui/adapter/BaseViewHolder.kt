/*
 * Stores the bound row in current and forwards it to an overridable onBind; the cast to T is
 * unchecked because T is erased, so a wrong row type fails only when used.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) :
	RecyclerView.ViewHolder(itemView),
	DefaultLifecycleObserver {
	var current: T? = null
		private set

	fun bind(
		data: Any?,
		position: Int
	) {
		current = data as T
		onBind(data as T, position)
	}

	fun bind(data: Any?) {
		current = data as T
		onBind(data as T)
	}

	open fun onBind(
		data: T,
		position: Int
	) {
	}

	open fun onBind(data: T) {
	}

	open fun onRecycled() {
	}
}
