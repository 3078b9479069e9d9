/*
 * Declares the storage contract for listing PDFs, photos, history, selected entries and
 * signatures, and for changing history, favorite and selection records. Every call returns an
 * RxJava Observable or Single, so results and errors reach the caller only through subscription.
 */
package vn.bellevik.pdffill.pdfsign.data.repository

import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfType

interface FileRepository {
    /**
     * Emits Unit rather than data, so a subscriber learns only that the call finished or failed;
     * deleteFiles has the same shape.
     */
    fun insertFiles(pdfFiles: List<PdfFile>): Observable<Unit>
    fun getAllStorageFile(folderPath: String): Single<List<PdfFile>>
    fun getAllPdfFile(pdfType: PdfType): Single<List<PdfFile>>
    fun getAllPhoto(): Single<List<PdfFile>>
    fun getAllFileSelected(): Single<List<PdfFile>>
    fun getAllHistory(): Single<List<PdfFile>>
    fun deleteFiles(pdfFiles: List<PdfFile>): Observable<Unit>
    fun insertHistory(desFilePath: String): Single<Boolean>
    fun deleteHistory(desFilePath: String): Single<Unit>
    /**
     * Returns a list of path strings shaped like its input.
     */
    fun deleteHistories(desFilePaths: List<String>): Single<List<String>>
    fun updatePassword(desFilePath: String, password: String): Single<Unit>
    fun insertOrDelete(pdfFile: PdfFile): Single<Boolean>
    fun callFavorite(pdfFile: PdfFile): Single<Boolean>
    fun insertOrDoNothing(pdfFile: PdfFile, password: String): Single<Boolean>
    fun isFavorite(desFilePath: String): Single<Boolean>
    fun deleteAllFileSelected(): Single<Unit>
    fun deleteAllFavorite(pdfFiles: List<String>): Single<Unit>
    /**
     * Signatures come back as java.io.File objects, not as PdfFile models like the other getters.
     */
    fun getAllSignature(): Single<List<File>>
    /**
     * Takes the tab as an Int index and returns a MutableList of strings, while the other getters
     * return read-only lists.
     */
    fun getAllStampIcon(tabStampIcon: Int): Single<MutableList<String>>
    fun searchFile(search: String): Single<List<PdfFile>>
    /**
     * Download a file from a Uri
     * @param uriDownload The URI of the file to download
     * @param onProgress Callback to report download progress
     * @return The path of the downloaded file
     */
    fun downloadFile(uriDownload: android.net.Uri, onProgress: (Long, Int) -> Unit): Single<String>

}
