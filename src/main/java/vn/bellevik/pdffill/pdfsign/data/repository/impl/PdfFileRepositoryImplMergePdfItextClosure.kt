/*
 * Maps each stored file entity to a PdfFile through toZipFile, keeping list order and size; an
 * empty list yields an empty list.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.database.FileEntity
import vn.bellevik.pdffill.pdfsign.database.toZipFile

internal object PdfFileRepositoryImplMergePdfItextClosure : Function<List<FileEntity>, List<PdfFile>> {
    override fun apply(it: List<FileEntity>): List<PdfFile> {
        return it.map {
            it.toZipFile()
        }
    }
}
