/*
 * Turns a Uri into a readable file system path, trying cheaper guesses first. getRealPathFromURI
 * first tries firstGetPath, which rewrites the Uri path toward /storage/emulated/0 and checks the
 * result. It then tries processUri, which asks the matching content provider for its _data column.
 * Last, it tries copyFile, which copies the content into Constants.PDF_FOLDER_TEMPORARY_FILE. An
 * empty string means "no path", both between these steps and for callers. getDataColumn and
 * getContentName are the cursor queries behind the provider and copy steps.
 */
package vn.bellevik.pdffill.pdfsign.data.helper

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.Constants
import vn.talrolor.common_lib.extension.checkFileOK
import java.io.File
import java.io.FileOutputStream

object FileHelper {
    /**
     * Returns "" for a null Uri or when all three steps fail. The processUri result is used only
     * if it names an existing regular file, so an empty or stale _data value falls through to
     * copying.
     */
    fun getRealPathFromURI(context: Context, uriPath: Uri?): String {
        if (uriPath == null) return ""
        val firstPath = firstGetPath(uriPath)
        if (firstPath.isNotEmpty()) {
            return firstPath
        }
        var path = ""
        try {
            path = processUri(context, uriPath)
        } catch (e: Exception) {
            Timber.e(e)
        }
        if (!(File(path).isFile && File(path).exists())) {
            return copyFile(context, uriPath)
        }
        return path
    }

    /**
     * Check the file with the path in the uri is the existing file.
     * Correct if the file different from the device.
     * return file path of the uri
     */
    private fun firstGetPath(pathUri: Uri): String {
        val pathStr = pathUri.path ?: ""
        val file = File(pathStr)
        if (file.checkFileOK()) {
            return file.absolutePath
        }
        // Example: /tree/x/document/primary:Download/a.pdf becomes
        // /storage/emulated/0/Download/a.pdf, and replaceBefore drops whatever came before the
        // storage root.
        if (pathStr.contains("/document/primary:")) {
            val lastPath =
                pathStr.replace("/document/primary:", "/storage/emulated/0/")
                    .replaceBefore("/storage/emulated/0", "")
            if (File(lastPath).checkFileOK()) {
                return lastPath
            }
        }
        if (pathStr.contains("/document/raw:")) {
            val lastPath =
                pathStr.replace("/document/raw:", "/storage/emulated/0/")
                    .replaceBefore("/storage/emulated/0", "")
            if (File(lastPath).checkFileOK()) {
                return lastPath
            }
        }

        // Handles Uri paths that already contain the storage root after some prefix.
        if (pathStr.contains("/storage/emulated/0")) {
            if (File(pathStr.replaceBefore("/storage/emulated/0", "")).checkFileOK()) {
                return pathStr.replaceBefore("/storage/emulated/0", "")
            }
        }

        // Last guess: drop the first segment and root the rest at /storage/emulated/0. For
        // example, the segments [external_files, Download, a.pdf] give
        // /storage/emulated/0/Download/a.pdf.
        val listPathFolder = arrayListOf<String>()
        (pathUri.pathSegments ?: emptyList()).forEachIndexed { index, path ->
            if (index != 0) {
                listPathFolder.add(path)
            }
        }
        if (listPathFolder.isNotEmpty()) {
            listPathFolder.add(0, "/storage/emulated/0")
            val lastPathGuess = listPathFolder.joinToString("/") { it }
            if (File(lastPathGuess).checkFileOK()) {
                return lastPathGuess
            }
        }
        return ""
    }

