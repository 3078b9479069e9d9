/*
 * Room data-access object for the history table, where rows are found, refreshed and deleted by
 * file path. findAll returns every row inside an RxJava Single, newest saved_at first. insertAll
 * overwrites conflicting rows. insertHistory chooses between the insert inherited from BaseDao and
 * a saved_at refresh, depending on whether findByPath finds the path.
 */
package vn.bellevik.pdffill.pdfsign.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.rxjava3.core.Single

@Dao
abstract class HistoryFileDao : BaseDao<HistoryEntity> {

    /**
     * Returns null when no row has this path; if several rows share it, only one is returned.
     */
    @Query("SELECT * FROM ${HistoryDatabase.HISTORY_TABLE_NAME} where ${HistoryDatabase.HISTORY_COLUMN_PATH} = :path LIMIT 1")
    abstract fun findByPath(path: String): HistoryEntity?

    @Query("Select * From ${HistoryDatabase.HISTORY_TABLE_NAME} Order By  ${HistoryDatabase.HISTORY_COLUMN_SAVED_AT} desc")
    abstract fun findAll(): Single<List<HistoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(historyEntity: List<HistoryEntity>)

    @Query("select count(*) from ${HistoryDatabase.HISTORY_TABLE_NAME}")
    abstract fun countAll(): Int

    @Query("delete from ${HistoryDatabase.HISTORY_TABLE_NAME} where  ${HistoryDatabase.HISTORY_COLUMN_PATH}  = :path")
    abstract fun deleteHistory(path: String)

    @Query("delete from ${HistoryDatabase.HISTORY_TABLE_NAME} where  ${HistoryDatabase.HISTORY_COLUMN_PATH}  in(:pathList)")
    abstract fun deleteFiles(pathList: List<String>)

    fun isExist(path: String): Boolean = findByPath(path) != null

    /**
     * saveAt defaults to the current epoch milliseconds, and insertHistory relies on that default.
     */
    @Query("UPDATE  ${HistoryDatabase.HISTORY_TABLE_NAME} SET saved_at = :saveAt WHERE path = :path")
    abstract fun updateSaveAt(path: String, saveAt: Long = System.currentTimeMillis())

    /**
     * Returns true when the path was already stored, in which case only saved_at moves to now;
     * false means the entity was freshly inserted.
     */
    fun insertHistory(file: HistoryEntity): Boolean {
        val exist = isExist(file.path)
        if (exist.not()) {
            insert(file)
        } else {
            updateSaveAt(file.path)
        }
        return exist
    }

}
