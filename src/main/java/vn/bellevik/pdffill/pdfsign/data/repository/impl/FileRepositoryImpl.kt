/*
 * Implements the file repository over device storage helpers, app assets and three DAOs for
 * selected files, favorites and history. Each operation is wrapped in an RxJava Single or
 * Observable on the IO scheduler, and fromCallable defers the work until a caller subscribes. The
 * PDF, search and storage listings build a list, zip it with the whole favorites table and pass
 * the pair through a mapping step, so favorite state is read at subscription time. Batch insert
 * and delete split their input into groups and call the DAO once per group.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import android.content.Context
import android.net.Uri

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.PdfType
import vn.bellevik.pdffill.pdfsign.data.repository.FileRepository
import vn.bellevik.pdffill.pdfsign.database.FavoriteDao
import vn.bellevik.pdffill.pdfsign.database.FileDao
import vn.bellevik.pdffill.pdfsign.database.HistoryFileDao
import vn.bellevik.pdffill.pdfsign.database.pathToActionEntity
import vn.bellevik.pdffill.pdfsign.database.toPdfFile
import vn.bellevik.pdffill.pdfsign.database.toZipFile
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getAllMediaImageFile
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getAllPdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getAllRecentFile
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getListFile
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getListFileSignature
import vn.bellevik.pdffill.pdfsign.features.ui.ext.getPathSignature
import vn.bellevik.pdffill.pdfsign.features.ui.ext.searchFile
import vn.talrolor.common_lib.extension.downloadPdf
import vn.talrolor.common_lib.extension.listFileFromAsset

/**
 * Keeps no mutable state of its own, so calls do not depend on each other except through the DAOs'
 * tables.
 */
