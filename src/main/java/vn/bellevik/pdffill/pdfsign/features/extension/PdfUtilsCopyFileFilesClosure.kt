/*
 * Wraps a string in single quotes, so a.pdf becomes 'a.pdf'.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

internal object PdfUtilsCopyFileFilesClosure : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return "'$it'"
    }
}
