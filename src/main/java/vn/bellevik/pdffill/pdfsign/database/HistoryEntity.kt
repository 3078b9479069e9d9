/*
 * Room row for the history table keyed by path, with helpers that turn a row into a PdfFile or
 * build a row from a file path on disk.
 */
package vn.bellevik.pdffill.pdfsign.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.File

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

/**
 * Path is the primary key, so a REPLACE insert with a path already present overwrites that entry;
 * id is an ordinary column left at 0 unless set.
 */
@Entity(tableName = HistoryDatabase.HISTORY_TABLE_NAME)
data class HistoryEntity(
    @ColumnInfo(name = "id") var id: Int = 0,
    @PrimaryKey
    @ColumnInfo(name = "path") var path: String = "",
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "size") var size: Long = 0L,
    @ColumnInfo(name = "date") var date: Long = 0L,
    @ColumnInfo(name = HistoryDatabase.HISTORY_COLUMN_SAVED_AT) var savedAt: Long = System.currentTimeMillis()
) {
    companion object {
        val DEFAULT = HistoryEntity(path = "", name = "", size = 0, date = 0, savedAt = System.currentTimeMillis())
    }
}

/**
 * Passes path, name, date and size to PdfFile by position.
 */
fun HistoryEntity.toPdfFile(): PdfFile {
    return PdfFile(path, name, date, size)
}

/**
 * Reads size and modification time from the file system; for a missing file java.io.File returns 0
 * for both.
 */
fun String.pathToActionEntity(): HistoryEntity {
    val file = File(this)
    return HistoryEntity(path = file.absolutePath, name = file.name, size = file.length(), date = file.lastModified())
}
