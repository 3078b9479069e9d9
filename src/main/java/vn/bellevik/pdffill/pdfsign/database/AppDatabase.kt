/*
 * Room database holding three tables, for files, favorites and history, each reached through its
 * own DAO. getInstance hands out one shared instance per process and builds it on the first call.
 */
package vn.bellevik.pdffill.pdfsign.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        FileEntity::class,
        FavoriteEntity::class,
        HistoryEntity::class
    ],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun fileDao(): FileDao  //dao for pdf fill sign files

    abstract fun favoriteDao(): FavoriteDao  //dao for pdf fill sign favorite files

    abstract fun historyFileDao(): HistoryFileDao  //dao for pdf fill sign history files

    companion object {
        const val DATABASE_NAME = "pdf_fill_sign.db"

        /**
         * Volatile makes the write from one thread visible to the others, so the unlocked first
         * check in getInstance sees a finished instance.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the second null check inside synchronized stops two threads that
         * both passed the first check from each building a database.
         */
        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // The application context keeps the singleton from holding an Activity.
            // fallbackToDestructiveMigration drops and recreates the tables when the stored
            // version has no migration path, and their rows are lost.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java, DATABASE_NAME
            ).fallbackToDestructiveMigration().build()
        }
    }
}
