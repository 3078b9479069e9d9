/*
 * Builds MediaStore queries over external storage and returns the raw Cursor, which is null if the
 * query fails; the caller must close it. Each function picks a MIME type list, turns it into a
 * MIME_TYPE IN(...) clause with one "?" per type, and passes that same array as the selection
 * arguments, so placeholders and arguments always line up. Most queries use the Files collection,
 * leave out paths containing Android/data/, and sort by DATE_MODIFIED, newest first. Some add a
 * filter: a 30-day modification cutoff for recent files, or a display-name pattern for search.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.ext

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import vn.bellevik.pdffill.pdfsign.data.model.DocumentType
import vn.talrolor.common_lib.extension.listMimeTypeDocument
import vn.talrolor.common_lib.extension.listMimeTypeExcel
import vn.talrolor.common_lib.extension.listMimeTypeHtml
import vn.talrolor.common_lib.extension.listMimeTypePPT
import vn.talrolor.common_lib.extension.listMimeTypePdf
import vn.talrolor.common_lib.extension.listMimeTypeSearch
import vn.talrolor.common_lib.extension.listMimeTypeTxt
import vn.talrolor.common_lib.extension.listMimeTypeWord
import vn.talrolor.common_lib.extension.listMimeTyImage2
import java.util.Calendar

/**
 * Lists documents whose MIME type is in the list chosen for documentType, with id, name, size,
 * date added and file path.
 */
fun Context.documentFileCursor(documentType: DocumentType): Cursor? {
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.DATA,
    )

    // The when is an expression with no else branch, so it must cover every DocumentType constant
    // or the code will not compile.
    val listMimiType: Array<String> = when (documentType) {
        DocumentType.ALL -> listMimeTypeDocument()
        DocumentType.PDF -> listMimeTypePdf()
        DocumentType.WORD -> listMimeTypeWord()
        DocumentType.EXCEL -> listMimeTypeExcel()
        DocumentType.PPT -> listMimeTypePPT()
        DocumentType.OTHER -> listMimeTypeTxt()
        DocumentType.HTML -> listMimeTypeHtml()
    }

    // For a list of three types this yields "MIME_TYPE IN(?,?,?)" with the column's real name, and
    // the three strings are bound later as selection arguments.
    val mimeWhere = buildString {
        append(MediaStore.Files.FileColumns.MIME_TYPE)
        append(listMimiType.joinToString(",", " IN(", ")") { "?" })
    }

    // The pattern has % on both sides, so a path containing Android/data/ anywhere is dropped.
    // This part has no placeholders, so the argument array still holds only the MIME types.
    val androidData = MediaStore.Files.FileColumns.DATA + " NOT LIKE '%" + "Android/data/" + "%'"
    val where = "$androidData AND $mimeWhere"

    val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
    return contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        projection,
        where,
        listMimiType,
        sortOrder
    )
}

/**
 * Same query as the DocumentType version, fixed to the PDF MIME list.
 */
fun Context.documentFileCursor(): Cursor? {
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.DATA,
    )


    val listMimiType: Array<String> = listMimeTypePdf()

    val mimeWhere = buildString {
        append(MediaStore.Files.FileColumns.MIME_TYPE)
        append(listMimiType.joinToString(",", " IN(", ")") { "?" })
    }

    val androidData = MediaStore.Files.FileColumns.DATA + " NOT LIKE '%" + "Android/data/" + "%'"
    val where = "$androidData AND $mimeWhere"

    val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
    return contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        projection,
        where,
        listMimiType,
        sortOrder
    )
}


/**
 * Queries the Images collection, not Files, sorts by DATE_ADDED, and has no Android/data/ filter,
 * so only the MIME clause narrows the results.
 */
fun Context.imageFileCursor(): Cursor? {
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.DATA,
    )


    val listMimiType: Array<String> = listMimeTyImage2()

    val mimeWhere = buildString {
        append(MediaStore.Files.FileColumns.MIME_TYPE)
        append(listMimiType.joinToString(",", " IN(", ")") { "?" })
    }

    val sortOrder = "${MediaStore.Images.Media.DATE_ADDED}  DESC"
    return contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        mimeWhere,
        listMimiType,
        sortOrder
    )
}

/**
 * Lists PDFs modified in the last 30 days, newest first, and includes MIME_TYPE in the projection.
 */
fun Context.recentFileCursor(): Cursor? {

    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DATA,
    )

    val calendar = Calendar.getInstance()
    // Moves the calendar back 30 days from now.
    calendar.add(Calendar.DATE, -30)

    // Cutoff in seconds, as stored in DATE_MODIFIED
    val sevenDaysfromNow = calendar.time.time / 1000
    val listMimiType: Array<String> = listMimeTypePdf()

    val mimeWhere = buildString {
        append(MediaStore.Files.FileColumns.MIME_TYPE)
        append(listMimiType.joinToString(",", " IN(", ")") { "?" })
    }

    val androidData = MediaStore.Files.FileColumns.DATA + " NOT LIKE '%" + "Android/data/" + "%'"
    // The cutoff is written into the SQL as a literal number instead of a "?" placeholder, so the
    // selection arguments stay exactly the MIME list.
    val dataModify = MediaStore.Files.FileColumns.DATE_MODIFIED + ">=" + sevenDaysfromNow
    val where = "$androidData AND $mimeWhere AND $dataModify"

    val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
    return contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        projection,
        where,
        listMimiType,
        sortOrder
    )
}


/**
 * Searches files of the search MIME types whose display name contains searchText anywhere. Any %
 * or _ in searchText passes through as a LIKE wildcard.
 */
fun Context.searchFileCursor(searchText: String): Cursor? {

    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DATA,
    )



    val listMimiType: Array<String> = listMimeTypeSearch()

    val mimeWhere = buildString {
        append(MediaStore.Files.FileColumns.MIME_TYPE)
        append(listMimiType.joinToString(",", " IN(", ")") { "?" })
    }

    val androidData = MediaStore.Files.FileColumns.DATA + " NOT LIKE '%" + "Android/data/" + "%'"
    val displayName = MediaStore.Files.FileColumns.DISPLAY_NAME + " LIKE ?"
    val where = "$androidData AND $mimeWhere AND $displayName"

    val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
    // The arguments follow the order of the placeholders in the where clause: the MIME types
    // first, then the pattern for DISPLAY_NAME LIKE ?. For example, "inv" becomes "%inv%".
    return contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        projection,
        where,
        listMimiType + "%$searchText%",
        sortOrder
    )
}
