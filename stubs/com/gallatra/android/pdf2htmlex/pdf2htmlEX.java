// Stand-in for pdf2htmlEX-Android (native, not served): converts a PDF to one self-contained HTML page over pdfbox-android.
package com.gallatra.android.pdf2htmlex;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType3Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImage;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.rendering.PageDrawer;
import com.tom_roush.pdfbox.rendering.PageDrawerParameters;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;
import com.tom_roush.pdfbox.util.Matrix;
import com.tom_roush.pdfbox.util.Vector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each page becomes a {@code div.pf} of the page's size in points (1pt = 1px): its text as absolutely positioned
 * {@code div} runs, its images as positioned {@code img}, the rest of the page (paths, fills, annotations)
 * rendered without text and images as a PNG background.
 */
public class pdf2htmlEX {

    public static class ConversionFailedException extends Exception {
        public ConversionFailedException(String message) {
            super(message);
        }
    }

    public static class PasswordRequiredException extends ConversionFailedException {
        public PasswordRequiredException(String message) {
            super(message);
        }
    }

    private static final float BACKGROUND_SCALE = 1.5f;

    private File inputPdf;
    private File outputHtml;
    private String ownerPassword = "";
    private String userPassword = "";

    public pdf2htmlEX(Context context) {
        PDFBoxResourceLoader.init(context.getApplicationContext());
    }

    public pdf2htmlEX setInputPDF(File inputPdf) {
        this.inputPdf = inputPdf;
        return this;
    }

    public pdf2htmlEX setOutputHtml(File outputHtml) {
        this.outputHtml = outputHtml;
        return this;
    }

    public pdf2htmlEX setOwnerPassword(String ownerPassword) {
        this.ownerPassword = ownerPassword == null ? "" : ownerPassword;
        return this;
    }

    public pdf2htmlEX setUserPassword(String userPassword) {
        this.userPassword = userPassword == null ? "" : userPassword;
        return this;
    }

    // The output is always one self-contained page; the rendering switches below change nothing here.
    public pdf2htmlEX setEmbedCSS(boolean embed) { return this; }

    public pdf2htmlEX setEmbedImage(boolean embed) { return this; }

    public pdf2htmlEX setEmbedJavascript(boolean embed) { return this; }

    public pdf2htmlEX setOptimizeText(boolean optimize) { return this; }

    public pdf2htmlEX setSqueezeWideGlyph(boolean squeeze) { return this; }

    public pdf2htmlEX setStretchNarrowGlyph(boolean stretch) { return this; }

    public pdf2htmlEX setProcessAnnotation(boolean process) { return this; }

    public pdf2htmlEX setDRM(boolean drm) { return this; }

