// Stand-in for iText html2pdf HtmlConverter over pdfbox-android: the HTML's text (paragraphs and line breaks kept) laid out on pages.
package com.itextpdf.html2pdf;

import android.text.Html;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Paragraph;

public class HtmlConverter {
    public static void convertToPdf(String html, PdfWriter pdfWriter, ConverterProperties converterProperties) {
        String body = html.replaceAll("(?is)<(head|style|script)\\b.*?</\\1\\s*>", "");
        Document document = new Document(new PdfDocument(pdfWriter));
        document.add(new Paragraph(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY).toString()));
        document.close();
    }
}
