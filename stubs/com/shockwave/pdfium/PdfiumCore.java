// Stand-in for pdfium-android's PdfiumCore over pdfbox-android: open a PDF (with password), page sizes in points, render a page on white into a Bitmap.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

import vn.bellevik.pdffill.pdfsign.pdfbox.PdfBoxSupport;

public class PdfiumCore {
    public PdfiumCore(Context ctx) {
        PDFBoxResourceLoader.init(ctx);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return new PdfDocument(PDDocument.load(IOUtils.toByteArray(in), password == null ? "" : password));
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        // The stub loads nothing and returns the index as the page handle; pdfium loads the page
        // here and returns a native pointer.
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return PdfBoxSupport.pageSize(doc.document, index)[0];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return PdfBoxSupport.pageSize(doc.document, index)[1];
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        try {
            // renderAnnot is ignored in this stub, while pdfium draws annotations only when it is
            // true.
            PdfBoxSupport.render(doc.document, pageIndex, bitmap, startX, startY, drawSizeX, drawSizeY, Color.WHITE);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }
}
