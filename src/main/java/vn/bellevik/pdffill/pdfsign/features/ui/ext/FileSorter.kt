/*
 * Orders PdfFile entries for file lists. When dirsOnTop is 0 or 1, a directory paired with a file
 * is placed before or after it, and only entries of the same kind reach the key comparison chosen
 * by sort. Most results of that comparison are multiplied by asc, so -1 reverses the order, and
 * any other sort value leaves the pair equal.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.ext

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.extension.orEmpty
import java.util.Comparator
import java.util.Locale

// dirsOnTop: 0 directories first, 1 directories last; sort: 0 name, 1 date, 2 size, 3 extension; asc multiplies each result
class FileSorter(private val dirsOnTop: Int = 0, private val sort: Int = 0, private val asc: Int = 1) :
    Comparator<PdfFile> {
    companion object {
        private fun getExtension(fileName: String): String {
            // Text after the last dot, lowercased; a name without a dot returns the whole name,
            // because lastIndexOf gives -1 and substring then starts at 0.
            return fileName.substring(fileName.lastIndexOf(".") + 1).lowercase(Locale.ROOT)
        }
    }

    private fun PdfFile.isDirectory(): Boolean {
        return isDirectory
    }

    override fun compare(file1: PdfFile, file2: PdfFile): Int {
        if (dirsOnTop == 0) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1
            } else if (file2.isDirectory() && !file1.isDirectory()) {
                return 1
            }
        } else if (dirsOnTop == 1) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return 1
            } else if (file2.isDirectory() && !file1.isDirectory()) {
                return -1
            }
        }
        return when (sort) {
            0 -> {
                // Case-insensitive, so "b.pdf" and "B.pdf" compare equal here.
                asc * (file1.name.orEmpty().compareTo(file2.name.orEmpty(), true))
            }

            1 -> {
                asc * (file1.date.orEmpty().compareTo(file2.date.orEmpty()))
            }

            2 -> {
                if (file1.isDirectory() || file2.isDirectory()) {
                    asc * (file1.size.orEmpty().compareTo(file2.size.orEmpty()))
                } else {
                    asc * (file1.size.orEmpty().compareTo(file2.size.orEmpty()))
                }
            }

            3 -> {
                val comparison: Int
                if (file1.isDirectory() || file2.isDirectory()) {
                    comparison = file1.name.orEmpty().compareTo(file2.name.orEmpty(), true)
                } else {
                    // Extensions are compared first and the name, ignoring case, breaks ties; e.g.
                    // a.txt against b.pdf compares "txt" with "pdf", so b.pdf comes first when asc
                    // is 1.
                    comparison = asc * getExtension(file1.name.orEmpty()).compareTo(getExtension(file2.name.orEmpty()))
                    if (comparison == 0) {
                        return asc * (file1.name.orEmpty()).compareTo(file2.name.orEmpty(), true)
                    }
                }
                comparison
            }

            else -> 0
        }
    }
}
