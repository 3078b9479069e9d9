// Shared helper of the PDF stand-ins (iText, pdfium, PdfRenderer shadow): pdfbox-android set-up, loading, page size, rendering and page copy.
package vn.bellevik.pdffill.pdfsign.pdfbox;

import android.app.ActivityThread;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.multipdf.PDFCloneUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PdfBoxSupport {
    public static final String FONT_ASSET = "com/tom_roush/pdfbox/resources/ttf/LiberationSans-Regular.ttf";

    private PdfBoxSupport() {
    }

    /** Points pdfbox-android at the running application's assets (its fonts and glyph lists). */
    public static void init() {
        Application app = ActivityThread.currentApplication();
        if (app != null) PDFBoxResourceLoader.init(app);
    }

    public static PDDocument newDocument() {
        init();
        return new PDDocument();
    }

    public static PDDocument load(byte[] bytes, String password) throws IOException {
        init();
        return PDDocument.load(bytes, password == null ? "" : password);
    }

    public static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return IOUtils.toByteArray(in);
        }
    }

    /** Page width and height in points as shown (crop box, turned by /Rotate). */
    public static int[] pageSize(PDDocument document, int index) {
        PDPage page = document.getPage(index);
        PDRectangle box = page.getCropBox();
        int w = Math.round(box.getWidth()), h = Math.round(box.getHeight());
        return page.getRotation() % 180 == 0 ? new int[]{w, h} : new int[]{h, w};
    }

    /** Draws page {@code index} into {@code bitmap} at (x, y), scaled to w x h pixels, over a ground of colour {@code background}. */
    public static void render(PDDocument document, int index, Bitmap bitmap, int x, int y, int w, int h, int background) throws IOException {
        int[] size = pageSize(document, index);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(x, y);
        Paint paint = new Paint();
        paint.setColor(background);
        new PDFRenderer(document).renderPageToGraphics(index, paint, canvas, w / (float) size[0], h / (float) size[1]);
    }

    /** A deep copy of {@code page} for the cloner's document, with its inherited box, rotation and resources. */
    public static PDPage copyPage(PDFCloneUtility cloner, PDPage page) throws IOException {
        PDRectangle mediaBox = page.getMediaBox();
        PDResources resources = page.getResources();
        int rotation = page.getRotation();
        COSDictionary dict = page.getCOSObject();
        COSBase parent = dict.getItem(COSName.PARENT);
        dict.removeItem(COSName.PARENT);
        try {
            PDPage copy = new PDPage((COSDictionary) cloner.cloneForNewDocument(dict));
            copy.setMediaBox(mediaBox);
            copy.setRotation(rotation);
            if (resources != null) copy.setResources(new PDResources((COSDictionary) cloner.cloneForNewDocument(resources.getCOSObject())));
            return copy;
        } finally {
            dict.setItem(COSName.PARENT, parent);
        }
    }

    /** Liberation Sans (metrics of Helvetica, wide Unicode cover), embedded as a subset. */
    public static PDFont font(PDDocument document) throws IOException {
        init();
        try (InputStream in = PDFBoxResourceLoader.getStream(FONT_ASSET)) {
            return PDType0Font.load(document, in);
        }
    }

    /** {@code text} without control characters, and with '?' for characters the font cannot show. */
    public static String showable(PDFont font, String text) {
        StringBuilder out = new StringBuilder();
        text.replace("\t", "    ").codePoints().forEach(cp -> {
            if (Character.isISOControl(cp)) return;
            String s = new String(Character.toChars(cp));
            try {
                font.encode(s);
                out.append(s);
            } catch (IOException | IllegalArgumentException e) {
                out.append('?');
            }
        });
        return out.toString();
    }

    public static float width(PDFont font, float size, String text) throws IOException {
        return font.getStringWidth(text) / 1000f * size;
    }
}
