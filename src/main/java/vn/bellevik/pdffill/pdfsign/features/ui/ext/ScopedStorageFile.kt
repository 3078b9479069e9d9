/*
 * Reads MediaStore query cursors into PdfFile lists for all PDFs, images, recent files and search
 * results. Each reader looks up the column indexes once, walks the rows in the order the cursor
 * returns them, turns null columns into defaults through orEmpty, and closes the cursor when done;
 * a null cursor gives an empty list. Dates are MediaStore's seconds since the epoch, the same unit
 * getListFile produces, and the path comes from the DATA column.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.ext

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.extension.orEmpty
import java.io.File

/**
 * Each row becomes one PdfFile dated by DATE_ADDED; when DISPLAY_NAME is null or empty, the name
 * falls back to the last segment of the DATA path, e.g. /x/report.pdf gives report.pdf.
 */
fun Context.getAllPdfFile(): MutableList<PdfFile> {
    val cursor = createDocumentFileCursor()
    val list = mutableListOf<PdfFile>()
    cursor?.let { cursorFile ->
        val columnIndexName = cursorFile.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val columnIndexSize = cursorFile.getColumnIndex(MediaStore.MediaColumns.SIZE)
        val columnIndexDateAdded = cursorFile.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
        // DATA supplies the absolute path used both as the PdfFile path and as the name fallback.
        val columnIndexData = cursorFile.getColumnIndex(MediaStore.MediaColumns.DATA)
        while (cursorFile.moveToNext()) {
            val name = if (cursorFile.isNull(columnIndexName)) null else cursorFile.getString(columnIndexName)
            val size = if (cursorFile.isNull(columnIndexSize)) null else cursorFile.getLong(columnIndexSize)
            val dateAdded = if (cursorFile.isNull(columnIndexDateAdded)) null else cursorFile.getLong(columnIndexDateAdded)
            val data = if (cursorFile.isNull(columnIndexData)) null else cursorFile.getString(columnIndexData)
            val path = data.orEmpty()
            val fileName = name.orEmpty().ifEmpty { File(path).name }
            list.add(
                PdfFile(
                    path = path,
                    name = fileName,
                    date = dateAdded.orEmpty(),
                    size = size.orEmpty()
                )
            )
        }
    }
    // Closed only after reading finishes; the list holds plain values, so it stays usable once the
    // cursor is gone.
    cursor?.close()
    return list
}


/**
 * Returns whatever documentFileCursor yields, including null; getAllPdfFile is what closes it.
 */
fun Context.createDocumentFileCursor(): Cursor? {
    return documentFileCursor()
}
/**
 * Unlike the other readers, a null cursor returns early here, and an empty DISPLAY_NAME stays
 * empty with no path fallback.
 */
fun Context.getAllMediaImageFile(): List<PdfFile> {
    val cursor = imageFileCursor() ?: return emptyList()
    val list = mutableListOf<PdfFile>()
    val columnIndexName = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
    val columnIndexSize = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
    val columnIndexDateAdded = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
    val columnIndexData = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
    // The count check ends the loop at once on an empty result; otherwise moveToNext alone ends it
    // after the last row.
    while (cursor.count > 0 && cursor.moveToNext()) {
        val name = if (cursor.isNull(columnIndexName)) null else cursor.getString(columnIndexName)
        val size = if (cursor.isNull(columnIndexSize)) null else cursor.getLong(columnIndexSize)
        val dateAdded = if (cursor.isNull(columnIndexDateAdded)) null else cursor.getLong(columnIndexDateAdded)
        val data = if (cursor.isNull(columnIndexData)) null else cursor.getString(columnIndexData)
        val photoFile =
            PdfFile(
                path = data.orEmpty(),
                name = name.orEmpty(),
                date = dateAdded.orEmpty(),
                size = size.orEmpty()
            )
        list.add(photoFile)
    }
    cursor.close()
    return list
}


/**
 * Same mapping as getAllPdfFile, but the date is DATE_MODIFIED, so a file edited after it was
 * added shows the later time.
 */
fun Context.getAllRecentFile(): MutableList<PdfFile> {
    val cursor = recentFileCursor()
    val list = mutableListOf<PdfFile>()
    cursor?.let { cursorFile ->
        val columnIndexName = cursorFile.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val columnIndexSize = cursorFile.getColumnIndex(MediaStore.MediaColumns.SIZE)
        val columnIndexDateModified = cursorFile.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
        val columnIndexData = cursorFile.getColumnIndex(MediaStore.MediaColumns.DATA)
        while (cursorFile.moveToNext()) {
            val name = if (cursorFile.isNull(columnIndexName)) null else cursorFile.getString(columnIndexName)
            val size = if (cursorFile.isNull(columnIndexSize)) null else cursorFile.getLong(columnIndexSize)
            val dateModified = if (cursorFile.isNull(columnIndexDateModified)) null else cursorFile.getLong(columnIndexDateModified)
            val data = if (cursorFile.isNull(columnIndexData)) null else cursorFile.getString(columnIndexData)
            val path = data.orEmpty()
            val fileName = name.orEmpty().ifEmpty { File(path).name }
            list.add(
                PdfFile(
                    path = path,
                    name = fileName,
                    date = dateModified.orEmpty(),
                    size = size.orEmpty()
                )
            )
        }
    }
    // Runs whether or not the cursor had rows; a null cursor skips both reading and closing.
    cursor?.close()
    return list
}

/**
 * Passes searchText to searchFileCursor and maps the matching rows exactly as getAllRecentFile
 * does, dated by DATE_MODIFIED; which rows match is decided by that cursor's query.
 */
fun Context.searchFile(searchText: String): MutableList<PdfFile> {
    val cursor = searchFileCursor(searchText)
    val list = mutableListOf<PdfFile>()
    cursor?.let { cursorFile ->
        val columnIndexName = cursorFile.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val columnIndexSize = cursorFile.getColumnIndex(MediaStore.MediaColumns.SIZE)
        val columnIndexDateModified = cursorFile.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
        val columnIndexData = cursorFile.getColumnIndex(MediaStore.MediaColumns.DATA)
        while (cursorFile.moveToNext()) {
            val name = if (cursorFile.isNull(columnIndexName)) null else cursorFile.getString(columnIndexName)
            val size = if (cursorFile.isNull(columnIndexSize)) null else cursorFile.getLong(columnIndexSize)
            val dateModified = if (cursorFile.isNull(columnIndexDateModified)) null else cursorFile.getLong(columnIndexDateModified)
            val data = if (cursorFile.isNull(columnIndexData)) null else cursorFile.getString(columnIndexData)
            val path = data.orEmpty()
            val fileName = name.orEmpty().ifEmpty { File(path).name }
            list.add(
                PdfFile(
                    path = path,
                    name = fileName,
                    date = dateModified.orEmpty(),
                    size = size.orEmpty()
                )
            )
        }
    }
    cursor?.close()
    return list
}
