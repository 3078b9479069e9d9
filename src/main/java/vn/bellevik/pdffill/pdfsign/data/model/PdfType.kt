/*
 * Three list kinds, shown as recent, bookmarked or all files.
 */
package vn.bellevik.pdffill.pdfsign.data.model

enum class PdfType {
    RECENT,
    BOOKMARK,
    ALL
}
