// Robolectric shadow of android.graphics.pdf.PdfRenderer.Page over pdfbox-android: size in points, render scaled to the Bitmap.
package vn.bellevik.pdffill.pdfsign.pdfbox;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.UncheckedIOException;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfBoxRendererPage {
    private PDDocument document;
    private int index;
    private int[] size;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        document = ShadowPdfBoxRenderer.DOCUMENTS.get(renderer);
        this.index = index;
        size = PdfBoxSupport.pageSize(document, index);
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return size[0];
    }

    @Implementation
    protected int getHeight() {
        return size[1];
    }

    /** Renders the whole page scaled to the bitmap, over its content as it is (the app passes no clip and no transform). */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        try {
            PdfBoxSupport.render(document, index, destination, 0, 0, destination.getWidth(), destination.getHeight(), Color.TRANSPARENT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Implementation
    protected void close() {
    }
}
