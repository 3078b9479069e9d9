/*
 * Entry for one language option; content defaults to empty.
 */
package vn.bellevik.pdffill.pdfsign.data.model

data class LanguageData(val icon: Int, val text: String, val value: String, val content: String = "")
