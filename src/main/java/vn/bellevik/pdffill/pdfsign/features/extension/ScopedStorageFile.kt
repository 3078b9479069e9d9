/*
 * Builds PdfFile lists from MediaStore cursors for documents, images, recent files and search
 * results. Each function gets a cursor from a helper, and a null cursor gives an empty list. It
 * looks up column indexes once, reads each row with null checks, maps nulls to defaults through
 * orEmpty, and closes the cursor after the loop. The functions differ in which cursor helper they
 * call and whether the date is DATE_ADDED or DATE_MODIFIED. All but the image list fall back to
 * the file name taken from the path when the display name is empty.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.model.DocumentType
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.ext.documentFileCursor
import vn.bellevik.pdffill.pdfsign.features.ui.ext.imageFileCursor
import vn.bellevik.pdffill.pdfsign.features.ui.ext.recentFileCursor
import vn.bellevik.pdffill.pdfsign.features.ui.ext.searchFileCursor
import vn.talrolor.common_lib.extension.orEmpty

/**
 * documentType defaults to ALL and is passed on unchanged to the cursor helper.
 */
fun Context.getAllDocumentFile(documentType: DocumentType = DocumentType.ALL): List<PdfFile> {
    val allFiles: MutableList<PdfFile> = mutableListOf()
    val cursor = createDocumentFileCursor(documentType) ?: return allFiles
    // Column indexes are read once outside the loop and reused for every row.
    val displayNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
    val dateAddedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)
    val dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)

    while (cursor.moveToNext()) {
        // Each column is checked for NULL first so that a missing value becomes null rather than
        // being read as a string or number.
        val name = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
        val size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
        val dateAdded =
            if (cursor.isNull(dateAddedIndex)) null else cursor.getLong(dateAddedIndex)
        val filePath = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)
        // When the display name is null or empty, the name comes from the path;
        // /storage/docs/report.pdf gives report.pdf.
        val correctName = name.orEmpty().ifEmpty { File(filePath.orEmpty()).name }
        // Arguments go in the order path, name, date, size.
        val pdfFile = PdfFile(
            filePath.orEmpty(),
            correctName,
            dateAdded.orEmpty(),
            size.orEmpty()
        )
        allFiles.add(pdfFile)
    }
    // The cursor is closed only after every row has been read.
    cursor.close()
    return allFiles
}

/**
 * This is a thin wrapper that returns documentFileCursor's cursor, which may be null.
 */
fun Context.createDocumentFileCursor(documentType: DocumentType): Cursor? {
    return documentFileCursor(documentType)
}

/**
 * Image rows get no name fallback, so a null display name leaves the name empty.
 */
fun Context.getAllMediaImageFile(): List<PdfFile> {
    val cursor = imageFileCursor() ?: return listOf()

    val allFiles: MutableList<PdfFile> = mutableListOf()
    val displayNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
    val dateAddedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)
    val dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)

    // The count check stops the loop at once for an empty cursor.
    while (cursor.count > 0 && cursor.moveToNext()) {
        val name = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
        val size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
        val dateAdded =
            if (cursor.isNull(dateAddedIndex)) null else cursor.getLong(dateAddedIndex)
        val filePath = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)

        val pdfFile = PdfFile(
            filePath.orEmpty(),
            name.orEmpty(),
            dateAdded.orEmpty(),
            size.orEmpty()
        )

        allFiles.add(pdfFile)
    }

    cursor.close()
    return allFiles
}

/**
 * Recent files store DATE_MODIFIED, not DATE_ADDED, in PdfFile's date slot.
 */
fun Context.getAllRecentFile(): List<PdfFile> {
    val cursor = recentFileCursor() ?: return mutableListOf()
    val allFiles: MutableList<PdfFile> = mutableListOf()
    val displayNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
    val dateModifiedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
    val dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)

    while (cursor.moveToNext()) {
        val name = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
        val size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
        val dateModified =
            if (cursor.isNull(dateModifiedIndex)) null else cursor.getLong(dateModifiedIndex)
        val filePath = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)
        val correctName = name.orEmpty().ifEmpty { File(filePath.orEmpty()).name }
        val pdfFile = PdfFile(
            filePath.orEmpty(),
            correctName,
            dateModified.orEmpty(),
            size.orEmpty()
        )
        allFiles.add(pdfFile)
    }
    cursor.close()
    return allFiles
}

/**
 * searchText goes to searchFileCursor, which decides how rows match; rows are then read exactly as
 * in getAllRecentFile, with the modified date and name fallback.
 */
fun Context.searchFile(searchText: String): List<PdfFile> {
    val cursor = searchFileCursor(searchText) ?: return mutableListOf()
    val allFiles: MutableList<PdfFile> = mutableListOf()
    val displayNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
    val dateModifiedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
    val dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)

    while (cursor.moveToNext()) {
        val name = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
        val size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
        val dateModified =
            if (cursor.isNull(dateModifiedIndex)) null else cursor.getLong(dateModifiedIndex)
        val filePath = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)
        val correctName = name.orEmpty().ifEmpty { File(filePath.orEmpty()).name }

        val pdfFile = PdfFile(
            filePath.orEmpty(),
            correctName,
            dateModified.orEmpty(),
            size.orEmpty()
        )
        allFiles.add(pdfFile)
    }
    cursor.close()
    return allFiles
}
