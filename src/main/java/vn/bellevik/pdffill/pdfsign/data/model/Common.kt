/*
 * Extension helpers that turn raw values into model types and turn PDFError values into yes/no
 * checks.
 */
package vn.bellevik.pdffill.pdfsign.data.model

import java.io.File

/**
 * Maps 0 to RECENT and 1 to BOOKMARK; every other value, including negatives, becomes ALL.
 */
fun Int.toPdfType(): PdfType {
    return when (this) {
        0 -> PdfType.RECENT
        1 -> PdfType.BOOKMARK
        else -> PdfType.ALL
    }
}

/**
 * Returns true for every action except CONVERT_PDF_TO_IMAGE.
 */
fun PdfInfoAction.movePageIfNeed(): Boolean {
    return this != PdfInfoAction.CONVERT_PDF_TO_IMAGE
}

/**
 * Reads the file's path, name, last-modified time and length from disk when called.
 */
fun File.toPdfFile(): PdfFile {
    return PdfFile(
        this.path,
        this.name,
        this.lastModified(),
        this.length()
    )
}

fun PDFError.isPassFail(): Boolean {
    return this == PDFError.PASS_FAIL
}

fun PDFError.isPassCorrect(): Boolean {
    return this == PDFError.PASS_CORRECT
}

/**
 * True only for PASS_CORRECT, so both INVALID and PASS_FAIL count as not successful.
 */
fun PDFError.isSuccess(): Boolean {
    return this == PDFError.PASS_CORRECT
}

fun PDFError.isPdfInvalid(): Boolean {
    return this == PDFError.INVALID
}
