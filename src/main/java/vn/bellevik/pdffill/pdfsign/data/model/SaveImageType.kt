/*
 * Image output formats, each paired with its file extension including the dot.
 */
package vn.bellevik.pdffill.pdfsign.data.model

enum class SaveImageType(val rawValue: String) {
    PNG(".png"), JPEG(".jpg")
}
