/*
 * Lists MIME types per file kind and maps paths to MIME types by extension; the group lists join
 * the single-kind lists, so a type added to one also joins each group built from it.
 */
package vn.talrolor.common_lib.extension

import android.webkit.MimeTypeMap
import java.io.File

fun listMimeTypePdf(): Array<String> = arrayOf("application/pdf")

fun listMimeTypeWord(): Array<String> = arrayOf(
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
)

fun listMimeTypeExcel(): Array<String> = arrayOf(
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
)

fun listMimeTypePPT(): Array<String> = arrayOf(
    "application/vnd.ms-powerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation"
)

fun listMimeTypeTxt(): Array<String> = arrayOf("text/plain")

fun listMimeTypeHtml(): Array<String> = arrayOf("text/html")

/**
 * Text files count as documents here, but HTML does not.
 */
fun listMimeTypeDocument(): Array<String> =
    listMimeTypePdf() + listMimeTypeWord() + listMimeTypeExcel() + listMimeTypePPT() + listMimeTypeTxt()

fun listMimeTypeSearch(): Array<String> = listMimeTypePdf()

fun listMimeTyImage2(): Array<String> = arrayOf("image/jpeg", "image/png", "image/webp")

fun listMimeTypeZip(): Array<String> = arrayOf("application/zip", "application/x-zip-compressed")

fun listMimeTypeRar(): Array<String> = arrayOf("application/rar", "application/vnd.rar", "application/x-rar-compressed")

fun listMimeTypeTar(): Array<String> = arrayOf("application/x-tar")

fun listMimeType7z(): Array<String> = arrayOf("application/x-7z-compressed")

fun listMimeTypeArchives(): Array<String> = listMimeTypeZip() + listMimeTypeRar() + listMimeTypeTar() + listMimeType7z() +
    arrayOf("application/gzip", "application/x-bzip", "application/x-bzip2", "application/java-archive")

/**
 * True when either the MIME type or the extension matches: "a.tar.gz" passes on "gz", and "wim" is
 * recognised only by extension.
 */
fun isMimeTypeArchive(mimeType: String, path: String): Boolean =
    listMimeTypeArchives().contains(mimeType) || path.substringAfterLast('.', "").lowercase() in
        listOf("zip", "rar", "tar", "7z", "gz", "bz2", "jar", "wim")

fun String.getMimeType(): String {
    // A name with no dot gives an empty extension; "Report.PDF" gives "pdf".
    val extension = substringAfterLast('.', "").lowercase()
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: when (extension) {
        "pdf" -> "application/pdf"
        "txt" -> "text/plain"
        "html", "htm" -> "text/html"
        else -> "*/*"
    }
}

fun File.getMimeType(): String = path.getMimeType()
