// Stand-in for iText 5 PdfReader over pdfbox-android: opens a PDF file with an optional password; pages can be selected and reordered.
package com.itextpdf.text.pdf;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.exceptions.InvalidPdfException;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageTree;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vn.bellevik.pdffill.pdfsign.pdfbox.PdfBoxSupport;

public class PdfReader {
    public static boolean debugmode = false;
    private final PDDocument document;
    private final boolean encrypted;

    public PdfReader(String filename) throws IOException {
        this(filename, null);
    }

    public PdfReader(String filename, byte[] ownerPassword) throws IOException {
        byte[] bytes = PdfBoxSupport.readFile(new File(filename));
        try {
            document = PdfBoxSupport.load(bytes, ownerPassword == null ? "" : new String(ownerPassword, StandardCharsets.UTF_8));
        } catch (InvalidPasswordException e) {
            throw new BadPasswordException(e.getMessage());
        } catch (IOException e) {
            throw new InvalidPdfException(e.getMessage());
        }
        encrypted = document.isEncrypted();
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    /** Keeps the pages listed (1-based numbers or ranges "a-b", comma-separated), in the order listed. */
    public void selectPages(String ranges) {
        PDPageTree tree = document.getPages();
        List<PDPage> pages = new ArrayList<>();
        for (PDPage page : tree) pages.add(page);
        List<PDPage> selected = new ArrayList<>();
        // Only single page numbers and closed ranges "a-b" are understood here: an open range such
        // as "5-" or a part starting with "!" makes Integer.parseInt throw, while iText 5 also
        // accepts open ranges, "!" exclusions and odd or even selections.
        for (String part : ranges.split(",")) {
            String[] bounds = part.trim().split("-", 2);
            if (bounds[0].isEmpty()) continue;
            int from = Integer.parseInt(bounds[0].trim());
            int to = bounds.length > 1 ? Integer.parseInt(bounds[1].trim()) : from;
            for (int i = from; i <= to; i++) {
                if (i >= 1 && i <= pages.size()) selected.add(pages.get(i - 1));
            }
        }
        for (PDPage page : pages) {
            page.setMediaBox(page.getMediaBox());
            page.setResources(page.getResources());
            page.setRotation(page.getRotation());
            tree.remove(page);
        }
        for (PDPage page : selected) tree.add(page);
    }

    public void close() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }

    public PDDocument getPdfBoxDocument() {
        return document;
    }
}
