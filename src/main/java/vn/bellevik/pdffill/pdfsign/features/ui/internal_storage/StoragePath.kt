/*
 * One breadcrumb entry: the label shown and the absolute directory it opens.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.internal_storage

data class StoragePath(
    val name: String,
    val path: String
)
