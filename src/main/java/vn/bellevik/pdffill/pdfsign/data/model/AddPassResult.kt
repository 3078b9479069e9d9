/*
 * Result of adding a password: the output file path and a PDFError status.
 */
package vn.bellevik.pdffill.pdfsign.data.model

data class AddPassResult(
    val finalPath: String,
    val pDFError: PDFError
)
