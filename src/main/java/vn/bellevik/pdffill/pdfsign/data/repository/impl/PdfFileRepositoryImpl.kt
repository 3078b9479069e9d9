/*
 * Wraps PDF, text and HTML file operations in RxJava Singles so callers can run them off the main
 * thread. Most methods put blocking work in Single.fromCallable and subscribe it on the IO
 * scheduler. Methods that create or rewrite a file then flatMap into a Single.create that asks the
 * system to rescan the result path, handing the emitter to a closure object. The only shared state
 * is the injected context and fileDao. The in-place editors read the whole document into an
 * in-memory buffer and then overwrite the source file.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import android.content.Context
import android.graphics.Bitmap

import com.landeto.pdf_editor.converter.HtmlToPdfConvertor
import com.itextpdf.html2pdf.ConverterProperties
import com.itextpdf.html2pdf.HtmlConverter
import com.itextpdf.io.source.ByteArrayOutputStream
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.events.IEventHandler
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.pdf.annot.PdfAnnotation
import com.itextpdf.kernel.utils.PageRange
import com.itextpdf.kernel.utils.PdfMerger
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.AreaBreak
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.gallatra.android.pdf2htmlex.pdf2htmlEX

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter

import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.data.model.AddPassResult
import vn.bellevik.pdffill.pdfsign.data.model.CheckOutputPathExistData
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.DocumentType
import vn.bellevik.pdffill.pdfsign.data.model.PDFError
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.SaveImageType
import vn.bellevik.pdffill.pdfsign.data.repository.PdfFileRepository
import vn.bellevik.pdffill.pdfsign.database.FileDao
import vn.bellevik.pdffill.pdfsign.features.extension.PDFOrientation
import vn.bellevik.pdffill.pdfsign.features.extension.PageBackgroundsEventHandler
import vn.bellevik.pdffill.pdfsign.features.extension.PdfUtils
import vn.bellevik.pdffill.pdfsign.features.extension.checkOutputPathExist
import vn.bellevik.pdffill.pdfsign.features.extension.getAllDocumentFile
import vn.bellevik.pdffill.pdfsign.features.extension.getListBitmapForView
import vn.bellevik.pdffill.pdfsign.features.extension.reorderPages
import vn.bellevik.pdffill.pdfsign.features.extension.reorderPagesWithSamePath
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.extension.rescanPaths

/**
 * Holds no mutable fields of its own, so every Single it returns depends only on its arguments,
 * the files on disk and what fileDao yields.
 */
