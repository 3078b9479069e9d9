package vn.bellevik.pdffill.pdfsign.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

@Entity(tableName = "favorite_files")
data class FavoriteEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "path") val path: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "size") val size: Long,
    @ColumnInfo(name = "date") val date: Long,
    @ColumnInfo(name = "saveAt") val saveAt: Long = System.currentTimeMillis()
) {
    /**
     * id and saveAt are dropped; isFavorite is always true because every row in this table is a
     * favorite.
     */
    fun toPdfFile(): PdfFile = PdfFile(
        path = path,
        name = name,
        date = date,
        size = size,
        isFavorite = true
    )

    companion object {
        // saveAt in DEFAULT is taken once, when the companion is initialized, not on each access.
        val DEFAULT = FavoriteEntity(path = "", name = "", size = 0, date = 0, saveAt = System.currentTimeMillis())
    }
}
