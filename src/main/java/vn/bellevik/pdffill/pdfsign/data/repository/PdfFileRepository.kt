/*
 * Declares the PDF operations: HTML and text conversion, rendering pages to images or bitmaps,
 * splitting, merging, reordering, rotating, removing and adding pages, password handling and text
 * extraction. All calls but getSplitDocumentName and getPageRanges return an RxJava Single, so the
 * caller picks the thread and gets the result, most often an output path, by subscribing. Those
 * two return plain values and run on the calling thread. They take the same selected and
 * unselected page lists.
 */
package vn.bellevik.pdffill.pdfsign.data.repository

import android.graphics.Bitmap
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.annot.PdfAnnotation
import com.itextpdf.kernel.utils.PageRange
import io.reactivex.rxjava3.core.Single
import java.io.File
import vn.bellevik.pdffill.pdfsign.data.model.AddPassResult
import vn.bellevik.pdffill.pdfsign.data.model.CheckOutputPathExistData
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.PDFError
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.SaveImageType
import vn.bellevik.pdffill.pdfsign.features.extension.PDFOrientation

interface PdfFileRepository {
    fun htmlToPdf(html: String, desFilePath: String) : Single<String>
    fun htmlFileToPdf(htmlPath: String, desFilePath: String): Single<String>
    fun removePage(pdfPath: String, pageRemove: Int): Single<String>
    fun splitPdfForEdit(pdfPath: String, desFilePath: String, removePages: List<Int>): Single<String>
    /**
     * withoutPages defaults to a new empty list but comes before deviceWidth and deviceHeight,
     * which have no defaults, so a caller that omits it must pass those two by name.
     */
    fun pdfToImage(desFilePath: String, extension: String, saveImageType: SaveImageType, withoutPages: List<Int> = arrayListOf(), deviceWidth: Int, deviceHeight: Int): Single<List<String>>
    fun mergePdfForEditPage(pdfPath1: String, pdfPath2: String, desFilePath: String): Single<String>
    /**
     * The set, change and remove-for-action password calls emit an AddPassResult, while the other
     * remove-password variants below emit a String.
     */
    fun removePasswordForAction(desFilePath: String, password: String): Single<AddPassResult>
    fun setSafePassword(desFilePath: String, newPass: String): Single<AddPassResult>
    fun changeSafePassword(desFilePath: String, oldPassword: String, newPass: String): Single<AddPassResult>
    fun removePasswordForConvert(desFilePath: String, password: String): Single<String>
    fun removePasswordForView(desFilePath: String, password: String): Single<String>
    fun removePasswordForMuPdf(desFilePath: String, password: String): Single<String>
    fun copyFileAndRemovePass(desFilePath: String, password: String): Single<String>
    /**
     * password may be omitted here and in checkPasswordCorrect, which reports a PDFError instead
     * of a Boolean.
     */
    fun checkPassword(desFilePath: String, password: String = ""): Single<Boolean>
    fun checkPasswordCorrect(desFilePath: String, password: String = ""): Single<PDFError>
    fun deleteFileTempCache(): Single<Boolean>
    fun deleteFileTempConvertCache(): Single<Boolean>
    fun convertPdfToContentHtml(desFilePath: String, password: String): Single<String>
    fun convertTxtToPdf(txtPath: String, newText: String, desPdfPath: String): Single<String>
    fun splitPdfWithSelection(desFile: String, outPut: String, selectedPageNumbers: List<Int>): Single<List<String>>
    /**
     * Builds the name from the source path, the output argument, the part number and both page
     * lists, and returns it directly rather than through a Single.
     */
    fun getSplitDocumentName(
        desFilePath: String,
        outPut: String,
        part: Int,
        selectedPageNumbers: List<Int>,
        unselectedPageNumbers: List<Int>
    ): String
    /**
     * Combines the total page count with the selected and unselected page numbers to produce iText
     * PageRange objects.
     */
    fun getPageRanges(
        desFilePath: String,
        selectedPageNumbers: List<Int>,
        unselectedPageNumbers: List<Int>,
        pagesCount: Int
    ): List<PageRange>
    /**
     * Takes an iText Color for the page background, a PDFOrientation and the number of pages as an
     * Int.
     */
    fun createBlankPDF(outputFilePath: String, backgroundColor: Color, orientation: PDFOrientation, totalPage: Int): Single<String>
    fun mergePdfItext(outputFilePath: String): Single<String>
    fun extractAllTextFromPdf(desFilePath: String, outPut: String): Single<String>
    fun extractAllTextFromTextToFile(toString: String, outPut: String): Single<String>
    fun extractAllTextFromPdfWithoutSave(desFilePath: String, password: String): Single<String>
    fun loadAllTextFromTxtFile(desFilePath: String): Single<String>
    fun rotatePage(desFilePath: String, pageNumber: Int, rotate: Int): Single<String>
    fun getAnnotations(desFilePath: String): Single<List<PdfAnnotation>>
    /**
     * Emits the iText PdfDocument object itself rather than a path; the stamping variant also
     * takes a File for the rendered copy.
     */
    fun getPdfDocumentInReadingMode(desFilePath: String): Single<PdfDocument>
    fun getPdfDocumentInStampingMode(desFilePath: String, renderedPdfTempFile: File): Single<PdfDocument>
    fun getAllPdfFile(convertType: ConvertType): Single<List<PdfFile>>
    fun checkOutputPathFinal(desFilePath: String, outPut: String): Single<CheckOutputPathExistData>
    fun getBitmapsFromPdfPath(desFilePath: String): Single<List<Bitmap>>
    fun getBitmapsFromPdfPathWithPassword( desFilePath: String, password: String): Single<List<Bitmap>>
    /**
     * The new page order arrives as one String, not a list; reorderPagesPDFWithSamePath takes no
     * output argument.
     */
    fun reorderPagesPDF(desFile: String, selectedPages: String, outPut: String): Single<String>
    fun reorderPagesPDFWithSamePath(desFile: String, selectedPages: String): Single<String>
    /**
     * orientation is a String here, while createBlankPDF takes a PDFOrientation.
     */
    fun addBlankPage(desFile: String, orientation: String): Single<String>
}
