/*
 * Wraps one page of a MuPDFDoc's PDFBox document, looked up by 0-based index on each use. Page
 * coordinates are the crop box as displayed after /Rotate, y down; toUnrotated and fromUnrotated
 * undo or apply the rotation, and toPdf, fromPdf and the rect forms also move to the crop corner
 * and flip y. Selection works in steps: readChars extracts the glyphs once, selectText stores an
 * index range, and getSelectedText, getSelectionRects and selectionQuads read it. A static page
 * number shared by all instances marks the page holding the selection, and rendering, selecting
 * and annotation listing lock on the document.
 */
package com.pelveno.pdf_model;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a {@link MuPDFDoc}: drawing, text selection and the page's annotations.
 * Page coordinates (see {@link ArDkPage}) map to PDF space through the crop box and the page rotation.
 */
public class MuPDFPage extends ArDkPage {
    /**
     * Shared by every MuPDFPage; selectText sets it to its page, and clearTextSelection resets it
     * only while it still names that page.
     */
    private static int sTextSelPageNum = -1;

    private final MuPDFDoc mDoc;
    private final int mPageNumber;

    /** The page's glyphs in reading order, each with its line and word number; read once. */
    private List<TextPosition> mChars;
    /**
     * Parallel to mChars: entry i is the line and word number of glyph i. mSelStart and mSelEnd
     * are inclusive indices into mChars, -1 meaning no selection.
     */
    private List<Integer> mCharLines;
    private List<Integer> mCharWords;
    private int mSelStart = -1;
    private int mSelEnd = -1;

    MuPDFPage(MuPDFDoc doc, int pageNumber) {
        mDoc = doc;
        mPageNumber = pageNumber;
    }

    /** The page holding the current text selection, -1 if there is none. */
    public static int getTextSelPageNum() {
        return sTextSelPageNum;
    }

    @Override
    public int getPageNumber() {
        return mPageNumber;
    }

    PDPage pdPage() {
        return mDoc.pdDocument().getPage(mPageNumber);
    }

    private int rotation() {
        // Brings any /Rotate into 0..359, so -90 gives 270 and 450 gives 90; anything but 90, 180
        // or 270 after this takes the switches' default, unrotated case.
        return ((pdPage().getRotation() % 360) + 360) % 360;
    }

    @Override
    public PointF getSize() {
        PDRectangle box = pdPage().getCropBox();
        int rot = rotation();
        return rot == 90 || rot == 270 ? new PointF(box.getHeight(), box.getWidth())
                : new PointF(box.getWidth(), box.getHeight());
    }

    @Override
    public Bitmap render(float scale) {
        // Takes the document lock, as selectText and getAnnotations do, so they don't work on the
        // document at once; scale is pixels per point, and an IOException gives null.
        synchronized (mDoc) {
            try {
                return new PDFRenderer(mDoc.pdDocument()).renderImage(mPageNumber, scale, ImageType.RGB);
            } catch (IOException e) {
                return null;
            }
        }
    }

    // coordinates: page (as shown) <-> unrotated page, y down <-> PDF

    private PointF toUnrotated(float x, float y) {
        PDRectangle box = pdPage().getCropBox();
        switch (rotation()) {
            // With rotation 90 and a 612 by 792 crop box, the displayed top-left (0, 0) maps to
            // (0, 792), the unrotated bottom-left; fromUnrotated's case 90 maps it back.
            case 90: return new PointF(y, box.getHeight() - x);
            case 180: return new PointF(box.getWidth() - x, box.getHeight() - y);
            case 270: return new PointF(box.getWidth() - y, x);
            default: return new PointF(x, y);
        }
    }

    private PointF fromUnrotated(float ux, float uy) {
        PDRectangle box = pdPage().getCropBox();
        switch (rotation()) {
            case 90: return new PointF(box.getHeight() - uy, ux);
            case 180: return new PointF(box.getWidth() - ux, box.getHeight() - uy);
            case 270: return new PointF(uy, box.getWidth() - ux);
            default: return new PointF(ux, uy);
        }
    }

    /** A page point in PDF user space (y up). */
    public PointF toPdf(PointF p) {
        PDRectangle box = pdPage().getCropBox();
        PointF u = toUnrotated(p.x, p.y);
        // With crop box (0, 0, 612, 792) and no rotation, page point (100, 50) becomes (100, 742).
        return new PointF(box.getLowerLeftX() + u.x, box.getUpperRightY() - u.y);
    }

