// Robolectric shadow of android.graphics.pdf.PdfRenderer over pdfbox-android (the host's own class has no pages under Robolectric).
package vn.bellevik.pdffill.pdfsign.pdfbox;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps each renderer's pdfbox document in DOCUMENTS, where the page shadow finds it, until close.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfBoxRenderer {
    static final Map<PdfRenderer, PDDocument> DOCUMENTS = Collections.synchronizedMap(new WeakHashMap<>());
    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The caller keeps and closes the descriptor: read it without closing it.
        document = PdfBoxSupport.load(IOUtils.toByteArray(new FileInputStream(input.getFileDescriptor())), "");
        DOCUMENTS.put(realRenderer, document);
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) throws ReflectiveOperationException {
        // Unlike Android's PdfRenderer, this opens a page even while another is still open,
        // without throwing.
        if (index < 0 || index >= getPageCount()) throw new IllegalArgumentException("Invalid page index");
        Constructor<PdfRenderer.Page> constructor = PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
        constructor.setAccessible(true);
        return constructor.newInstance(realRenderer, index);
    }

    @Implementation
    protected void close() throws IOException {
        DOCUMENTS.remove(realRenderer);
        document.close();
    }
}