    /**
     * Document Uris are matched by authority first, so they never reach the generic content and
     * file branches below. Unmatched cases return "" through uriPath.
     */
    private fun processUri(context: Context, uri: Uri): String {
        // DocumentProvider
        var uriPath = ""
        when {
            DocumentsContract.isDocumentUri(context, uri) -> {
                when {
                    isExternalStorageDocument(uri) -> {
                        // ExternalStorageProvider
                        val docId = DocumentsContract.getDocumentId(uri)
                        // A docId like primary:Download/a.pdf splits into [primary,
                        // Download/a.pdf]. Volumes other than primary give "".
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val type = split[0]
                        uriPath = if (type.equals("primary", ignoreCase = true)) {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            ""
                        }
                    }
                    isDownloadsDocument(uri) -> {
                        // DownloadsProvider

                        val docId = DocumentsContract.getDocumentId(uri)
                        // The id is either a row ID of the file or a raw file path
                        if (docId != null && docId.startsWith("raw:/")) {
                            // raw:/storage/emulated/0/Download/a.pdf parses to a Uri whose path is
                            // the raw file path.
                            return Uri.parse(docId).path ?: ""
                        } else {
                            val contentUriPrefixesToTry = arrayOf(
                                "content://downloads/public_downloads",
                                "content://downloads/my_downloads"
                            )
                            // Each prefix is queried with the numeric id, and the first non-empty
                            // _data wins. If none matches, uriPath stays "". A non-numeric id
                            // makes toLong throw, which getRealPathFromURI catches before it
                            // copies the file.
                            var index = 0
                            while (index < contentUriPrefixesToTry.size) {
                                val contentUri = ContentUris.withAppendedId(
                                    Uri.parse(contentUriPrefixesToTry[index]),
                                    docId.toLong()
                                )
                                val path = getDataColumn(context, contentUri, null, null)
                                if (!TextUtils.isEmpty(path)) {
                                    return path
                                }
                                index++
                            }
                        }
                    }
                    isMediaDocument(uri) -> {
                        // MediaProvider
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        val type = split[0]
                        // Types other than image, video and audio leave contentUri null. The !! in
                        // getDataColumn then throws inside its try, so the result is "".
                        val contentUri: Uri? = when (type) {
                            "image" -> {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            "video" -> {
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }
                            "audio" -> {
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            else -> null
                        }

                        // The id after the colon selects the row, so image:42 queries _id=42 in
                        // the images collection.
                        val selection = "_id=?"
                        val selectionArgs = arrayOf(
                            split[1]
                        )

                        return getDataColumn(
                            context,
                            contentUri,
                            selection,
                            selectionArgs
                        )
                    }
                    else -> {
                        // Other document providers are queried for their _data column directly.
                        if (uri.scheme.equals("content", ignoreCase = true)) {
                            uriPath = getDataColumn(context, uri, null, null)
                        }
                    }
                }
            }

            // MediaStore (and general)
            uri.scheme.equals("content", ignoreCase = true) -> return getDataColumn(
                context,
                uri,
                null,
                null
            )
            // File
            uri.scheme.equals("file", ignoreCase = true) -> return uri.path ?: ""
        }
        return uriPath
    }

    private fun copyFile(context: Context, uri: Uri): String {
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                var folder = File(Constants.PDF_FOLDER_TEMPORARY_FILE)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // Only the last name component of DISPLAY_NAME is used, and empty, "." and ".."
                // are rejected, so the copy lands directly in the temporary folder. A missing name
                // leads to "".
                val fileName = getContentName(context.contentResolver, uri)
                    ?.let { File(it).name }
                    ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                if (fileName != null) {
                    // An existing file with the same name is overwritten, because FileOutputStream
                    // truncates it.
                    folder = File(Constants.PDF_FOLDER_TEMPORARY_FILE, fileName)
                    val outputStream = FileOutputStream(folder)
                    val buf = ByteArray(1024)
                    var len: Int
                    // read returns -1 at the end of the stream, which ends the loop. Up to 1024
                    // bytes are copied per pass.
                    while (inputStream.read(buf).also { len = it } > 0) {
                        outputStream.write(buf, 0, len)
                    }
                    outputStream.close()
                    inputStream.close()
                    return folder.absolutePath
                }
            }
        } catch (ignore: Exception) {
        }
        // A null stream, a missing name or any exception ends here with "", so the caller gets no
        // path.
        return ""
    }

    /**
     * Reads DISPLAY_NAME from the first row. Returns null when the query gives no cursor or the
     * column is absent.
     */
    private fun getContentName(resolver: ContentResolver, uri: Uri): String? {
        val cursor: Cursor? = resolver.query(uri, null, null, null, null)
        return cursor?.let {
            cursor.moveToFirst()
            val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0) {
                val name: String? = cursor.getString(nameIndex)
                cursor.close()
                name
            } else null
        }
    }

    /**
     * Returns the _data column of the first matching row, or "" when there is no row or the query
     * throws. The cursor is closed in finally on every path.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String {
        var cursor: Cursor? = null
        val columnData = "_data"
        val projection = arrayOf(
            columnData
        )
        var path = ""
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex("_data"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } finally {
            cursor?.close()
        }
        return path
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
