/*
 * Carries one page of items with its size, page number and page total.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.paging

class Page<T>(val content: List<T>, val size: Int, val number: Int, val totalPages: Int)
