/*
 * A list row with an id and a view type; generateId returns a random UUID string.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import java.util.UUID

interface Item {
	val id: String

	val viewType: BaseViewType

	companion object {
		fun generateId(): String {
			return UUID.randomUUID().toString()
		}
	}
}
