/*
 * Two PDF page orientation values: portrait and landscape.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

enum class PDFOrientation {
    PDF_PORTRAIT,
    PDF_LANDSCAPE
}
