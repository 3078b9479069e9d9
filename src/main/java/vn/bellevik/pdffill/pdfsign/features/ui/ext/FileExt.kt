/*
 * Helpers that read the local file system into File or PdfFile lists, build an upload body that
 * reports progress, and pick a free file name. Hidden entries are dropped from folder listings,
 * and each PdfFile gets its date in seconds (lastModified / 1000) to match the MediaStore dates
 * read elsewhere. Lists are then ordered either by FileSorter or by date, and every call reads the
 * disk again.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.extension.orDefault
import java.io.File
import java.util.Arrays

/**
 * Compared with ==, so a path that differs only by a trailing slash gives false.
 */
internal fun String?.isRootPath() = this == Constants.INTERNAL_STORAGE_PATH

/**
 * Returns the signature folder inside the app's private filesDir, creating it and any missing
 * parents on first use so callers can write into it directly.
 */
fun Context.getPathSignature(): File {
    val newSignaturePath = File(filesDir, "Pdf_SignatureNew")
    if (newSignaturePath.exists().not()) {
        newSignaturePath.mkdirs()
    }
    return newSignaturePath
}

fun getListFileSignature(path: String): List<File> {
    val file = File(path)
    val list: MutableList<File> = mutableListOf()
    if (file.exists()) {
        val filesSignature = file.listFiles() ?: emptyArray()
        // Newest first: the Long difference is reduced to its sign instead of being cast to Int,
        // so large gaps cannot wrap; e.g. file1 at 2000 ms and file2 at 1000 ms gives -1000, so
        // file1 sorts ahead.
        Arrays.sort(filesSignature) { file1: File, file2: File ->
            val result = file2.lastModified() - file1.lastModified()
            when {
                result < 0 -> -1
                result > 0 -> 1
                else -> 0
            }
        }
        list.addAll(filesSignature)
    }
    return list
}

fun getListFile(path: String): List<PdfFile> {
    val file = File(path)
    val list: MutableList<PdfFile> = mutableListOf()
    if (file.exists() && file.isDirectory) {
        val files = file.listFiles() ?: emptyArray()
        list.addAll(
            files.map {
                // For a directory the size is its child count, or 0 when listFiles returns null,
                // rather than a byte length.
                val size = if (!it.isDirectory) it.length() else it.listFiles()?.size.orDefault().toLong()
                if (!it.isHidden) {
                    PdfFile(it.path, it.name, it.lastModified() / 1000, size)
                } else {
                    PdfFile.EMPTY
                }
            }.filter {
                !it.isEmpty()
            }
        )
    }
    // The default FileSorter puts directories first, then names ascending, ignoring case.
    list.sortWith(FileSorter())
    return list
}

fun getHistoryListFile(path: String): List<PdfFile> {
    val file = File(path)
    val list: MutableList<PdfFile> = mutableListOf()
    if (file.exists() && file.isDirectory) {
        // Recurses through every subfolder, so history holds files only, later sorted newest first
        // by their seconds-based date.
        val listFileExist = file.getListFiles()
        list.addAll(listFileExist.map { PdfFile(it.path, it.name, it.lastModified() / 1000, it.length()) })
    }
    return list.sortedByDescending { it.date }
}

fun File.getListFiles(): List<File> {
    val fileList = mutableListOf<File>()
    val files = listFiles() ?: emptyArray()
    for (file in files) {
        if (file.isDirectory) {
            fileList.addAll(file.getListFiles())
        } else {
            fileList.add(file)
        }
    }
    return fileList
}

fun File.asRequestBodyWithProgress(contentType: MediaType? = null, progressCallback: ((Float) -> Unit)?): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType? {
            return contentType
        }

        override fun contentLength(): Long {
            return length()
        }

        override fun writeTo(sink: BufferedSink) {
            val fileLength = contentLength()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            val inputStream = this@asRequestBodyWithProgress.inputStream()
            var uploaded: Long = 0
            inputStream.use { it ->
                var read: Int = it.read(buffer)
                val handler = Handler(Looper.getMainLooper())
                while (read != -1) {
                    if (progressCallback != null) {
                        uploaded += read
                        // Fraction sent so far, from 0 to 1, computed before the chunk is written;
                        // with 8192-byte reads a 20000-byte file reports about 0.41, 0.82 and 1.0.
                        // The callback runs later on the main thread through the handler.
                        val progress = (uploaded.toDouble() / fileLength).toFloat()
                        handler.post {
                            progressCallback.invoke(progress)
                        }
                    }
                    sink.write(buffer, 0, read)
                    read = it.read(buffer)
                }
            }
        }
    }
}

fun getFileIfExist(folderSave: String, fileName: String, extension: String): File {
    // Tries name.ext, then name_0.ext, name_1.ext and so on until a path does not exist; the file
    // itself is not created.
    var currentFile = File(folderSave, "$fileName.$extension")

    var i = 0
    while (currentFile.exists()) {
        currentFile = File(folderSave, "${fileName}_$i.$extension")
        i += 1
    }
    return currentFile
}