class FileRepositoryImpl(
    private val context: Context,
    private val fileDao: FileDao,
    private val favoriteDao: FavoriteDao,
    private val historyDao: HistoryFileDao
) : FileRepository {

    /**
     * Unlike the PDF listings, photos are not zipped with favorites.
     */
    override fun getAllPhoto(): Single<List<PdfFile>> {
        return Single.fromCallable {
            context.getAllMediaImageFile()
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllPdfFile(pdfType: PdfType): Single<List<PdfFile>> {
        val singleAddFile = Single.fromCallable {
            // RECENT and every type other than ALL both read recent files. BOOKMARK also reaches
            // the else branch, but this Single is never subscribed for it, so no storage scan
            // runs.
            when (pdfType) {
                PdfType.RECENT -> {
                    context.getAllRecentFile()
                }

                PdfType.ALL -> {
                    context.getAllPdfFile()
                }

                else -> {
                    context.getAllRecentFile()
                }
            }
        }

        // For BOOKMARK the list comes from the favorites table. The zip below then reads that
        // table a second time.
        return if (pdfType == PdfType.BOOKMARK) {
            favoriteDao.findAll().map(FileRepositoryImplGetAllPdfFileClosure)
        } else {
            singleAddFile
        }
            .zipWith(favoriteDao.findAll(), FileRepositoryImplGetAllPdfFileClosure3)
            .map(FileRepositoryImplGetAllPdfFileClosure4)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Follows the same zip-with-favorites pattern as getAllPdfFile, with the search result as the
     * first source.
     */
    override fun searchFile(search: String): Single<List<PdfFile>> {
        val searchFileRx = Single.fromCallable {
            context.searchFile(search)
        }
        return Single.zip(searchFileRx, favoriteDao.findAll(), FileRepositoryImplSearchFileClosure2)
            .map(FileRepositoryImplSearchFileClosure3)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Toggles the favorite and emits the new state: an existing path is deleted and yields false,
     * a missing one is inserted and yields true.
     */
    override fun callFavorite(pdfFile: PdfFile): Single<Boolean> {
        return Single.fromCallable {
            favoriteDao.isExist(pdfFile.path)
        }.map { exist ->
            if (exist) {
                favoriteDao.deleteFile(pdfFile.path)
                false
            } else {
                favoriteDao.insert(pdfFile.toFavoriteEntity())
                true
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun isFavorite(pdfPath: String): Single<Boolean> {
        return Single.fromCallable {
            favoriteDao.isExist(pdfPath)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Lists the given directory through getListFile, then merges favorites the same way the other
     * listings do.
     */
    override fun getAllStorageFile(path: String): Single<List<PdfFile>> {
        return Single.fromCallable {
            getListFile(path)
        }.zipWith(favoriteDao.findAll(), FileRepositoryImplGetAllStorageFileClosure)
            .map(FileRepositoryImplGetAllStorageFileClosure2)
            .subscribeOn(Schedulers.io())
    }

    override fun getAllSignature(): Single<List<File>> {
        return Single.fromCallable {
            getListFileSignature(context.getPathSignature().absolutePath)
        }.subscribeOn(Schedulers.io())

    }

    /**
     * Empties the selected-file table that getAllFileSelected and the batch methods work on.
     */
    override fun deleteAllFileSelected(): Single<Unit> {
        return Single.fromCallable {
            return@fromCallable fileDao.deleteAll()
        }.subscribeOn(Schedulers.io())
    }

    override fun insertOrDelete(pdfFile: PdfFile): Single<Boolean> {
        return Single.fromCallable {
            fileDao.insertOrDelete(pdfFile.toFileEntity())
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The password is stored on the entity through toFileEntity(password).
     */
    override fun insertOrDoNothing(pdfFile: PdfFile, password: String): Single<Boolean> {
        return Single.fromCallable {
            fileDao.insertOrDoNothing(pdfFile.toFileEntity(password))
        }.subscribeOn(Schedulers.io())
    }

    override fun updatePassword(pdfPath: String, password: String): Single<Unit> {
        return Single.fromCallable {
            fileDao.updatePassword(password, pdfPath)
        }.subscribeOn(Schedulers.io())
    }

    override fun insertFiles(pdfFiles: List<PdfFile>): Observable<Unit> {
        // Caps sizeGroup at 200. Lists under 200 use their own size, so they form a single group.
        val sizeGroup = if (pdfFiles.size < 200) {
            pdfFiles.size
        } else {
            200
        }
        return Observable.fromIterable(pdfFiles.withIndex()
            .groupBy {
                // Groups by index modulo size / sizeGroup, which interleaves the elements. For 399
                // files the divisor is 399 / 200 = 1, giving one group of 399. For 500 files it is
                // 2, giving two groups of 250 (even and odd indexes). An empty list makes
                // sizeGroup 0, and the isEmpty check picks 1 instead.
                it.index % (if (pdfFiles.isEmpty()) 1 else (pdfFiles.size / sizeGroup))
            }
            .values.map { list ->
                list.map { it.value }
            })
            .map {
                // Makes one insertAll call per group, so the Observable emits one Unit per group.
                fileDao.insertAll(it.map { it.toFileEntity() })
            }
            .subscribeOn(Schedulers.io())
    }

    override fun deleteFiles(pdfFiles: List<PdfFile>): Observable<Unit> {
        val sizeGroup = if (pdfFiles.size < 200) {
            pdfFiles.size
        } else {
            200
        }
        // Uses the same interleaved grouping as insertFiles and deletes by path, one DAO call per
        // group.
        return Observable.fromIterable(pdfFiles.withIndex()
            .groupBy {
                it.index % (if (pdfFiles.isEmpty()) 1 else (pdfFiles.size / sizeGroup))
            }.values.map { list ->
                list.map { it.value }
            }).map {
                fileDao.deleteFiles(it.map { it.path })
            }.subscribeOn(Schedulers.io())
    }

    override fun getAllFileSelected(): Single<List<PdfFile>> {
        // Each stored selection row is converted with toZipFile.
        return fileDao.findAll().map {
            it.map {
                it.toZipFile()
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun insertHistory(path: String): Single<Boolean> {
        return Single.fromCallable {
            historyDao.insertHistory(path.pathToActionEntity())
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllHistory(): Single<List<PdfFile>> {
        return historyDao.findAll().map { list ->
            list.map { entity ->
                entity.toPdfFile()
            }.filter { file ->
                file.toFile().exists() && file.path != "/"
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteHistory(path: String): Single<Unit> {
        return Single.fromCallable {
            historyDao.deleteHistory(path)
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteHistories(path: List<String>): Single<List<String>> {
        // Deletes paths one at a time in input order and collects each path after its deletion. An
        // empty input yields an empty list.
        return Observable.fromIterable(path).map {
            historyDao.deleteHistory(it)
            it
        }.toList().subscribeOn(Schedulers.io())
    }

    override fun getAllStampIcon(position: Int): Single<MutableList<String>> {
        return Single.fromCallable {
            // Position 0 selects the "icon" asset folder; any other value selects "img_stamp".
            val folder = if (position == 0) {
                "icon"
            } else {
                "img_stamp"
            }
            listFileFromAsset(context, folder)
        }.subscribeOn(Schedulers.io())
    }

    override fun downloadFile(uriDownload: Uri, progress: (Long, Int) -> Unit): Single<String> {
        return Single.fromCallable {
            // Downloads into Constants.TEMP_PATH and emits the string that downloadPdf returns.
            downloadPdf(context, uriDownload, Constants.TEMP_PATH, progress)
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteAllFavorite(pdfFiles: List<String>): Single<Unit> {
        return Single.fromCallable {
            // Removes all the given paths from favorites in a single DAO call.
            favoriteDao.deleteFiles(pdfFiles)
        }.subscribeOn(Schedulers.io())
    }
}
