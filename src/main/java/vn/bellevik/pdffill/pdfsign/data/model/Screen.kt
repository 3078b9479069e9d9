/*
 * Four screen identifiers, from the PDF list to all files.
 */
package vn.bellevik.pdffill.pdfsign.data.model

enum class Screen {
    LIST_PDF, MERGE, INTERNAL_STORAGE, ALL
}
