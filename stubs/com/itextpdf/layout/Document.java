// Stand-in for iText 7 layout Document over pdfbox-android: paragraphs wrapped to the page width and flowed over pages (12 pt, 36 pt margins).
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Paragraph;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import vn.bellevik.pdffill.pdfsign.pdfbox.PdfBoxSupport;

public class Document {
    private static final float MARGIN = 36f, FONT_SIZE = 12f, LEADING = FONT_SIZE * 1.2f;
    private final PdfDocument pdfDocument;
    private PDFont font;
    private PdfPage page;
    private PDPageContentStream stream;
    private float y;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public Document add(Paragraph paragraph) {
        try {
            if (font == null) font = PdfBoxSupport.font(pdfDocument.getPdfBoxDocument());
            List<String> lines = new ArrayList<>();
            // Only the paragraph's text is laid out, in one font at 12 pt with a fixed leading, so
            // any font, size, alignment or spacing set on the paragraph is ignored; iText's
            // Document applies the paragraph's own properties.
            for (String text : paragraph.getText().split("\r?\n", -1)) lines.addAll(wrap(PdfBoxSupport.showable(font, text)));
            for (String line : lines) {
                if (page == null || y - LEADING < MARGIN) newPage();
                if (!line.isEmpty()) {
                    if (stream == null) stream = new PDPageContentStream(pdfDocument.getPdfBoxDocument(), page.getPdfBoxPage(), PDPageContentStream.AppendMode.APPEND, true);
                    stream.beginText();
                    stream.setFont(font, FONT_SIZE);
                    stream.newLineAtOffset(MARGIN, y - FONT_SIZE);
                    stream.showText(line);
                    stream.endText();
                }
                y -= LEADING;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public Document add(AreaBreak areaBreak) {
        try {
            newPage();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public void close() {
        try {
            closeStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pdfDocument.close();
    }

    private void newPage() throws IOException {
        closeStream();
        page = pdfDocument.addNewPage();
        y = page.getPageSize().getHeight() - MARGIN;
    }

    private void closeStream() throws IOException {
        if (stream != null) stream.close();
        stream = null;
    }

    /** The lines of {@code text}, broken at spaces or, for a word wider than the page, anywhere. */
    private List<String> wrap(String text) throws IOException {
        float width = pdfDocument.getDefaultPageSize().getWidth() - 2 * MARGIN;
        List<String> lines = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ", -1)) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (PdfBoxSupport.width(font, FONT_SIZE, next) <= width) {
                line = next;
                continue;
            }
            if (!line.isEmpty()) lines.add(line);
            line = word;
            while (line.length() > 1 && PdfBoxSupport.width(font, FONT_SIZE, line) > width) {
                int end = line.length() - 1;
                while (end > 1 && PdfBoxSupport.width(font, FONT_SIZE, line.substring(0, end)) > width) end--;
                lines.add(line.substring(0, end));
                line = line.substring(end);
            }
        }
        lines.add(line);
        return lines;
    }
}
