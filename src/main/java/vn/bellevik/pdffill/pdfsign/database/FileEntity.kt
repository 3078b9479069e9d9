/*
 * Room row in sign_files describing a PDF by path, name, size, date and stored password. saveAt
 * records when the row object was created unless a value is given.
 */
package vn.bellevik.pdffill.pdfsign.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sign_files")
data class FileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "path")
    val path: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "size")
    val size: Long,

    @ColumnInfo(name = "date")
    val date: Long,

    @ColumnInfo(name = "password")
    val password: String,

    @ColumnInfo(name = "saveAt")
    val saveAt: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * DEFAULT is built once, so its saveAt is the time the companion was first initialized.
         */
        val DEFAULT =
            FileEntity(
                path = "",
                name = "",
                size = 0,
                date = 0,
                password = "",
                saveAt = System.currentTimeMillis()
            )
    }
}
