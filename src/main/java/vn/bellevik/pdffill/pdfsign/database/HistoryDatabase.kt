/*
 * Names of the history table and of its path and saved-at columns.
 */
package vn.bellevik.pdffill.pdfsign.database

object HistoryDatabase {
    const val HISTORY_TABLE_NAME = "history_files"
    const val HISTORY_COLUMN_PATH = "path"
    const val HISTORY_COLUMN_SAVED_AT = "saved_at"
}
