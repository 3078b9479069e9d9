/*
 * Describes one file or folder for the document lists and carries its display state. Display text,
 * icons and type flags are derived from the path, mostly by reading the file system when asked.
 * The record converts to FileEntity and FavoriteEntity rows. It travels between Android components
 * as a Parcel, and its constructor and writeToParcel must keep the same field order.
 */
package vn.bellevik.pdffill.pdfsign.data.model

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.database.FavoriteEntity
import vn.bellevik.pdffill.pdfsign.database.FileEntity
import vn.talrolor.common_lib.extension.formatFileDate
import vn.talrolor.common_lib.extension.formatSize
import vn.talrolor.common_lib.extension.getMimeType
import vn.talrolor.common_lib.extension.isMimeTypeArchive
import vn.talrolor.common_lib.extension.listMimeType7z
import vn.talrolor.common_lib.extension.listMimeTypeArchives
import vn.talrolor.common_lib.extension.listMimeTypeExcel
import vn.talrolor.common_lib.extension.listMimeTypePPT
import vn.talrolor.common_lib.extension.listMimeTypePdf
import vn.talrolor.common_lib.extension.listMimeTypeRar
import vn.talrolor.common_lib.extension.listMimeTypeTar
import vn.talrolor.common_lib.extension.listMimeTypeTxt
import vn.talrolor.common_lib.extension.listMimeTypeWord
import vn.talrolor.common_lib.extension.listMimeTypeZip