    public File convert() throws IOException, ConversionFailedException {
        // Only one password reaches the loader, the user password if set and else the owner one;
        // pdf2htmlEX hands both to its PDF library.
        String password = userPassword.isEmpty() ? ownerPassword : userPassword;
        PDDocument document;
        try {
            document = PDDocument.load(inputPdf, password);
        } catch (InvalidPasswordException e) {
            if (password.isEmpty()) throw new PasswordRequiredException("The PDF is password protected");
            throw new ConversionFailedException("Wrong password");
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(outputHtml), StandardCharsets.UTF_8)) {
            writer.write("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style>"
                    + ".pf{position:relative;z-index:0;margin:0 auto 8px;overflow:hidden;background:#fff no-repeat;background-size:100% 100%}"
                    + ".pf div{position:absolute;white-space:pre;line-height:1}.pf img{position:absolute}"
                    + "</style></head><body>\n");
            HtmlRenderer renderer = new HtmlRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                writePage(writer, document, renderer, i);
            }
            writer.write("</body></html>\n");
        } finally {
            document.close();
        }
        return outputHtml;
    }

    private void writePage(Writer writer, PDDocument document, HtmlRenderer renderer, int index) throws IOException {
        PDPage page = document.getPage(index);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        float width = turned ? box.getHeight() : box.getWidth();
        float height = turned ? box.getWidth() : box.getHeight();

        renderer.pageHeight = box.getUpperRightY();
        renderer.pageLeft = box.getLowerLeftX();
        renderer.images.setLength(0);
        // The background is drawn at 1.5 times 72 dpi, that is 108 dpi, whereas pdf2htmlEX renders
        // backgrounds at 144 dpi unless told otherwise.
        Bitmap background = renderer.renderImage(index, BACKGROUND_SCALE);
        writer.write(String.format(Locale.US, "<div class=\"pf\" style=\"width:%.1fpx;height:%.1fpx;background-image:url(%s)\">\n",
                width, height, dataUri(background)));
        background.recycle();
        writer.write(renderer.images.toString());

        RunStripper stripper = new RunStripper();
        stripper.setSortByPosition(true);
        stripper.setStartPage(index + 1);
        stripper.setEndPage(index + 1);
        stripper.getText(document);
        stripper.flush();
        writer.write(stripper.html.toString());
        writer.write("</div>\n");
    }

    private static String dataUri(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean png = bitmap.hasAlpha();
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, bytes);
        return "data:image/" + (png ? "png" : "jpeg") + ";base64," + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Renders a page without its text (that goes into the runs) and hands each image out as a positioned img. */
    private static class HtmlRenderer extends PDFRenderer {
        final StringBuilder images = new StringBuilder();
        float pageHeight;
        float pageLeft;

        HtmlRenderer(PDDocument document) {
            super(document);
        }

        @Override
        protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
            return new PageDrawer(parameters) {
                @Override
                protected void showFontGlyph(Matrix matrix, PDFont font, int code, Vector displacement) {
                }

                @Override
                protected void showType3Glyph(Matrix matrix, PDType3Font font, int code, Vector displacement) {
                }

                // Each non-stencil image leaves the background and becomes its own img tag here;
                // pdf2htmlEX keeps images inside the rendered page background.
                @Override
                public void drawImage(PDImage image) throws IOException {
                    Bitmap bitmap = image.isStencil() ? null : image.getImage();
                    if (bitmap == null) {
                        super.drawImage(image);
                        return;
                    }
                    Matrix ctm = getGraphicsState().getCurrentTransformationMatrix();
                    float w = ctm.getScalingFactorX();
                    float h = ctm.getScalingFactorY();
                    images.append(String.format(Locale.US, "<img style=\"left:%.1fpx;top:%.1fpx;width:%.1fpx;height:%.1fpx\" src=\"%s\">\n",
                            ctm.getTranslateX() - pageLeft, pageHeight - ctm.getTranslateY() - h, w, h, dataUri(bitmap)));
                }
            };
        }
    }

    /** Collects the page's text as runs, one per line segment, placed at the first glyph's baseline. */
    private static class RunStripper extends PDFTextStripper {
        final StringBuilder html = new StringBuilder();
        private final Map<TextPosition, Integer> colors = new IdentityHashMap<>();
        private final StringBuilder text = new StringBuilder();
        private TextPosition first;
        private boolean separator;

        RunStripper() throws IOException {
        }

        @Override
        protected void processTextPosition(TextPosition position) {
            try {
                colors.put(position, getGraphicsState().getNonStrokingColor().toRGB());
            } catch (IOException ignored) {
            }
            super.processTextPosition(position);
        }

        @Override
        protected void writeString(String string, List<TextPosition> positions) {
            if (positions.isEmpty()) return;
            TextPosition start = positions.get(0);
            if (first != null && Math.abs(first.getYDirAdj() - start.getYDirAdj()) > 1f) flush();
            if (first == null) {
                first = start;
            } else if (separator) {
                text.append(' ');
            }
            separator = false;
            text.append(string);
        }

        @Override
        protected void writeWordSeparator() {
            separator = true;
        }

        @Override
        protected void writeLineSeparator() {
            flush();
        }

        void flush() {
            if (first != null && text.length() > 0) {
                float size = first.getFontSizeInPt();
                String font = first.getFont() == null || first.getFont().getName() == null ? "" : first.getFont().getName();
                String lower = font.toLowerCase(Locale.US);
                Integer color = colors.get(first);
                // Fonts collapse to generic serif or sans-serif, with bold and italic taken from
                // words in the font name; pdf2htmlEX embeds the PDF's own fonts as web fonts
                // instead.
                html.append(String.format(Locale.US,
                        "<div style=\"left:%.1fpx;top:%.1fpx;font-size:%.1fpx;font-family:%s;color:#%06x%s%s\">%s</div>\n",
                        first.getXDirAdj(), first.getYDirAdj() - size * 0.85f, size,
                        lower.contains("times") || lower.contains("serif") && !lower.contains("sans") ? "serif" : "sans-serif",
                        color == null ? 0 : color & 0xFFFFFF,
                        lower.contains("bold") ? ";font-weight:bold" : "",
                        lower.contains("italic") || lower.contains("oblique") ? ";font-style:italic" : "",
                        escape(text.toString())));
            }
            first = null;
            separator = false;
            text.setLength(0);
        }
    }
}
