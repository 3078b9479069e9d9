/*
 * File helpers for the app: rescanning paths with the media scanner under a time limit, sharing
 * files through a FileProvider, copying a PDF from a web or content uri into a folder with
 * progress, and reading storage usage. downloadPdf picks a name with pdfName, makes it unique with
 * uniqueFile and copies through copyWithProgress.
 */
package vn.talrolor.common_lib.extension

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Completable
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// The scanner answers once per path; the callback runs once, when all have answered
// or at the latest after this delay, so that a scanner that never answers cannot hold the caller.
private const val RESCAN_MAX_WAIT_MILLIS = 2_000L

fun Context.rescanPaths(paths: List<String>, callback: (() -> Unit)? = null) {
    // Guards finish so the callback runs once, whether the scanner or the timer comes first.
    val done = AtomicBoolean(false)
    val finish = {
        if (done.compareAndSet(false, true)) callback?.invoke()
    }
    // With no paths the scanner is never asked, so the callback runs at once.
    if (paths.isEmpty()) {
        finish()
        return
    }
    // Example: 3 paths start the count at 3; the third answer brings it to 0 and calls finish.
    val remaining = AtomicInteger(paths.size)
    MediaScannerConnection.scanFile(applicationContext, paths.toTypedArray(), null) { _, _ ->
        if (remaining.decrementAndGet() == 0) finish()
    }
    if (callback != null) {
        // Completable.timer runs on RxJava's computation scheduler, so the callback may run off
        // the main thread.
        Completable.timer(RESCAN_MAX_WAIT_MILLIS, TimeUnit.MILLISECONDS).subscribe { finish() }
    }
}

fun Context.rescanPath(path: String, callback: (() -> Unit)? = null) = rescanPaths(listOf(path), callback)

/**
 * A Java-facing name is needed because this function and the Context extension above both compile
 * to rescanPath(Context, String, Function0).
 */
@JvmName("rescanPathOf")
fun rescanPath(context: Context, path: String, callback: (() -> Unit)? = null) = context.rescanPath(path, callback)

// Shares the files through the FileProvider whose authority is "<packageName>.provider"
fun Context.shareMultipleFile(packageName: String, vararg paths: String) {
    // getUriForFile throws IllegalArgumentException for a file outside the provider's configured
    // paths.
    val uris = ArrayList<Uri>(paths.map { FileProvider.getUriForFile(this, "$packageName.provider", File(it)) })
    val intent = if (uris.size == 1) {
        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.first())
    } else {
        Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    }
    intent.type = paths.map { it.getMimeType() }.distinct().singleOrNull() ?: "*/*"
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Fragment.shareMultipleFile(packageName: String, vararg paths: String) {
    context?.shareMultipleFile(packageName, *paths)
}

/**
 * Same JVM clash as rescanPathOf: both versions compile to the same static signature.
 */
@JvmName("shareMultipleFileOf")
fun shareMultipleFile(context: Context, packageName: String, vararg paths: String) =
    context.shareMultipleFile(packageName, *paths)

fun File.checkFileOK(): Boolean = exists() && isFile && canRead() && length() > 0

fun listFileFromAsset(context: Context, folder: String): MutableList<String> =
    context.assets.list(folder)?.sorted()?.toMutableList() ?: mutableListOf()

// Tab 0 holds the icons, the other tab the stamps
fun Context.getBitmapFromAsset(positionTab: Int, iconName: String): Bitmap {
    // Example: tab 1 and "a.png" read img_stamp/a.png.
    val folder = if (positionTab == 0) "icon" else "img_stamp"
    return assets.open("$folder/$iconName").use { BitmapFactory.decodeStream(it) }
        ?: throw IOException("Cannot decode $folder/$iconName")
}

// Copies a web or content uri into the folder; reports (bytes copied, percent) and returns the saved path
fun downloadPdf(context: Context, uri: Uri, folderPath: String, progress: (Long, Int) -> Unit): String {
    // Everything here blocks: execute waits for the response and the copy runs on the calling
    // thread, so callers must be off the main thread. mkdirs creates any missing parent folders.
    val folder = File(folderPath).apply { mkdirs() }
    return if (uri.scheme == "http" || uri.scheme == "https") {
        val response = OkHttpClient().newCall(Request.Builder().url(uri.toString()).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IOException("Download failed: ${it.code}")
            val body = it.body ?: throw IOException("Empty response")
            val target = uniqueFile(folder, pdfName(uri.lastPathSegment))
            // contentLength is -1 when the server sends no length, which keeps the percent at 0
            // until the end.
            copyWithProgress(body.byteStream(), target, body.contentLength(), progress)
        }
    } else {
        var name: String? = null
        var size = -1L
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) name = cursor.getString(nameIndex)
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
            }
        }
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        val target = uniqueFile(folder, pdfName(name ?: uri.lastPathSegment))
        copyWithProgress(input, target, size, progress)
    }
}

private fun pdfName(name: String?): String {
    // Example: "a/b.PDF" keeps "b.PDF", "report" becomes "report.pdf", and null or blank becomes
    // document_ plus the current millis plus .pdf.
    val base = name?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "document_${System.currentTimeMillis()}"
    return if (base.endsWith(".pdf", true)) base else "$base.pdf"
}

private fun uniqueFile(folder: File, name: String): File {
    var file = File(folder, name)
    var index = 1
    while (file.exists()) {
        // Each try rebuilds from the original name: if a.pdf exists it tries a(1).pdf, then
        // a(2).pdf, and so on.
        file = File(folder, "${name.substringBeforeLast('.')}($index).pdf")
        index++
    }
    return file
}

private fun copyWithProgress(input: InputStream, target: File, total: Long, progress: (Long, Int) -> Unit): String {
    input.use { source ->
        target.outputStream().use { output ->
            val buffer = ByteArray(8 * 1024)
            var copied = 0L
            while (true) {
                val read = source.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                copied += read
                // Reported after every chunk of up to 8 KB. Example: 8192 of 20000 bytes gives
                // 8192 * 100 / 20000 = 40.
                progress(copied, if (total > 0) (copied * 100 / total).toInt() else 0)
            }
            // A final 100 is always sent, even when the total was unknown.
            progress(copied, 100)
        }
    }
    return target.absolutePath
}

private fun internalStorageStat(): StatFs = StatFs(Environment.getExternalStorageDirectory().absolutePath)

fun getPercentStore(): Int {
    val stat = internalStorageStat()
    val total = stat.totalBytes
    if (total <= 0) return 0
    // Example: 64 GB total with 16 GB free gives 48 * 100 / 64 = 75 percent used.
    return ((total - stat.availableBytes) * 100 / total).toInt()
}

fun getInfoStorage(): String {
    val stat = internalStorageStat()
    return "${(stat.totalBytes - stat.availableBytes).formatSize()} / ${stat.totalBytes.formatSize()}"
}
