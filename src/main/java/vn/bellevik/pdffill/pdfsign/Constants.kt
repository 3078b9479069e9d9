/*
 * Builds the absolute folder paths the app works in on shared storage, and holds MIME type strings
 * and a display label. Each absolute path is the storage root, the app folder and one subfolder
 * joined with "/", computed once when the object is first used. The CMA_Temporary names have no
 * root, so the code that uses them has to join them to a base itself.
 */
package vn.bellevik.pdffill.pdfsign

import android.os.Environment

object Constants {
    /**
     * Falls back to a fixed primary-storage path when getExternalStorageDirectory returns null
     * (turned into "" by ?. and orEmpty) or an empty path.
     */
    val INTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory()?.absolutePath.orEmpty().ifEmpty { "/storage/emulated/0" }

    private const val APP_NAME_FOLDER = "CMA_PDF_Fill_Sign"
    private const val PDF_SAVE_FOLDER = "Temporary File"
    private const val PDF_TO_IMAGE_FOLDER = "Render Image"
    private const val PDF_EXTRACT_TEXT = "Text"
    private const val APP_NAME_FOLDER_EDITOR = "Editor"
    private const val APP_NAME_FOLDER_TEMP = "Downloaded"
    private const val APP_NAME_FOLDER_PASSWORD = "Password"
    private const val APP_NAME_FOLDER_COMMON = "Common"
    private const val PDF_SPLIT_PAGE = "Split"
    private const val PDF_MERGE_PAGE = "Merge"
    /**
     * Public, unlike the other folder names, and also joined into PDF_REORDERED_PATH below.
     */
    const val PDF_REORDERED_PAGE_FOLDER = "Sorted"
    const val MODE_THEME_NOT_CONFIG = -99
    /**
     * With the fallback root this gives /storage/emulated/0/CMA_PDF_Fill_Sign.
     */
    val parentPathApp = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER
    const val PDF_TEM_FOLDER_SIGNATURE_NEW = "Pdf_SignatureNew"

    const val PDF_TEMP_FOLDER_FOR_CONVERT = "CMA_Temporary_Convert"
    const val PDF_TEMP_FOLDER = "CMA_Temporary"
    /**
     * The literal repeats PDF_TEMP_FOLDER_FOR_CONVERT, so renaming that folder means editing this
     * string too.
     */
    const val PDF_TEMP_FOLDER_CONVERT = "CMA_Temporary_Convert/Temp_Convert"
    /**
     * Like the other Temp_ entries below, this nests under the PDF_TEMP_FOLDER name by repeating
     * it in the literal.
     */
    const val PDF_TEMP_FOLDER_EDITOR = "CMA_Temporary/Temp_Editor"
    const val PDF_TEMP_FOLDER_MERGE = "CMA_Temporary/Temp_Merge"
    const val PDF_TEMP_FOLDER_EDIT_PAGE = "CMA_Temporary/Temp_Edit_Page"
    val PDF_FOLDER_TEMPORARY_FILE = parentPathApp + "/" + PDF_SAVE_FOLDER
    /**
     * These paths repeat the concatenation instead of using parentPathApp, but they produce the
     * same prefix. All are fixed when the object initializes, so they keep whatever root was found
     * then.
     */
    val TEMP_PATH = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + APP_NAME_FOLDER_TEMP
    val PDF_EDITOR_PATH_EDITED = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + APP_NAME_FOLDER_EDITOR
    val PDF_TEMP_FOLDER_PASSWORD = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + APP_NAME_FOLDER_PASSWORD
    val PDF_TEMP_FOLDER_COMMON = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + APP_NAME_FOLDER_COMMON

    val PDF_REORDERED_PATH = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + PDF_REORDERED_PAGE_FOLDER

    val PDF_TO_IMAGE_PATH = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + PDF_TO_IMAGE_FOLDER

    val PDF_SPLIT_PATH = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + PDF_SPLIT_PAGE
    val PDF_MERGE_PATH = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + PDF_MERGE_PAGE

    val PDF_EXTRACT_TEXT_PATH = INTERNAL_STORAGE_PATH + "/" + APP_NAME_FOLDER + "/" + PDF_EXTRACT_TEXT

    /**
     * Archive MIME strings. Several spellings of RAR are listed, so a check that should catch RAR
     * files has to test each one.
     */
    const val MIME_TYPE_RAR = "application/rar"
    const val MIME_TYPE_ZIP = "application/zip"
    const val MIME_TYPE_7Z = "application/x-7z-compressed"
    const val MIME_TYPE_JAR = "application/java-archive"
    const val MIME_TYPE_TAR = "application/x-tar"
    const val MIME_TYPE_BZIP = "application/x-bzip"
    const val MIME_TYPE_BZIP_2 = "application/x-bzip2"
    const val MIME_TYPE_GZIP = "application/gzip"
    const val MIME_TYPE_VND_RAR = "application/vnd.rar"
    const val MIME_TYPE_RAR_COMPRESSED = "application/x-rar-compressed"
    const val MIME_TYPE_WIM = "wim"
    /**
     * A fixed English label, not a localized resource.
     */
    const val INTERNAL_STORAGE_TITLE = "Internal storage"

    const val PRIVACY_URL = "https://app-docs.example/privacy/"
    const val TERMS_URL = "https://app-docs.example/terms"
}
