package vn.bellevik.pdffill.pdfsign.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Single

@Dao
abstract class FavoriteDao : BaseDao<FavoriteEntity> {

    @Query("SELECT COUNT(*) FROM favorite_files")
    abstract fun countAll(): Int

    /**
     * Runs findByPath as a blocking query, so like the other non-Rx calls here it belongs off the
     * main thread, where Room rejects queries by default.
     */
    open fun isExist(path: String): Boolean {
        return (findByPath(path) != null)
    }

    /**
     * IGNORE skips any row whose primary key already exists instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(files: List<FavoriteEntity>)

    /**
     * Blocking variant of findAll, newest saveAt first.
     */
    @Query(value = "SELECT * FROM favorite_files ORDER BY saveAt DESC")
    abstract fun rx2FindAll(): List<FavoriteEntity>

    @Query(value = "SELECT * FROM favorite_files ORDER BY saveAt DESC")
    abstract fun findAll(): Single<List<FavoriteEntity>>

    @Query(value = "SELECT path FROM favorite_files ORDER BY saveAt DESC")
    abstract fun findAllPaths(): Single<List<String>>

    @Query(value = "SELECT * FROM favorite_files WHERE path = :path LIMIT 1")
    abstract fun findByPath(path: String): FavoriteEntity?

    @Query("DELETE FROM favorite_files WHERE path = :path")
    abstract fun deleteFile(path: String)

    /**
     * Removes every row whose path is in the list, in one statement.
     */
    @Query("DELETE FROM favorite_files WHERE path in (:pathList)")
    abstract fun deleteFiles(pathList: List<String>)

    @Query("DELETE FROM favorite_files")
    abstract fun deleteAll()

    /**
     * Renames only when both path and id match, so a stale id leaves the row unchanged.
     */
    @Query("UPDATE favorite_files SET name = :name WHERE path = :path and id = :id")
    abstract fun updateName(name: String, path: String, id: Int)

    @Transaction
    open fun insertOrDelete(file: FavoriteEntity): Boolean {
        // True when no favorite exists for this path. A new path is inserted and the call returns
        // true; calling again with the same path deletes it and returns false.
        val result = findByPath(file.path) == null
        when (result) {
            true -> insert(file)
            else -> deleteFile(file.path)
        }
        return result
    }
}
