// Stand-in for iText 7 kernel PdfCanvas over pdfbox-android: drawing operators appended to a page's content.
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;

import java.io.IOException;
import java.io.UncheckedIOException;

public class PdfCanvas {
    private final PDPageContentStream stream;

    public PdfCanvas(PdfPage page) {
        try {
            stream = new PDPageContentStream(page.getDocument().getPdfBoxDocument(), page.getPdfBoxPage(), PDPageContentStream.AppendMode.APPEND, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        page.getDocument().addOpenStream(stream);
    }

    public PdfCanvas saveState() {
        return run(stream::saveGraphicsState);
    }

    public PdfCanvas restoreState() {
        return run(stream::restoreGraphicsState);
    }

    public PdfCanvas setFillColor(Color color) {
        float[] rgb = color.getColorValue();
        return run(() -> stream.setNonStrokingColor(rgb[0], rgb[1], rgb[2]));
    }

    public PdfCanvas rectangle(Rectangle rect) {
        return run(() -> stream.addRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public PdfCanvas fill() {
        return run(stream::fill);
    }

    private interface Op {
        void run() throws IOException;
    }

    private PdfCanvas run(Op op) {
        try {
            op.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
}
