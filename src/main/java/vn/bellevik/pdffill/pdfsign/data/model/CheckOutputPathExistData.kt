/*
 * Holds a resolved output path and whether it differs from the requested one.
 */
package vn.bellevik.pdffill.pdfsign.data.model

data class CheckOutputPathExistData(
    val finalPath: String,
    val isChangedPath: Boolean
)
