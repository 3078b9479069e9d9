/*
 * Names the three quick actions the annotation toolbar reports to its listener.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

enum class AnnotationAction {
    COLOR,
    REMOVE,
    THICKNESS
}