data class PdfFile(
    val path: String,
    val name: String,
    val date: Long,
    val size: Long,
    var password: String = "",
    var bitmap: Bitmap? = null,
    var isSelected: Boolean = false,
    var isFavorite: Boolean = false,
    var numberPage: Int = 0,
    var isHighLight: Boolean = false,
    var showActionMore: Boolean = false,
) : Parcelable {
    /**
     * Takes the name from the path through File, not from the name field.
     */
    fun nameWithoutExtension() = toFile().nameWithoutExtension
    fun isEmpty(): Boolean {
        return path.isEmpty()
    }

    /**
     * Example: "/a/b/doc.pdf" gives "b". When the parent path equals
     * Constants.INTERNAL_STORAGE_PATH, the fixed label is shown instead. A path with no parent
     * gives "".
     */
    val folderName: String
        get() {
            val file = File(path)
            val folderName = file.parentFile?.name ?: ""
            val parentFilePath = file.parent ?: ""
            return if (parentFilePath == Constants.INTERNAL_STORAGE_PATH) "Internal storage" else folderName
        }

    val sizeInfo: String get() = size.formatSize()

    val dateInfo: String get() = date.formatFileDate()

    val uriFromPath: Uri get() = Uri.parse(path)
    /**
     * The record's own password wins when it is not blank, so the argument is used only as a
     * fallback. For example, a stored "" with the argument "x" gives "x".
     */
    fun toFileEntity(password: String = "") = FileEntity(
        path = path,
        name = name,
        size = size,
        date = date,
        password = if (this.password.isNotBlank()) this.password else password,
    )

    /**
     * Inherits the case-sensitive ".pdf" suffix test of isPdf, so "A.PDF" counts as not a PDF.
     */
    val isNotPdf: Boolean get() = !isPdf

    fun updateState() {
        // Toggles the flag, so calling it twice restores the original state.
        isSelected = !isSelected
    }

    fun updateHighLight() {
        // Only ever sets the flag; nothing in this class clears it.
        isHighLight = true
    }

    val fileInfoText get() = "%s | %s".format(sizeInfo, dateInfo)

    val nameFile: String
        get() = name.ifBlank {
            toFile().name
        }

    fun isZipFile(): Boolean = isMimeTypeArchive(toFile().getMimeType(), path)

    val countInFile: String
        get() = if (isDirectory) if (size != 0L) "$size items" else "0 item" else "0 item"

    // Drawable resource for known file types, otherwise the path itself
    val imageThumbnail: Any
        get() {
            val file = toFile()

            // Folders return before any MIME lookup.
            if (file.isDirectory) return R.drawable.ic_folder

            val mimeType = file.getMimeType()

            // The first matching branch wins, so order matters. Suffix checks have no dot, so any
            // path ending in "pdf" gets the PDF icon. The result is an Int resource id or the
            // String path, and callers must handle both types.
            return when {
                listMimeTypePdf().contains(mimeType) || path.endsWith("pdf") -> R.drawable.ic_pdf
                listMimeTypeExcel().contains(mimeType) || path.endsWith("xls") || path.endsWith("xlsx") -> R.drawable.xls
                listMimeTypePPT().contains(mimeType) || path.endsWith("ppt") || path.endsWith("pptx") -> R.drawable.ic_powerpoint
                listMimeTypeWord().contains(mimeType) || path.endsWith("doc") || path.endsWith("docx") -> R.drawable.docx
                listMimeTypeTxt().contains(mimeType) || path.endsWith("txt") -> R.drawable.ic_txt
                path.endsWith("html") -> R.drawable.ic_html
                listMimeTypeRar().contains(mimeType) || path.endsWith("rar") -> R.drawable.ic_rar
                listMimeTypeTar().contains(mimeType) || path.endsWith("tar") -> R.drawable.ic_tar
                listMimeType7z().contains(mimeType) || path.endsWith("7z") -> R.drawable.ic_7zip
                listMimeTypeZip().contains(mimeType) || path.endsWith("zip") -> R.drawable.ic_zip
                listMimeTypeArchives().contains(mimeType) -> R.drawable.ic_compressed
                isMimeTypeArchive(mimeType, path) -> R.drawable.ic_compressed
                else -> path
            }
        }

    fun correctForDeletePath(): String {
        // Quotes the path, and folders also get a trailing slash. For example, "/x/y" becomes
        // "'/x/y/'".
        return if (isDirectory) "'$path/'" else "'$path'"
    }

    fun toFile(): File {
        return File(path)
    }

    /**
     * Each of these getters builds a File or tests the path on every read, and there is no
     * caching. isDirectory and isFolder run the same check.
     */
    val isDirectory: Boolean get() = File(path).isDirectory
    val isApkFile: Boolean get() = toFile().extension == "apk"
    val isPdf: Boolean get() = path.endsWith(".pdf")
    val isDoc: Boolean get() = path.endsWith(".doc") || path.endsWith(".docx")
    val isFolder: Boolean get() = File(path).isDirectory
    val isFile: Boolean get() = File(path).isFile
    val isTextFile: Boolean get() = path.endsWith(".txt") || path.endsWith(".html")
    val isWordFile: Boolean get() = path.endsWith(".doc") || path.endsWith(".docx")
    fun toFavoriteEntity(): FavoriteEntity {
        // Copies only the identity fields; password and UI state are dropped.
        return FavoriteEntity(
            path = path,
            name = name,
            size = size,
            date = date,
        )
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and booleans come back from
     * ints. The `!!` calls rely on the strings having been written as non-null.
     */
    constructor(parcel: Parcel) : this(
        path = parcel.readString()!!,
        name = parcel.readString()!!,
        date = parcel.readLong(),
        size = parcel.readLong(),
        password = parcel.readString()!!,
        bitmap = parcel.readParcelable(PdfFile::class.java.classLoader),
        isSelected = parcel.readInt() != 0,
        isFavorite = parcel.readInt() != 0,
        numberPage = parcel.readInt(),
        isHighLight = parcel.readInt() != 0,
        showActionMore = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeLong(date)
        parcel.writeLong(size)
        parcel.writeString(password)
        parcel.writeParcelable(bitmap, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(numberPage)
        parcel.writeInt(if (isHighLight) 1 else 0)
        parcel.writeInt(if (showActionMore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdfFile> = object : Parcelable.Creator<PdfFile> {
            override fun createFromParcel(parcel: Parcel): PdfFile {
                return PdfFile(parcel)
            }

            override fun newArray(size: Int): Array<PdfFile?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Has an empty path, so isEmpty() returns true for it.
         */
        val EMPTY = PdfFile("", "", 0L, 0L)
    }
}
