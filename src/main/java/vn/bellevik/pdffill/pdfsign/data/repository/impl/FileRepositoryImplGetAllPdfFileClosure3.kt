/*
 * Pairs a PDF file list with a favorite entity list so that the next RxJava step gets both as one
 * value; neither list is changed.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.functions.BiFunction
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.database.FavoriteEntity

internal object FileRepositoryImplGetAllPdfFileClosure3 : BiFunction<List<PdfFile>, List<FavoriteEntity>, Pair<List<PdfFile>, List<FavoriteEntity>>> {
    override fun apply(t1: List<PdfFile>, t2: List<FavoriteEntity>): Pair<List<PdfFile>, List<FavoriteEntity>> {
        return Pair(t1, t2)
    }
}