class PdfFileRepositoryImpl(
    private val context: Context,
    private val fileDao: FileDao
) : PdfFileRepository {

    /**
     * Chooses which document type to scan for: TXT_TO_PDF lists OTHER files, HTML_TO_PDF lists
     * HTML files, and PDF_TO_TXT, PDF_TO_IMAGE and every other type list PDFs. Unlike most methods
     * here, it sets no scheduler, so the scan runs on whichever thread subscribes.
     */
    override fun getAllPdfFile(convertType: ConvertType): Single<List<PdfFile>> {
        return Single.fromCallable {
            when(convertType) {
                ConvertType.TXT_TO_PDF -> context.getAllDocumentFile(DocumentType.OTHER)
                ConvertType.PDF_TO_TXT -> context.getAllDocumentFile(DocumentType.PDF)
                ConvertType.HTML_TO_PDF -> context.getAllDocumentFile(DocumentType.HTML)
                ConvertType.PDF_TO_IMAGE -> context.getAllDocumentFile(DocumentType.PDF)
                else -> context.getAllDocumentFile(DocumentType.PDF)
            }
        }
    }

    /**
     * The result from PdfUtils carries finalPath, and that path is rescanned before anything is
     * emitted. Only the closure holds the emitter, so this Single completes only when that closure
     * signals it.
     */
    override fun setSafePassword(pdfPath: String, password: String): Single<AddPassResult> {
        return Single.fromCallable {
            PdfUtils.setSafePass(pdfPath, password)
        }.flatMap { pdfResult ->
            Single.create<AddPassResult> { emitter ->
                context.rescanPath(
                    pdfResult.finalPath,
                    PdfFileRepositoryImplSetSafePasswordClosure2x1x1(emitter, pdfResult)
                )
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Uses the same two-stage flow as setSafePassword: first the blocking password change, then a
     * rescan of pdfResult.finalPath, with the emitter and result handed to the closure.
     */
    override fun changeSafePassword(pdfPath: String, currentPassword: String, newPassword: String): Single<AddPassResult> {
        return Single.fromCallable { PdfUtils.changeSafePassword(pdfPath, currentPassword, newPassword) }
            .flatMap { pdfResult ->
                Single.create<AddPassResult> { emitter ->
                    context.rescanPath(
                        pdfResult.finalPath,
                        PdfFileRepositoryImplChangeSafePasswordClosure2x1x1(emitter, pdfResult)
                    )
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Maps the string from PdfUtils onto success or error. For example, "ERROR_PASS" fails with
     * that exact message so callers can tell a wrong password apart, "" fails with "Remove
     * password fail", and any other value is emitted. An exception thrown by PdfUtils inside
     * create reaches the subscriber as an error.
     */
    override fun removePasswordForView(pdfPath: String, password: String): Single<String> {
        return Single.create<String> { single ->
            val pass = PdfUtils.removePassword(context, pdfPath, password)
            when {
                // This branch excludes "ERROR_PASS" explicitly, because that string is not empty
                // and would otherwise be emitted as a successful result.
                pass.isNotEmpty() && pass != "ERROR_PASS" -> single.onSuccess(pass)
                pass == "ERROR_PASS" -> single.onError(Throwable("ERROR_PASS"))
                else -> single.onError(Throwable("Remove password fail"))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Passes the PdfUtils result through unchanged. Any exception from the call becomes an error
     * of the Single.
     */
    override fun removePasswordForConvert(pdfPath: String, password: String): Single<String> {
        return Single.fromCallable {
            PdfUtils.removePasswordForConvert(context, pdfPath, password)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the two variants above, this one does not pass the context to PdfUtils.
     */
    override fun removePasswordForMuPdf(pdfPath: String, password: String): Single<String> {
        return Single.fromCallable {
            PdfUtils.removePasswordForMuPdf(pdfPath, password)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Follows the setSafePassword pattern: the blocking removal runs first, then the Single waits
     * for the rescan of finalPath before the closure emits.
     */
    override fun removePasswordForAction(pdfPath: String, password: String): Single<AddPassResult> {
        return Single.fromCallable {
            PdfUtils.removePasswordForAction(pdfPath, password)
        }.flatMap { pdfResult ->
            Single.create<AddPassResult> { emitter ->
                context.rescanPath(
                    pdfResult.finalPath,
                    PdfFileRepositoryImplRemovePasswordForActionClosure2x1x1(emitter, pdfResult)
                )
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns whatever PdfUtils.isPDFEncrypted reports for this path and password, evaluated on
     * the IO scheduler.
     */
    override fun checkPassword(pdfPath: String, password: String): Single<Boolean> {
        return Single.fromCallable {
            PdfUtils.isPDFEncrypted(context, pdfPath, password)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns PdfUtils.checkPdfOK's PDFError value for the path and password, evaluated on the IO
     * scheduler.
     */
    override fun checkPasswordCorrect(pdfPath: String, password: String): Single<PDFError> {
        return Single.fromCallable {
            PdfUtils.checkPdfOK(context, pdfPath, password)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Deletes the whole CMA_Temporary tree. That includes the Temp_Edit_Page and Temp_Editor
     * folders filled by splitPdfForEdit and convertPdfToContentHtml. The Boolean is what
     * deleteRecursively reports.
     */
    override fun deleteFileTempCache(): Single<Boolean> {
        return Single.fromCallable {
            File(context.filesDir, "CMA_Temporary").deleteRecursively()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Clears only CMA_Temporary_Convert, which is a sibling of CMA_Temporary and not inside it, so
     * the edit and editor temp files are left alone.
     */
    override fun deleteFileTempConvertCache(): Single<Boolean> {
        return Single.fromCallable {
            File(context.filesDir, "CMA_Temporary_Convert").deleteRecursively()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Defers to the checkOutputPathExist extension and returns its data unchanged.
     */
    override fun checkOutputPathFinal(folder: String, outputName: String): Single<CheckOutputPathExistData> {
        return Single.fromCallable { checkOutputPathExist(folder, outputName)}.subscribeOn(Schedulers.io())
    }

    /**
     * Renders page bitmaps from the path alone, with no context or password, which the overload
     * below adds.
     */
    override fun getBitmapsFromPdfPath(pdfPath: String): Single<List<Bitmap>> {
        return Single.fromCallable {
            pdfPath.getListBitmapForView()
        }.subscribeOn(Schedulers.io())
    }

    override fun getBitmapsFromPdfPathWithPassword(pdfPath: String, password: String): Single<List<Bitmap>> {
        return Single.fromCallable {
            pdfPath.getListBitmapForView(context, password)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Hands the pages string, in whatever format reorderPages expects, through unchanged. The
     * result is the string reorderPages returns.
     */
    override fun reorderPagesPDF(
        inputPath: String,
        pages: String,
        outputPath: String,
    ): Single<String> {
        return Single.fromCallable {
            reorderPages(
                inputPath = inputPath,
                pages = pages,
                outputPath = outputPath,
            )
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same as reorderPagesPDF but with no output path; the reordering targets the input path
     * itself.
     */
    override fun reorderPagesPDFWithSamePath(
        inputPath: String,
        pages: String,
    ): Single<String> {
        return Single.fromCallable {
            reorderPagesWithSamePath(
                inputPath = inputPath,
                pages = pages,
            )
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The split folder is created as soon as this method is called, on the caller's thread, before
     * subscription. The three lists start empty and are handed to the closure together with this
     * repository. Their selected/unselected pairing matches the parameters of getSplitDocumentName
     * and getPageRanges.
     */
    override fun splitPdfWithSelection(
        pdfPath: String,
        fileName: String,
        selectedPageIndices: List<Int>,
    ): Single<List<String>> {
        val folderToExpand =
            File(Constants.PDF_SPLIT_PATH).apply { if (!exists()) mkdirs() }
        val filesCreated = mutableListOf<String>()
        val selectedPageNumbers = mutableListOf<Int>()
        val unselectedPageNumbers = mutableListOf<Int>()
        return getPdfDocumentInReadingMode(pdfPath).map(
            PdfFileRepositoryImplSplitPdfWithSelectionClosure(
                selectedPageIndices,
                selectedPageNumbers,
                unselectedPageNumbers,
                this,
                pdfPath,
                filesCreated,
                fileName,
                folderToExpand
            )
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Opens the source with the given password instead of through getPdfDocumentInReadingMode.
     * Output goes under CMA_Temporary/Temp_Edit_Page, so deleteFileTempCache removes it later.
     * Unlike the other split, no file name is passed and a single path is emitted.
     */
    override fun splitPdfForEdit(
        pdfPath: String,
        password: String,
        selectedPageIndices: List<Int>,
    ): Single<String> {
        val folderToExpand =
            File(context.filesDir, "CMA_Temporary/Temp_Edit_Page").apply { if (!exists()) mkdirs() }
        val filesCreated = mutableListOf<String>()
        val selectedPageNumbers = mutableListOf<Int>()
        val unselectedPageNumbers = mutableListOf<Int>()

        return Single.fromCallable {
            // String.toByteArray uses UTF-8 by default, so the password reaches iText as UTF-8
            // bytes.
            val reader = PdfReader(
                pdfPath,
                ReaderProperties().setPassword(password.toByteArray())
            )

            return@fromCallable PdfDocument(reader)
        }.map(
            PdfFileRepositoryImplSplitPdfForEditClosure2(
                selectedPageIndices,
                selectedPageNumbers,
                unselectedPageNumbers,
                this,
                pdfPath,
                filesCreated,
                folderToExpand
            )
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Builds a name from the input name with a trailing ".pdf" removed. For example, with
     * "report.pdf": part 1 and selected [2,3] gives "report_selected.pdf"; part 2 with unselected
     * [1] gives "report_unselected.pdf"; part 3 gives "report_part_3.pdf". removeSuffix is
     * case-sensitive, so "A.PDF" keeps its suffix and becomes "A.PDF_selected.pdf".
     */
    override fun getSplitDocumentName(
        pdfPath: String,
        initialFileName: String,
        partNumber: Int,
        selectedPagesNumbers: List<Int>,
        unselectedPageNumbers: List<Int>,
    ): String {
        val newFileName = StringBuilder(initialFileName.removeSuffix(".pdf"))

        when (partNumber) {
            // Part 1 uses the selected label first and falls back to the unselected label. This
            // mirrors getPageRanges, which puts the unselected range first when nothing is
            // selected.
            1 -> {
                if (selectedPagesNumbers.isNotEmpty()) {
                    newFileName.append("_selected")
                } else if (unselectedPageNumbers.isNotEmpty()) {
                    newFileName.append("_unselected")
                } else {
                    newFileName.append("_part_$partNumber")
                }
            }

            // Part 2 never gets "_selected", because when both lists are non-empty the selected
            // range is always the first part.
            2 -> {
                if (unselectedPageNumbers.isNotEmpty()) {
                    newFileName.append("_unselected")
                } else {
                    newFileName.append("_part_$partNumber")
                }
            }

            else -> {
                newFileName.append("_part_$partNumber")
            }
        }
        newFileName.append(".pdf")
        return newFileName.toString()
    }

    /**
     * Returns at most two ranges, selected before unselected, one for each non-empty list. Numbers
     * above numberOfPages are skipped. For example, with 5 pages, selected [2,7,4] yields a range
     * of pages 2 and 4. A list whose numbers are all too large still adds an empty range, such as
     * [9] on 5 pages.
     */
    override fun getPageRanges(
        pdfPath: String,
        selectedPagesNumbers: List<Int>,
        unselectedPageNumbers: List<Int>,
        numberOfPages: Int
    ): List<PageRange> {
        val pageRanges = mutableListOf<PageRange>()

        if (selectedPagesNumbers.isNotEmpty()) {
            val selectedRange = PageRange()
            selectedPagesNumbers.forEach {
                if (it <= numberOfPages) {
                    selectedRange.addSinglePage(it)
                }
            }
            pageRanges.add(selectedRange)
        }

        if (unselectedPageNumbers.isNotEmpty()) {
            val unSelectedRange = PageRange()
            unselectedPageNumbers.forEach {
                if (it <= numberOfPages) {
                    unSelectedRange.addSinglePage(it)
                }
            }
            pageRanges.add(unSelectedRange)
        }
        return pageRanges
    }

    /**
     * A PdfDocument built from a reader alone is read-only. The subscriber owns the returned
     * document and its reader, and has to close them.
     */
    override fun getPdfDocumentInReadingMode(pdfPath: String): Single<PdfDocument> {
        return Single.fromCallable {
            val pdfReader = PdfReader(File(pdfPath))
            return@fromCallable PdfDocument(pdfReader)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Pairs a reader on pdfPath with a writer on destFile. Edits made to the returned document
     * reach destFile only when the caller closes it.
     */
    override fun getPdfDocumentInStampingMode(
        pdfPath: String,
        destFile: File
    ): Single<PdfDocument> {
        return Single.fromCallable {
            FileInputStream(File(pdfPath)).run {
                return@fromCallable PdfDocument(PdfReader(this), PdfWriter(FileOutputStream(destFile)))
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Opens the document read-only and lets the closure object turn it into the annotation list.
     */
    override fun getAnnotations(pdfPath: String): Single<List<PdfAnnotation>> {
        return getPdfDocumentInReadingMode(pdfPath)
            .map(PdfFileRepositoryImplGetAnnotationsClosure)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Rescans all produced image paths in one batch. The list is emitted only when that closure
     * signals the emitter.
     */
    override fun pdfToImage(
        pdfPath: String,
        name: String,
        saveImageType: SaveImageType,
        withoutPages: List<Int>,
        deviceWidth: Int, deviceHeight: Int
    ): Single<List<String>> {
        return Single.fromCallable {
            PdfUtils.pdfToImage(context, pdfPath, name, saveImageType, withoutPages, deviceWidth, deviceHeight)
        }.flatMap { paths ->
            Single.create<List<String>> { single ->
                context.rescanPaths(paths, PdfFileRepositoryImplPdfToImageClosure2x1x1(single, paths))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * iText's addNewPage appends a page with the document's default size after the last page. The
     * result goes to a memory buffer first, because the reader is still reading pdfPath and that
     * same file is overwritten afterwards.
     */
    override fun addBlankPage(pdfPath: String, password: String): Single<String>  {
        //add page blank to end of file in pdf
        return Single.fromCallable {
            val outputDocumentFile = File(pdfPath)
            val input = FileInputStream(outputDocumentFile)
            val pdfByte = ByteArrayOutputStream()
            val pdfReader = PdfReader(input,ReaderProperties().setPassword(password.toByteArray()))
            val pdfDoc = PdfDocument(pdfReader, PdfWriter(pdfByte))
            pdfDoc.addNewPage()
            // close() finishes writing the whole document into pdfByte, so it has to come before
            // the buffer is copied to the file.
            pdfDoc.close()

            val fileOutputStream = FileOutputStream(outputDocumentFile)
            val pdfByteTemp: ByteArrayOutputStream = pdfByte
            pdfByteTemp.writeTo(fileOutputStream)
            return@fromCallable pdfPath
        }.subscribeOn(Schedulers.io())
    }

    /**
     * iText's removePage takes a 1-based page number, so pageRemove 1 drops the first page. This
     * path opens the file with no password.
     */
    override fun removePage(pdfPath: String, pageRemove: Int): Single<String> {
        // remove page in pdf
        return Single.fromCallable {
            val outputDocumentFile = File(pdfPath)
            val input = FileInputStream(outputDocumentFile)
            val pdfByte = ByteArrayOutputStream()
            val pdfReader = PdfReader(input)
            val pdfDoc = PdfDocument(pdfReader, PdfWriter(pdfByte))
            pdfDoc.removePage(pageRemove)
            pdfDoc.close()

            val fileOutputStream = FileOutputStream(outputDocumentFile)
            val pdfByteTemp: ByteArrayOutputStream = pdfByte
            pdfByteTemp.writeTo(fileOutputStream)
            return@fromCallable pdfPath
        }.subscribeOn(Schedulers.io())
    }

    override fun loadAllTextFromTxtFile(txtPath: String): Single<String> {
        return Single.fromCallable{
            // Reads the whole file into one String with FileReader's default charset and closes
            // the reader afterwards.
            FileReader(txtPath).run { readText().also {close()}}
        }.subscribeOn(Schedulers.io())
    }

    /**
     * FileWriter without the append flag truncates the file, so newText replaces the old text
     * contents. The map closure built with outputPath turns the written text path into the string
     * that is then rescanned and emitted.
     */
    override fun convertTxtToPdf(txtPath: String,newText: String, outputPath: String): Single<String> {
        return Single.fromCallable{
           FileWriter(txtPath).apply {
                append(newText)
                flush()
                close()
            }
            return@fromCallable txtPath
        }.map(PdfFileRepositoryImplConvertTxtToPdfClosure2(outputPath))
        .flatMap { pdfPath ->
            Single.create<String> { single ->
                context.rescanPath(pdfPath, PdfFileRepositoryImplConvertTxtToPdfClosure3x1x1(single, pdfPath))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Uses the com.itextpdf.text reader and extractor, which are separate from the kernel
     * PdfReader used elsewhere here. Pages are numbered from 1 to getNumberOfPages.
     */
    override fun extractAllTextFromPdf(pdfPath: String,txtOutputPath: String): Single<String> {
        return Single.fromCallable{
            val allText = StringBuilder()

            val pdfReader = com.itextpdf.text.pdf.PdfReader(pdfPath)
            val pageCount: Int = pdfReader.getNumberOfPages()
            var pageNo = 1

            while (pageNo <= pageCount) {
                val text: String = PdfTextExtractor.getTextFromPage(pdfReader, pageNo)
                // Each page is trimmed of leading and trailing characters up to a space, which
                // covers control characters and spaces, and then ends with one newline.
                allText.append(text.trim { it <= ' ' }).append("\n")
                pageNo++
            }

            pdfReader.close()

            // Three blank pages produce "\n\n\n", which trims to empty and fails. The check comes
            // before any file is created, so no empty output file is left behind.
            if(allText.trim().isEmpty()) throw RuntimeException("The chosen PDF has no text to extract!")
            val fileOut = File(txtOutputPath)
            fileOut.parentFile?.run {
                if(!exists()) mkdirs()
            }
            if(!fileOut.exists()) fileOut.createNewFile()
            // Overwrites any existing file at txtOutputPath instead of appending to it.
            FileWriter(fileOut).apply {
                append(allText.toString())
                flush()
                close()
            }
            return@fromCallable txtOutputPath
        }.flatMap { txtPath ->
            Single.create<String> { single ->
                context.rescanPath(txtPath, PdfFileRepositoryImplExtractAllTextFromPdfClosure2x1x1(single, txtPath))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same page loop as extractAllTextFromPdf, but it opens the file with a password and returns
     * the text instead of writing it. The same empty-text rule raises an error.
     */
    override fun extractAllTextFromPdfWithoutSave(pdfPath: String, password: String): Single<String> {
        return Single.fromCallable{
            val allText = StringBuilder()

            val debugMode = com.itextpdf.text.pdf.PdfReader.debugmode
            val pdfReader =  com.itextpdf.text.pdf.PdfReader(pdfPath,password.toByteArray())
            val pageCount: Int = pdfReader.numberOfPages
            var pageNo = 1

            while (pageNo <= pageCount) {
                val text: String = PdfTextExtractor.getTextFromPage(pdfReader, pageNo)
                allText.append(text.trim { it <= ' ' }).append("\n")
                pageNo++
            }

            pdfReader.close()

            if(allText.trim().isEmpty()) throw RuntimeException("The chosen PDF has no text to extract!")
            return@fromCallable allText.toString()

        }.subscribeOn(Schedulers.io())
    }

    /**
     * Creates missing parent folders and the file, then overwrites it with text. The path is
     * emitted only after the rescan closure signals.
     */
    override fun extractAllTextFromTextToFile(text: String, txtOutputPath: String): Single<String> {
        return Single.fromCallable{
            val fileOut = File(txtOutputPath)
            fileOut.parentFile?.run {
                if(!exists()) mkdirs()
            }
            if(!fileOut.exists()) fileOut.createNewFile()
            FileWriter(fileOut).apply {
                append(text)
                flush()
                close()
            }
            return@fromCallable txtOutputPath
        }.flatMap { txtPath ->
            Single.create<String> { single ->
                context.rescanPath(txtPath, PdfFileRepositoryImplExtractAllTextFromTextToFileClosure2x1x1(single, txtPath))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * convertToPdf writes straight into the file through the PdfWriter and produces no value. The
     * emitted path therefore comes from the map closure built with outputPath.
     */
    override fun htmlToPdf(html: String,outputPath: String): Single<String> {
        return Single.fromCallable{
            val fileOut = File(outputPath)
            fileOut.parentFile?.run {
                if(!exists()) mkdirs()
            }
            if(!fileOut.exists()) fileOut.createNewFile()

            HtmlConverter.convertToPdf(html,PdfWriter(fileOut),ConverterProperties())
        }.map(PdfFileRepositoryImplHtmlToPdfClosure2(outputPath))
        .flatMap { pdfPath ->
            Single.create<String> { single ->
                context.rescanPath(pdfPath, PdfFileRepositoryImplHtmlToPdfClosure3x1x1(single, pdfPath))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Writes a fresh document of totalPage empty pages. For totalPage of 0 or less the loop adds
     * nothing.
     */
    override fun createBlankPDF(
        pdfPath: String,
        colorBg: Color,
        orientation: PDFOrientation,
        totalPage: Int,
    ): Single<String> {
        return Single.fromCallable {
            val outputDocumentFile = File(pdfPath)
            outputDocumentFile.parentFile?.run {
                if(!exists()) {
                    mkdirs()
                }
            }
            val pdf = PdfDocument(PdfWriter(pdfPath))
            val eventHandler: IEventHandler =
                PageBackgroundsEventHandler(colorBg)
            // The handler is registered before any page exists, so the START_PAGE event fires for
            // every page and each one gets the colorBg background.
            pdf.addEventHandler(PdfDocumentEvent.START_PAGE, eventHandler)

            // The default size must be set before the Document is created and the first page is
            // laid out. Otherwise early pages would stay portrait.
            if (orientation == PDFOrientation.PDF_LANDSCAPE) pdf.setDefaultPageSize(
                PageSize.A4.rotate()
            )
            val document = Document(pdf)
            for (i in 1..totalPage) {
                // Each pass puts content on the current page. The break follows every page but the
                // last, so totalPage 3 runs paragraph, break, paragraph, break, paragraph, giving
                // three pages with no trailing blank one.
                document.add(Paragraph(""))
                if (i < totalPage) document.add(AreaBreak())
            }
            document.close()
            return@fromCallable pdfPath
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Adds rotation to the page's current value instead of replacing it, so a page at 90 given 90
     * ends at 180. pageIndex is 1-based in iText's getPage.
     */
    override fun rotatePage(pdfPath: String, pageIndex: Int, rotation: Int): Single<String> {
        // rotate page item
        return Single.fromCallable {
            val file = File(pdfPath)
            val input = FileInputStream(file)
            val pdfByte = ByteArrayOutputStream()
            val doc = PdfDocument(PdfReader(input), PdfWriter(pdfByte))
            doc.getPage(pageIndex).setRotation(doc.getPage(pageIndex).rotation + rotation)
            doc.close()

            // The buffered result overwrites the source only after doc.close() has finished
            // writing it, for the same reason as in addBlankPage.
            val fileOutputStream = FileOutputStream(file)
            pdfByte.writeTo(fileOutputStream)
            return@fromCallable pdfPath
        }.subscribeOn(Schedulers.io())
    }

    /**
     * PdfUtils returns a File here; its absolute path is rescanned and the closure receives the
     * File.
     */
    override fun copyFileAndRemovePass(pdfPath: String, password: String): Single<String> {
        return Single.fromCallable { PdfUtils.copyFileAndRemovePass(context, pdfPath, password) }
            .flatMap { file ->
                Single.create<String> { single ->
                    context.rescanPath(file.absolutePath, PdfFileRepositoryImplCopyFileAndRemovePassClosure2x1x1(single, file))
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Sets no scheduler, so the file setup and the start of the conversion run on the subscribing
     * thread. Both callback closures hold the emitter, so the convertor's callbacks decide whether
     * the first stage emits a path or an error.
     */
    override fun htmlFileToPdf(htmlFile:String,outputPath: String): Single<String> {
        return Single.create<String> { single ->
            val output = File(outputPath)
            output.parentFile?.run {
                if(!exists()) mkdirs()
            }
            if(!output.exists()) output.createNewFile()

            // JavaScript is switched on before convert is called, so it applies to this
            // conversion.
            HtmlToPdfConvertor(context).apply {
                setJavaScriptEnabled(true)
            }.convert(
                output,
                htmlFile,
                PdfFileRepositoryImplHtmlFileToPdfClosure1x1(single),
                PdfFileRepositoryImplHtmlFileToPdfClosure1x2(single)
            )

        }.flatMap { path ->
            Single.create<String> { single ->
                context.rescanPath(path, PdfFileRepositoryImplHtmlFileToPdfClosure2x1x1(single, path))
            }
        }
    }

    /**
     * The merge inputs are not parameters; they are whatever fileDao.findAll yields when this
     * Single is subscribed. Two map closures then carry that list through to the output path.
     */
    override fun mergePdfItext(outputPath: String): Single<String> {
        return fileDao.findAll()
            .map(PdfFileRepositoryImplMergePdfItextClosure)
            .map(PdfFileRepositoryImplMergePdfItextClosure2(outputPath))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The File and the memory buffer are created when the method is called, while the merge runs
     * at subscription. The output overwrites pdfPath itself.
     */
    override fun mergePdfForEditPage(pdfPath: String, passwordPdfPath: String, tempPdfPath: String): Single<String> {
        // merge pdf
        val outputDocumentFile = File(pdfPath)
        val pdfByte = ByteArrayOutputStream()
        return Single.fromCallable {
            val pdfDoc = PdfDocument(PdfReader(pdfPath,ReaderProperties().setPassword(passwordPdfPath.toByteArray())), PdfWriter(pdfByte))
            val tempDoc = PdfDocument(PdfReader(tempPdfPath))
            // PdfMerger appends pages 1 through numberOfPages of the temp document after the
            // existing pages of pdfDoc.
            PdfMerger(pdfDoc).merge(tempDoc,1,tempDoc.numberOfPages)
            tempDoc.close()
            // Closing pdfDoc writes the merged result into pdfByte, so it must come before
            // writeTo. The temp document is already closed by then, since its pages were copied
            // during merge.
            pdfDoc.close()
            pdfByte.writeTo(FileOutputStream(outputDocumentFile))
            return@fromCallable pdfPath
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Converts the whole PDF into one HTML file under CMA_Temporary/Temp_Editor and emits its
     * text, not its path. The file stays until deleteFileTempCache runs.
     */
    override fun convertPdfToContentHtml(pdfPath: String, password: String): Single<String> {
        return Single.fromCallable {
            val pdfFile = File(pdfPath)

            val outputDir = File(context.filesDir, "CMA_Temporary/Temp_Editor")
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }

            // The current millisecond time keeps names unique, giving names like
            // report_<millis>.html, so repeated conversions of one PDF do not overwrite each
            // other.
            val outputFileName = pdfFile.nameWithoutExtension + "_" + System.currentTimeMillis() + ".html"
            val outputFile = File(outputDir, outputFileName)

            // The same password is given as both owner and user password. Embedding CSS, images
            // and JavaScript keeps everything in the single HTML file read below.
            val conversion = pdf2htmlEX(context)
                .setInputPDF(pdfFile)
                .setOwnerPassword(password)
                .setUserPassword(password)
                .setOutputHtml(outputFile)
                .setEmbedCSS(true)
                .setEmbedImage(true)
                .setEmbedJavascript(true)
                .setOptimizeText(true)
                .setSqueezeWideGlyph(true)
                .setStretchNarrowGlyph(true)
                .setProcessAnnotation(true)
                .setDRM(true)

            val convertedFile = conversion.convert()

            val content = StringBuilder()
            // use() closes the reader even if readText throws.
            convertedFile.bufferedReader().use { content.append(it.readText()) }

            return@fromCallable content.toString()
        }.subscribeOn(Schedulers.io())
    }

}
