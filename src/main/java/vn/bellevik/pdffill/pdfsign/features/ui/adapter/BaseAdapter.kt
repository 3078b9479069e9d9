/*
 * Generic RecyclerView adapter whose rows live in items: each row reports a view type number, and
 * toViewType maps that number back to a layout and holder factory. Binding passes the row and its
 * position to the holder, and recycling lets the holder release state first. The add methods
 * append rows, redraw everything and rebuild listPosSwap.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.OrganizePageActivity

fun ViewGroup.inflate(@LayoutRes l: Int): View =
	LayoutInflater.from(context).inflate(l, this, false)

abstract class BaseAdapter<T : Item> : RecyclerView.Adapter<BaseViewHolder<*>>() {

	val items: MutableList<T> = mutableListOf()
	// Tracks original order: entry i is the index that row i had at the last reset, so after the
	// first two of three rows swap it reads [1, 0, 2].
	val listPosSwap: MutableList<Int> = mutableListOf()
	val listDataEdit: MutableList<OrganizePageActivity.DataEdit> = mutableListOf()

	abstract fun toViewType(type: Int): BaseViewType

	override fun getItemCount(): Int = items.size

	override fun getItemViewType(position: Int): Int = items[position].viewType.type

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
		val type = toViewType(viewType)
		return type.viewHolderFactory(parent.inflate(type.layoutRes))
	}

	override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
		holder.bind(items[position], position)
	}

	override fun onViewRecycled(holder: BaseViewHolder<*>) {
		holder.onRecycled()
		super.onViewRecycled(holder)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun addItems(list: List<T>) {
		items.addAll(list)
		listPosSwap.clear()
		listPosSwap.addAll(items.indices)
		notifyDataSetChanged()
	}

	@SuppressLint("NotifyDataSetChanged")
	fun addItemsForAddPage(list: List<T>, action: PdfInfoAction) {
		items.addAll(list)
		// For ALL, listPosSwap is left as it was, so the appended rows get no entries in it.
		if (action != PdfInfoAction.ALL) {
			listPosSwap.clear()
			listPosSwap.addAll(items.indices)
		}
		notifyDataSetChanged()
	}

	fun getListDataEdited(): List<OrganizePageActivity.DataEdit> = listDataEdit.toList()

	@SuppressLint("NotifyDataSetChanged")
	fun clearItems() {
		items.clear()
		notifyDataSetChanged()
	}
}
