/*
 * Converts a plain text file into a PDF at a fixed output path, adding one paragraph per input
 * line. It serves as an RxJava mapping step that turns the input file path into the output path.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Paragraph
import io.reactivex.rxjava3.functions.Function
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

internal class PdfFileRepositoryImplConvertTxtToPdfClosure2(private val outputPath: String) : Function<String, String> {
    @Throws(IOException::class)
    override fun apply(it: String): String {
        val imageFile = File(outputPath)
        // Creates missing parent folders first so the file and the writer below can be opened at
        // the output path.
        if (imageFile.parentFile?.exists() == false) {
            imageFile.parentFile?.mkdirs()
        }
        if (!imageFile.exists()) {
            imageFile.createNewFile()
        }
        val reader = BufferedReader(FileReader(it))
        val pdf = PdfDocument(PdfWriter(outputPath))
        val document = Document(pdf)
        var line: String? = reader.readLine()
        while (line != null) {
            document.add(Paragraph(line))
            line = reader.readLine()
        }
        reader.close()
        // Closing the layout document also closes the PDF document and its writer, which finishes
        // the output file.
        document.close()
        return outputPath
    }
}
