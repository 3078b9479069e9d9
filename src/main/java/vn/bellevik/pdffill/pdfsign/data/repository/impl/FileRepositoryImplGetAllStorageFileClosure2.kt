/*
 * Sets each PDF file's favorite flag by checking whether any favorite entity has the same path,
 * and returns the same file objects in their input order.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.database.FavoriteEntity

internal object FileRepositoryImplGetAllStorageFileClosure2 : Function<Pair<List<PdfFile>, List<FavoriteEntity>>, List<PdfFile>> {
    override fun apply(data: Pair<List<PdfFile>, List<FavoriteEntity>>): List<PdfFile> {
        return data.first.map { pdfFile ->
            pdfFile.apply {
                // When there are no favorites, this sets every flag to false.
                isFavorite = data.second.any { favorite -> favorite.path == this.path }
            }
        }
    }
}