    /** A PDF user-space point as a page point. */
    public PointF fromPdf(float x, float y) {
        PDRectangle box = pdPage().getCropBox();
        return fromUnrotated(x - box.getLowerLeftX(), box.getUpperRightY() - y);
    }

    PDRectangle rectToPdf(RectF r) {
        PointF a = toPdf(new PointF(r.left, r.top));
        PointF b = toPdf(new PointF(r.right, r.bottom));
        return new PDRectangle(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.abs(b.x - a.x), Math.abs(b.y - a.y));
    }

    RectF rectFromPdf(PDRectangle r) {
        PointF a = fromPdf(r.getLowerLeftX(), r.getLowerLeftY());
        PointF b = fromPdf(r.getUpperRightX(), r.getUpperRightY());
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    // text selection

    private void readChars() throws IOException {
        // Later calls reuse the first extraction.
        if (mChars != null)
            return;
        final List<TextPosition> chars = new ArrayList<>();
        final List<Integer> lines = new ArrayList<>();
        final List<Integer> words = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper() {
            int lineCount;
            int wordCount;

            @Override
            protected void writeString(String text, List<TextPosition> positions) {
                for (TextPosition tp : positions) {
                    chars.add(tp);
                    lines.add(lineCount);
                    words.add(wordCount);
                }
                wordCount++;
            }

            @Override
            protected void writeLineSeparator() {
                lineCount++;
            }
        };
        stripper.setSortByPosition(true);
        // The stripper counts pages from 1, mPageNumber from 0.
        stripper.setStartPage(mPageNumber + 1);
        stripper.setEndPage(mPageNumber + 1);
        stripper.getText(mDoc.pdDocument());
        // Set only after getText returns, so if it throws the fields stay null and the next call
        // extracts again.
        mChars = chars;
        mCharLines = lines;
        mCharWords = words;
    }

    /** A glyph's box in unrotated page coordinates (y down). */
    private static RectF box(TextPosition tp) {
        // Without a font size it uses 1.4 times the glyph height, then spans 0.85 of the size
        // above y and 0.2 below: size 10 at y 100 gives top 91.5, bottom 102.
        float size = tp.getFontSizeInPt() > 0 ? tp.getFontSizeInPt() : tp.getHeightDir() * 1.4f;
        float y = tp.getYDirAdj();
        return new RectF(tp.getXDirAdj(), y - size * 0.85f, tp.getXDirAdj() + tp.getWidthDirAdj(), y + size * 0.2f);
    }

    /**
     * Distance is 0 inside a box, and vertical gaps count four times, so a point 3 right of a
     * glyph on its line (9) beats a glyph 2 below it on the next line (16). Ties keep the earlier
     * glyph; an empty page gives -1.
     */
    private int nearestChar(PointF pagePoint) {
        PointF p = toUnrotated(pagePoint.x, pagePoint.y);
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mChars.size(); i++) {
            RectF b = box(mChars.get(i));
            float dx = Math.max(0, Math.max(b.left - p.x, p.x - b.right));
            float dy = Math.max(0, Math.max(b.top - p.y, p.y - b.bottom));
            float d = dx * dx + dy * dy * 4;
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best;
    }

    /**
     * Selects the text from the glyph nearest {@code start} to the one nearest {@code end}
     * (page coordinates, in reading order), replacing any selection in the document.
     */
    public void selectText(PointF start, PointF end) {
        synchronized (mDoc) {
            // Clears the document's selection first, so a failed extraction or a page without text
            // leaves nothing selected, and in those cases no selectionChanged is sent.
            mDoc.clearSelection();
            try {
                readChars();
            } catch (IOException e) {
                return;
            }
            int a = nearestChar(start);
            int b = nearestChar(end);
            // Both indices come from the same glyph list, so a below 0 means the page has no
            // glyphs and b is -1 too.
            if (a < 0)
                return;
            mSelStart = Math.min(a, b);
            mSelEnd = Math.max(a, b);
            sTextSelPageNum = mPageNumber;
        }
        // Listeners hear of it after the lock is released, on the calling thread.
        mDoc.selectionChanged();
    }

    void clearTextSelection() {
        mSelStart = mSelEnd = -1;
        // A page holding no selection leaves another page's mark alone.
        if (sTextSelPageNum == mPageNumber)
            sTextSelPageNum = -1;
    }

    public boolean hasTextSelection() {
        return mSelStart >= 0;
    }

    /** The selected text, lines separated by "\n"; "" if none. */
    public String getSelectedText() {
        StringBuilder sb = new StringBuilder();
        // i >= 0 empties the loop when nothing is selected. A line change adds a newline and a
        // word change a space, so the readChars example reads Hi there, newline, Go.
        for (int i = mSelStart; i >= 0 && i <= mSelEnd; i++) {
            if (i > mSelStart) {
                if (!mCharLines.get(i).equals(mCharLines.get(i - 1)))
                    sb.append('\n');
                else if (!mCharWords.get(i).equals(mCharWords.get(i - 1)))
                    sb.append(' ');
            }
            sb.append(mChars.get(i).getUnicode());
        }
        return sb.toString();
    }

    /** One box per selected line, in unrotated page coordinates (y down). */
    private List<RectF> selectionBoxes() {
        List<RectF> boxes = new ArrayList<>();
        int line = -1;
        for (int i = mSelStart; i >= 0 && i <= mSelEnd; i++) {
            RectF b = box(mChars.get(i));
            if (mCharLines.get(i) != line) {
                boxes.add(b);
                line = mCharLines.get(i);
            } else {
                boxes.get(boxes.size() - 1).union(b);
            }
        }
        return boxes;
    }

    /** The selected lines' rectangles in page coordinates. */
    public List<RectF> getSelectionRects() {
        List<RectF> rects = new ArrayList<>();
        for (RectF b : selectionBoxes()) {
            PointF p = fromUnrotated(b.left, b.top);
            PointF q = fromUnrotated(b.right, b.bottom);
            rects.add(new RectF(Math.min(p.x, q.x), Math.min(p.y, q.y), Math.max(p.x, q.x), Math.max(p.y, q.y)));
        }
        return rects;
    }

    /** QuadPoints (PDF space, per line: top-left, top-right, bottom-left, bottom-right) of the selection. */
    float[] selectionQuads() {
        List<RectF> boxes = selectionBoxes();
        PDRectangle crop = pdPage().getCropBox();
        float llx = crop.getLowerLeftX();
        float ury = crop.getUpperRightY();
        // Eight floats per line, with the crop offset and y flip but no rotation, since the boxes
        // are already unrotated: box (10, 20, 60, 32) in crop box (0, 0, 612, 792) gives 10,772
        // 60,772 10,760 60,760.
        float[] q = new float[boxes.size() * 8];
        for (int i = 0; i < boxes.size(); i++) {
            RectF b = boxes.get(i);
            float[] one = {llx + b.left, ury - b.top, llx + b.right, ury - b.top,
                    llx + b.left, ury - b.bottom, llx + b.right, ury - b.bottom};
            System.arraycopy(one, 0, q, i * 8, 8);
        }
        return q;
    }

    // annotations

    /** The page's annotations (popups left out), bottom first. */
    public List<MuPDFAnnotation> getAnnotations() {
        List<MuPDFAnnotation> list = new ArrayList<>();
        synchronized (mDoc) {
            try {
                for (PDAnnotation a : pdPage().getAnnotations()) {
                    // Popups are left out; each call makes new wrappers, still equal to earlier
                    // ones for the same annotation, and an IOException leaves the list empty.
                    if (!"Popup".equals(a.getSubtype()))
                        list.add(new MuPDFAnnotation(mDoc, mPageNumber, a));
                }
            } catch (IOException ignored) {
            }
        }
        return list;
    }

    /** The topmost annotation whose rectangle holds the page point, or null. */
    public MuPDFAnnotation findAnnotation(PointF p) {
        List<MuPDFAnnotation> list = getAnnotations();
        // Scans from the end since later annotations are drawn on top, so of two overlapping ones
        // the later is returned.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getRect().contains(p.x, p.y))
                return list.get(i);
        }
        return null;
    }

    /** Selects the annotation most recently created on this page. */
    public void selectLastAnnot() {
        MuPDFAnnotation a = mDoc.lastCreated(mPageNumber, -1);
        if (a != null)
            mDoc.selectAnnotation(a);
    }

    /** Selects the link annotation most recently created on this page. */
    public void selectLastLinkAnnot() {
        MuPDFAnnotation a = mDoc.lastCreated(mPageNumber, MuPDFAnnotation.TYPE_LINK);
        if (a != null)
            mDoc.selectAnnotation(a);
    }
}
