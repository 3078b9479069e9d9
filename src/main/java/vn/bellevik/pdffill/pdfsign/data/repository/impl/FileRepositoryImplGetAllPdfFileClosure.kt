/*
 * Converts a list of favorite entities into PDF file models, one per entity and in the same order,
 * as a mapping step in an RxJava chain.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.database.FavoriteEntity

internal object FileRepositoryImplGetAllPdfFileClosure : Function<List<FavoriteEntity>, List<PdfFile>> {
    override fun apply(favorites: List<FavoriteEntity>): List<PdfFile> {
        return favorites.map(FavoriteEntity::toPdfFile)
    }
}
