/*
 * Outcomes of opening a PDF: not a valid PDF, wrong password, or correct password.
 */
package vn.bellevik.pdffill.pdfsign.data.model

enum class PDFError {
    INVALID,
    PASS_FAIL,
    PASS_CORRECT
}
