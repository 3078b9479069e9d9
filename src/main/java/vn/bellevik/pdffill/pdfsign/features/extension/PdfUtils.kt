/*
 * Groups PDF helpers built on the iText reader and stamper: checking whether a file opens and with
 * which password, adding, changing or removing the open password, turning pages into image files,
 * and copying or downloading files. Most PDF operations follow the same path: open a PdfReader
 * with the password bytes, wrap it in a PdfStamper, optionally set new encryption, close the
 * stamper and then the reader, and map iText or IO exceptions to PDFError values or status
 * strings. The in-place methods buffer the whole result in memory before overwriting the source
 * file, while the remove-password variants write to a separate file. Where a copy must not clash
 * with an existing file, a counter is appended until the name is free.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

import android.content.Context
import android.graphics.Bitmap

import com.itextpdf.io.source.ByteArrayOutputStream
import com.itextpdf.text.DocumentException
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.exceptions.InvalidPdfException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.AddPassResult
import vn.bellevik.pdffill.pdfsign.data.model.PDFError
import vn.bellevik.pdffill.pdfsign.data.model.SaveImageType
import vn.bellevik.pdffill.pdfsign.data.model.ToolType

object PdfUtils {

    /**
     * Reports whether the file opens with the given password by trying to build a reader and
     * sorting any failure: a malformed file or other IO error gives INVALID, a password rejection
     * of either iText exception type gives PASS_FAIL, and success gives PASS_CORRECT.
     */
    fun checkPdfOK(context: Context, pdfPath: String, password: String): PDFError {
        // An empty password is replaced by the app name string resource, so the reader never
        // receives the empty input as given.
        val readPassword = password.ifEmpty {
            context.getString(R.string.app_name)
        }

        var pdfError: PDFError = PDFError.PASS_CORRECT
        try {
            val reader = PdfReader(pdfPath, readPassword.toByteArray())
        } catch (e: InvalidPdfException) {
            pdfError = PDFError.INVALID
        } catch (e: BadPasswordException) {
            pdfError = PDFError.PASS_FAIL
        }catch (e: com.itextpdf.kernel.exceptions.BadPasswordException) {
            pdfError = PDFError.PASS_FAIL
        }
        catch (e: java.io.IOException) {
            pdfError = PDFError.INVALID
        }
        return pdfError
    }

    /**
     * Returns true when the password is rejected, because that proves the file has a password, and
     * false when the file can't be read at all. When it does open, the reader's own encryption
     * flag decides, so a protected file opened with the correct password still reports true.
     */
    fun isPDFEncrypted(context: Context,file: String, password: String): Boolean {
        var resultCheck: Boolean
        val readPassword = password.ifEmpty {
            context.getString(R.string.app_name)
        }
        val reader: PdfReader
        try {
            reader = PdfReader(file, readPassword.toByteArray())
        } catch (e: InvalidPdfException) {
            //AAAA khong co pass
            return false
        }
        catch (e: BadPasswordException) {
            //AAAA co pass , sai pass
            return true
        }catch (e: com.itextpdf.kernel.exceptions.BadPasswordException) {
            //AAAA co pass , sai pass
            return true
        }
        catch (e: java.io.IOException) {
            //AAAA khong co pass
            return false
        }

        resultCheck = reader.isEncrypted


        return resultCheck
    }

    /**
     * Encrypts the PDF at path in place, using the same bytes as the user and owner password. The
     * stamper writes into an in-memory buffer because the reader is still reading the source file.
     * The source is only overwritten after both are closed. The result always carries the same
     * path, with INVALID for document or IO errors.
     */
    @Throws(IOException::class)
    fun setSafePass(path: String, password: String): AddPassResult {
        var ntFile: FileOutputStream? = null
        val file = File(path)
        try {

            // The file is opened without a password, so a file that is already protected fails
            // here with a password exception and yields PASS_FAIL.
            val reader = PdfReader(path)

            val sourcePDF = ByteArrayOutputStream()
            // Create PdfStamper object to write Encrypted pdf into outputstream
            val stamper = PdfStamper (reader, sourcePDF)

            // Add password: printing and copying allowed, AES-128
            stamper.setEncryption(
                password.toByteArray(), password.toByteArray(),
                2068, 2
            )

            // Close the stamper
            stamper.close()
            // Closing the stamper flushes the whole encrypted document into sourcePDF. The reader
            // is closed next so the source file is released before it is overwritten.
            reader.close()

            // Opening this stream truncates the original file. Up to this point the source on disk
            // is unchanged.
            ntFile = FileOutputStream(file)
            sourcePDF.writeTo(ntFile)
            return AddPassResult(path,PDFError.PASS_CORRECT )

        } catch (e: DocumentException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.INVALID )


        } catch (e: BadPasswordException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.PASS_FAIL )

        }catch (e: com.itextpdf.kernel.exceptions.BadPasswordException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.PASS_FAIL )

        } catch (e: IOException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.INVALID )

        } finally {
            // ntFile stays null unless the write step was reached, so only a stream that was
            // actually opened is closed, on the success path and on the error paths alike.
            if (ntFile != null) {
                ntFile.close()
            }
        }
    }


    /**
     * Same in-place rewrite as setSafePass. Here the source is opened with currentPass, so a wrong
     * current password gives PASS_FAIL before anything is written. newPass becomes both the user
     * and the owner password.
     */
    @Throws(IOException::class)
    fun changeSafePassword(path: String, currentPass:String, newPass: String): AddPassResult {
        var ntFile: FileOutputStream? = null
        val file = File(path)
        try {
            val reader = PdfReader(path, currentPass.toByteArray())
            val sourcePDF = ByteArrayOutputStream()
            val stamper = PdfStamper(reader, sourcePDF)
            // Printing and copying allowed, AES-128
            stamper.setEncryption(
                newPass.toByteArray(), newPass.toByteArray(),
                2068, 2
            )

            // Close the stamper
            stamper.close()
            reader.close()
            ntFile = FileOutputStream(file)
            sourcePDF.writeTo(ntFile)
            return AddPassResult(path,PDFError.PASS_CORRECT )
        } catch (e: DocumentException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.INVALID )

        } catch (e: BadPasswordException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.PASS_FAIL )

        }catch (e: com.itextpdf.kernel.exceptions.BadPasswordException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.PASS_FAIL )

        }

        catch (e: IOException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.INVALID )

        } finally {
            if (ntFile != null) {
                ntFile.close()
            }
        }
    }

    /**
     * Returns the absolute path of a subfolder of the app's private files directory, creating it
     * if missing. ToolType.PASSWORD gets its own folder and every other tool type shares the
     * common one.
     */
    private fun getTempPathPdfSignature(
        context: Context,
        toolType: ToolType
    ): String {
        val filesDir = context.filesDir
        val outputFolder = File(
            filesDir,
            if (toolType == ToolType.PASSWORD) Constants.PDF_TEMP_FOLDER_PASSWORD else Constants.PDF_TEMP_FOLDER_COMMON
        )
        if (!outputFolder.exists()) {
            outputFolder.mkdirs()
        }
        return outputFolder.absolutePath
    }


    /**
     * Chooses an output file in outputFolder that doesn't clash with an existing one. For
     * /a/report.pdf with nameEndpoint signed it tries report_signed.pdf, then report_signed_0.pdf,
     * report_signed_1.pdf and so on until one is free. Only the name is chosen; nothing is created
     * on disk.
     */
    fun checkFinalOutput(path: String, outputFolder: String, nameEndpoint: String): File {
        val file = File(path)
        val nameExt = file.nameWithoutExtension
        val extension = file.extension
        var i = 0
        var finalOutputFile =
            File(outputFolder, nameExt + "_" + nameEndpoint + "." + extension)
        while (finalOutputFile.exists()) {
            finalOutputFile =
                File(outputFolder, nameExt + "_" + nameEndpoint + "_" + i + "." + extension)
            i++
        }
        return finalOutputFile
    }

    //them ham nay de trong luc save temp , kiem tra
    private fun checkFinalOutputForSignature(
        context: Context,
        path: String,
        toolType: ToolType
    ): File {

        //AAAA se dung de kiem tra xem file trong folder Temp da vao chua
        val fileTempPath = getTempPathPdfSignature(context, toolType)
        Timber.e("AAAAA fileTempPath = $fileTempPath")

        // Uses the same loop as checkFinalOutput but without an endpoint suffix, inside the tool's
        // temp folder: report.pdf, then report_0.pdf, report_1.pdf.
        val file = File(path)
        val nameExt = file.nameWithoutExtension
        val extension = file.extension
        var i = 0
        var finalOutputFile =
            File(fileTempPath, nameExt + "." + extension)
        while (finalOutputFile.exists()) {
            finalOutputFile =
                File(fileTempPath, nameExt + "_" + i + "." + extension)
            i++
        }
        return finalOutputFile
    }

    /**
     * Opens the PDF with the given password and stamps it, without setting any encryption, into a
     * free name in the password temp folder. The returned string also carries the status: the
     * output path on success, ERROR_PASS for an iText password rejection, and an empty string for
     * document or IO errors.
     */
    fun removePassword(context: Context,path: String, password: String): String {
        var outputPath = ""
        val finalOutputFile = checkFinalOutputForSignature(context, path, ToolType.PASSWORD)
        Timber.e("AAAAA finalOutputFile = ${finalOutputFile.absolutePath}")

        try {
            // Create PdfReader object and pass user input password as parameter
            val reader = PdfReader(path, password.toByteArray())

            // outputPath holds the target path before writing starts. Each catch branch below
            // replaces it with its status value.
            val outputStream = finalOutputFile.absolutePath
            outputPath = outputStream
            val document = FileOutputStream(outputStream)
            val stamper = PdfStamper(reader, document)

            // Close the stamping streams
            stamper.close()
            reader.close()
        } catch (e: com.itextpdf.text.DocumentException) {
            Timber.e("Error 2 = $e")
            outputPath = ""
        } catch (e: BadPasswordException) {
            outputPath = "ERROR_PASS"
            Timber.e("Error 3 = $e")
        } catch (e: IOException) {
            outputPath = ""
            Timber.e("Error 1 = $e")
        }

        return outputPath
    }


    /**
     * Same rewrite as removePassword, but the target name is fixed: the base name plus _edited.pdf
     * in Constants.PDF_EDITOR_PATH_EDITED. An earlier output of the same source is overwritten
     * instead of getting a counter suffix.
     */
    fun removePasswordForMuPdf(path: String, password: String): String {
        var outputPath = ""

        val outputFolder = File(Constants.PDF_EDITOR_PATH_EDITED)
        if (!outputFolder.exists()) {
            outputFolder.mkdirs()
        }
        val fileName = File(path).nameWithoutExtension + "_edited.pdf"
        val finalOutputFile = File(outputFolder, fileName)

        try {
            // Create PdfReader object and pass user input password as parameter
            val reader = PdfReader(path, password.toByteArray())

            val outputStream = finalOutputFile.absolutePath
            outputPath = outputStream
            val document = FileOutputStream(outputStream)
            val stamper = PdfStamper(reader, document)

            // Close the stamping streams
            stamper.close()
            reader.close()
            outputPath = finalOutputFile.absolutePath
        } catch (e: com.itextpdf.text.DocumentException) {
            Timber.e("Error 2 = $e")
            outputPath = ""
        } catch (e: BadPasswordException) {
            outputPath = "ERROR_PASS"
            Timber.e("Error 3 = $e")
        } catch (e: IOException) {
            outputPath = ""
            Timber.e("Error 1 = $e")
        }

        return outputPath
    }

    /**
     * Same rewrite again, placed in a convert temp folder under the app's files directory with the
     * source's own file name, so an earlier file of that name is replaced.
     */
    fun removePasswordForConvert(context: Context, path: String, password: String): String {
        var outputPath = ""

        val outputFolder = File(context.filesDir,  "CMA_Temporary_Convert/Temp_Convert")
        if (!outputFolder.exists()) {
            outputFolder.mkdirs()
        }
        val fileName = File(path).name
        val finalOutputFile = File(outputFolder, fileName)

        try {
            // Create PdfReader object and pass user input password as parameter
            val reader = PdfReader(path, password.toByteArray())

            val outputStream = finalOutputFile.absolutePath
            outputPath = outputStream
            val document = FileOutputStream(outputStream)
            val stamper = PdfStamper(reader, document)

            // Close the stamping streams
            stamper.close()
            reader.close()
            outputPath = finalOutputFile.absolutePath
        } catch (e: com.itextpdf.text.DocumentException) {
            Timber.e("Error 2 = $e")
            outputPath = ""
        } catch (e: BadPasswordException) {
            outputPath = "ERROR_PASS"
            Timber.e("Error 3 = $e")
        } catch (e: IOException) {
            outputPath = ""
            Timber.e("Error 1 = $e")
        }

        return outputPath
    }


    /**
     * In-place version of removePassword. It opens the file with the password and stamps it into
     * memory without setting encryption. It then overwrites the source file and reports the
     * outcome as an AddPassResult, as setSafePass does.
     */
    @Throws(IOException::class)
    fun removePasswordForAction(path: String, password: String): AddPassResult {
        var ntFile: FileOutputStream? = null
        val file = File(path)
        try {
            val reader = PdfReader(path, password.toByteArray())
            val sourcePDF = ByteArrayOutputStream()
            val stamper = PdfStamper(reader, sourcePDF)

            // Close the stamper
            stamper.close()
            reader.close()

            ntFile = FileOutputStream(file)
            sourcePDF.writeTo(ntFile)
            return AddPassResult(path,PDFError.PASS_CORRECT )
        } catch (e: DocumentException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.INVALID )

        } catch (e: BadPasswordException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.PASS_FAIL )

        }catch (e: com.itextpdf.kernel.exceptions.BadPasswordException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.PASS_FAIL )

        }

        catch (e: IOException) {
            Timber.e(e)
            return AddPassResult(path,PDFError.INVALID )

        } finally {
            if (ntFile != null) {
                ntFile.close()
            }
        }
    }

    /**
     * Makes a working copy in the editor temp folder. The current time in milliseconds is appended
     * to the base name before the extension, so repeated calls on one source get separate files.
     */
    @Throws(IOException::class)
    fun copyFileAndRemovePass(context: Context,path: String, password: String): File {
        val currentFile = File(path)
        val fileName = currentFile.nameWithoutExtension + System.currentTimeMillis() + "." + currentFile.extension
        val outputFolder = File(context.filesDir, "CMA_Temporary/Temp_Editor")
        if (!outputFolder.exists()) {
            outputFolder.mkdirs()
        }

        val finalOutputFile =
            File(outputFolder, fileName)

        // With an empty password the bytes are copied unchanged. Otherwise the file is opened with
        // the password and stamped into the copy. Failures here are not caught and reach the
        // caller.
        if (password.isEmpty()) currentFile.copyTo(finalOutputFile)
        else PdfStamper(PdfReader(path, password.toByteArray()), FileOutputStream(finalOutputFile)).close()
        return finalOutputFile
    }

    /**
     * Copies by running the system cp binary with recursive and force flags into targetFolder, so
     * path may be a file or a directory. The calling thread blocks until cp exits.
     */
    fun copyFile(path: String, targetFolder: String): Boolean {

        return try {
            // Arguments are passed directly to cp, without a shell
            val process = Runtime.getRuntime()
                .exec(arrayOf("cp", "-rf", path, "$targetFolder/"))
            val resultCode = process.waitFor()
            Timber.e("AAAA result = $resultCode")
            // Only exit code 0 counts as success. A non-zero exit, or any exception while starting
            // or waiting for the process, gives false.
            when (resultCode) {
                0 -> true
                else -> false
            }
        } catch (e: Exception) {
            Timber.e(e)
            false
        }

    }

    /**
     * Only builds a path in the external cache, falling back to the internal cache when external
     * storage is unavailable. No file is created or copied here.
     */
    fun createTempCopy(context: Context,originalFile: File): File {
        val tempDir = context.externalCacheDir ?: context.cacheDir
        return File(tempDir.absolutePath + "/temp_${System.currentTimeMillis()}_${originalFile.name}")
    }


    /**
     * Turns the PDF into bitmaps through the String extension getListBitmapFromPdfPath, then saves
     * them in a folder named name under Constants.PDF_TO_IMAGE_PATH.
     */
    fun pdfToImage(
        context: Context,
        pdfPath: String,
        name: String,
        saveImageType: SaveImageType,
        withoutPages: List<Int> = mutableListOf(),
        deviceWidth: Int,
        deviceHeight: Int
    ): List<String> {
        val outputFolder = File(Constants.PDF_TO_IMAGE_PATH, name)
        Timber.e("AAAAA outputFolder = ${outputFolder.absolutePath}")
        if (!outputFolder.exists()) {
            outputFolder.mkdirs()
        }

        val imageList = pdfPath.getListBitmapFromPdfPath(context, withoutPages, deviceWidth, deviceHeight)

        // Each file is named name followed by the bitmap's position in the list, so for name scan
        // the files are scan0, scan1 and so on, each with the type's extension.
        return imageList.mapIndexed { index, bitmap ->
            saveImageWithBitmap(outputFolder.absolutePath, name + index,   saveImageType, bitmap)
        }.filter {
            // Images that failed to save come back as empty strings and are dropped here, so the
            // result can be shorter than the bitmap list.
            it.isNotEmpty()
        }
    }

    /**
     * Writes at quality 100: PNG only for SaveImageType.PNG, JPEG for every other type. rawValue
     * is appended to name as the extension. Returns the absolute path, or an empty string on any
     * exception, which pdfToImage relies on to filter failures.
     */
    fun saveImageWithBitmap(
        outputFolder: String, name: String, saveImageType: SaveImageType, bitmap: Bitmap
    ): String {
        return try {
            val outputImageFile = File(outputFolder, name + saveImageType.rawValue)
            val outputStream = FileOutputStream(outputImageFile)

            if (saveImageType == SaveImageType.PNG) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            outputStream.flush()
            outputStream.close()
            outputImageFile.absolutePath
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    /**
     * Streams the URL's content into outputPath in chunks of 1024 bytes. All three streams are
     * closed by use even on error. Any exception gives false, and a partly written file may
     * remain.
     */
    fun downloadFile(url: URL, outputPath: String): Boolean {
        try {
            url.openStream().use { input ->
                // create a buffered input stream to improve performance
                BufferedInputStream(input).use { bis ->
                    // create a file output stream to write the bytes to the output file
                    FileOutputStream(outputPath).use { fos ->
                        // create a buffer to hold the bytes to be written to the output file
                        val buffer = ByteArray(1024)

                        // read the bytes from the buffered input stream and write them to the file output stream
                        var count: Int
                        // read returns -1 at end of stream. count says how many bytes of the
                        // buffer are valid, which can be fewer than 1024 on the last read.
                        while (bis.read(buffer, 0, 1024).also { count = it } != -1) {
                            fos.write(buffer, 0, count)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }


    /**
     * Works like downloadFile but also reports progress after each chunk. The first connection is
     * used only to read the content length; the data comes from a second stream opened by
     * url.openStream.
     */
    fun download(
        link: String,
        path: String,
        progress: ((downloadedData: Long, contentLength: Long) -> Unit)? = null
    ): Boolean {
        return try {
            val url = URL(link)
            val connection: URLConnection = url.openConnection()
            connection.connect()
            // contentLengthLong is -1 when the server sends no length, so a progress callback that
            // divides by it has to handle that case.
            val contentLength: Long = connection.contentLengthLong
            url.openStream().use { input ->
                FileOutputStream(File(path)).use { output ->
                    val data = ByteArray(8192)
                    var bytesRead = 0L
                    var nRead = input.read(data)
                    // A negative read count ends the loop. bytesRead is a running total: after
                    // chunks of 8192 and 3000 bytes the callback sees 11192.
                    while (nRead >= 0) {
                        output.write(data, 0, nRead)
                        bytesRead += nRead.toLong()
                        progress?.invoke(bytesRead, contentLength)
                        nRead = input.read(data)
                    }
                    true
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }
}
