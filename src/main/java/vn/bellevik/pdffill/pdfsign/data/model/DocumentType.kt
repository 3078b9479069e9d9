/*
 * Categories of documents, including ALL and OTHER as catch-all values.
 */
package vn.bellevik.pdffill.pdfsign.data.model

enum class DocumentType {
    ALL, PDF, WORD, EXCEL, PPT, OTHER, HTML
}
