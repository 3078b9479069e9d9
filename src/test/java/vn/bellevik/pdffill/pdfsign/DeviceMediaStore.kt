package vn.bellevik.pdffill.pdfsign

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.net.URLConnection
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection

/** The device's media store: the files handed to the media scanner (by a test or the app), as they are on disk, for the app's queries. */
class DeviceMediaStore : ContentProvider() {
    private val db by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, mime_type TEXT, date_added INTEGER, date_modified INTEGER)")
        }
    }

    override fun onCreate() = true
    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        // The table is rebuilt on every query, so a file deleted or changed since it was scanned
        // shows as it is on disk now.
        db.delete("files", null, null)
        // Paths that are no longer files are dropped, and rows go in oldest first, so _id rises
        // with the modification time.
        ShadowMediaScannerConnection.getSavedPaths().map(::File).filter { it.isFile }.sortedBy { it.lastModified() }.forEach { file ->
            db.insert("files", null, ContentValues().apply {
                put("_data", file.path); put("_display_name", file.name); put("_size", file.length())
                put("mime_type", URLConnection.guessContentTypeFromName(file.name))
                // MediaStore dates are in seconds and lastModified() is in milliseconds: 12_345 ms
                // is stored as 12.
                put("date_added", file.lastModified() / 1000); put("date_modified", file.lastModified() / 1000)
            })
        }
        return db.query("files", projection, selection, args, null, null, order).apply { count } // read now: the next query rewrites the table
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

    companion object {
        /** Registers [file] (already written) with the media store, as the app does: through the media scanner. */
        fun register(file: File): File {
            // Puts this provider under MediaStore's authority, so the app's MediaStore queries
            // reach query() above.
            Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
            MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), arrayOf(file.path), null, null)
            return file
        }
    }
}
