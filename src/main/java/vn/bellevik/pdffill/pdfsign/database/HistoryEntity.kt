package vn.bellevik.pdffill.pdfsign.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_files")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "path") val path: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "size") val size: Long,
    @ColumnInfo(name = "date") val date: Long,
    @ColumnInfo(name = "saveAt") val saveAt: Long = System.currentTimeMillis()
) {
    companion object {
        val DEFAULT = HistoryEntity(path = "", name = "", size = 0, date = 0, saveAt = System.currentTimeMillis())
    }
}
