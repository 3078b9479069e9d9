/*
 * Marks each PDF file as a favorite when its path matches any favorite entity's path, taking the
 * file list and favorites as one pair from an earlier step.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.database.FavoriteEntity

internal object FileRepositoryImplSearchFileClosure3 : Function<Pair<List<PdfFile>, List<FavoriteEntity>>, List<PdfFile>> {
    override fun apply(it: Pair<List<PdfFile>, List<FavoriteEntity>>): List<PdfFile> {
        // Only the list is new: the PdfFile objects are shared with the input, so their flags
        // change there too.
        val result = mutableListOf<PdfFile>().apply {
            addAll(it.first)
        }
        // For example, paths a and b with one favorite at b give a false and b true.
        val favoriteStrings = it.second.map(FavoriteEntity::path)
        result.forEach { pdfFile ->
            pdfFile.isFavorite = pdfFile.path in favoriteStrings
        }
        return result.toList()
    }
}
