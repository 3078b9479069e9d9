/*
 * Tools, each with a numeric code and a name string matching its constant; ALL uses -1 and the
 * others 0 to 8.
 */
package vn.bellevik.pdffill.pdfsign.data.model

enum class ToolType(val rawValue: Int, val rawName: String) {
    ALL(-1, "ALL"),
    SPLIT(0, "SPLIT"),
    ANNOTATE(1, "ANNOTATE"),
    MERGE(2, "MERGE"),
    CREATE_PDF(3, "CREATE_PDF"),
    SIGN_FILL(4, "SIGN_FILL"),
    PASSWORD(5, "PASSWORD"),
    CONVERT(6, "CONVERT"),
    EDITOR(7, "EDITOR"),
    SCAN(8, "SCAN");
}
