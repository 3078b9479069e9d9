/*
 * Conversion kinds, each paired with a fixed integer raw value from 1 to 7.
 */
package vn.bellevik.pdffill.pdfsign.data.model

enum class ConvertType(val rawValue: Int) {
  PDF_TO_WORD(1),
  WORD_TO_PDF(2),
  TXT_TO_PDF(3),
  HTML_TO_PDF(4),
  PDF_OPTIMIZER(5),
  PDF_TO_IMAGE(6),

  PDF_TO_TXT(7);
}
