package vn.bellevik.pdffill.pdfsign.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Single

@Dao
abstract class FileDao : BaseDao<FileEntity> {

    @Query("SELECT COUNT(*) FROM sign_files")
    abstract fun countAll(): Int

    open fun isExist(path: String): Boolean {
        return (findByPath(path) != null)
    }

    /**
     * IGNORE skips rows whose primary key already exists; with id left at 0 Room generates a new
     * one, so rows with a path already stored are still added.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(files: List<FileEntity>)

    @Query(value = "SELECT * FROM sign_files ORDER BY saveAt DESC")
    abstract fun rx2FindAll(): List<FileEntity>

    @Query(value = "SELECT * FROM sign_files ORDER BY saveAt DESC")
    abstract fun findAll(): Single<List<FileEntity>>

    @Query(value = "SELECT path FROM sign_files ORDER BY saveAt DESC")
    abstract fun findAllPaths(): Single<List<String>>

    @Query(value = "SELECT * FROM sign_files WHERE path = :path LIMIT 1")
    abstract fun findByPath(path: String): FileEntity?

    @Query("DELETE FROM sign_files WHERE path = :path")
    abstract fun deleteFile(path: String)

    @Query("DELETE FROM sign_files WHERE path in (:pathList)")
    abstract fun deleteFiles(pathList: List<String>)

    @Query("DELETE FROM sign_files")
    abstract fun deleteAll()

    /**
     * Both path and id must match for the rename to apply.
     */
    @Query("UPDATE sign_files SET name = :name WHERE path = :path and id = :id")
    abstract fun updateName(name: String, path: String, id: Int)

    /**
     * saveAt defaults to the current time, which moves the row to the front of the saveAt-ordered
     * queries.
     */
    @Query("UPDATE sign_files SET saveAt = :saveAt WHERE path = :path")
    abstract fun updateSaveAt(path: String, saveAt: Long = System.currentTimeMillis())

    /**
     * Sets the password on every row with this path.
     */
    @Query("UPDATE sign_files SET password = :password WHERE path = :path")
    abstract fun updatePassword(password: String, path: String)

    @Transaction
    open fun insertOrDelete(file: FileEntity): Boolean {
        // Toggle: inserts when the path is absent and returns true; otherwise deletes all rows
        // with that path and returns false.
        val result = findByPath(file.path) == null
        when (result) {
            true -> insert(file)
            else -> deleteFile(file.path)
        }
        return result
    }

    @Transaction
    open fun insertOrDoNothing(file: FileEntity): Boolean {
        // Inserts when the path is absent and returns true. For a known path it instead refreshes
        // saveAt to now and returns false, which lifts the file to the top of findAll.
        val result = findByPath(file.path) == null
        when (result) {
            true -> insert(file)
            else -> updateSaveAt(file.path)
        }
        return result
    }
}
