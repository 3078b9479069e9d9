/*
 * A View showing one page. onDraw renders the page to a bitmap through ArDkPage.render only when
 * none is held, and keeps it until the factor changes, refresh runs or the page scrolls far off.
 * It then paints the bitmap stretched over the view, the text selection, a dashed frame around the
 * selected annotation when it lies on this page, and the draw tool's overlay, in that order.
 * Screen points become page points by subtracting the view's on-screen location and dividing by
 * the factor. onDraw and setSelectionEnd cast the page to MuPDFPage, so the page has to be one.
 */
package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.pelveno.pdf_model.ArDkDoc;
import com.pelveno.pdf_model.ArDkPage;
import com.pelveno.pdf_model.MuPDFAnnotation;
import com.pelveno.pdf_model.MuPDFPage;
import com.pelveno.pdf_ui_ux.editor.drawtool.DrawTool;

/**
 * One page: its rendering, the text selection and the selected annotation drawn over it, and the
 * overlay of an attached draw tool. View points = page points (y down) times {@link #getFactor()}.
 */
public class DocPageView extends View {
    /**
     * Scale is the smaller of the factor and 2048 over the page's longer side: a 612 by 792 page
     * at factor 4 renders at about 2.59, near 1583 by 2048 pixels, then stretches to the view with
     * bitmap filtering.
     */
    private static final int MAX_BITMAP_SIDE = 2048;

    protected final DocView mDocView;
    protected final ArDkDoc mDoc;
    private final ArDkPage mPage;
    private double mFactor = 1;
    private Bitmap mBitmap;
    private DrawTool mDrawTool;
    private final Paint mSelectionPaint = new Paint();
    private final Paint mAnnotPaint = new Paint();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DocPageView(Context context, DocView docView, ArDkDoc doc, int pageNumber) {
        super(context);
        mDocView = docView;
        mDoc = doc;
        mPage = doc.getPage(pageNumber);
        // ARGB: alpha 0x55 leaves the selection fill about a third opaque; the annotation frame is
        // opaque, dashed 12 on and 8 off, 2 dp wide.
        mSelectionPaint.setColor(0x5533A0FF);
        mAnnotPaint.setColor(0xFF2F80ED);
        mAnnotPaint.setStyle(Paint.Style.STROKE);
        mAnnotPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mAnnotPaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    public ArDkDoc getDoc() {
        return mDoc;
    }

    public ArDkPage getPage() {
        return mPage;
    }

    public int getPageNumber() {
        return mPage.getPageNumber();
    }

    /** View pixels per page point. */
    public double getFactor() {
        return mFactor;
    }

    void setFactor(double factor) {
        // An unchanged factor keeps the bitmap; nothing is invalidated here, so the new rendering
        // waits for the next draw.
        if (factor != mFactor) {
            mFactor = factor;
            mBitmap = null;
        }
    }

    /** The page changed: draw it anew. */
    public void refresh() {
        mBitmap = null;
        invalidate();
    }

    // coordinates

    public void pageToView(PointF in, PointF out) {
        out.set((float) (in.x * mFactor), (float) (in.y * mFactor));
    }

    public void pageToView(Rect in, Rect out) {
        out.set((int) (in.left * mFactor), (int) (in.top * mFactor), (int) (in.right * mFactor), (int) (in.bottom * mFactor));
    }

    public PointF screenToPage(PointF p) {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        // A view at screen (0, 300) with factor 2 turns touch (100, 500) into page point (50,
        // 100).
        return new PointF((float) ((p.x - loc[0]) / mFactor), (float) ((p.y - loc[1]) / mFactor));
    }

    public Point pageToScreen(PointF p) {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return new Point(loc[0] + (int) (p.x * mFactor), loc[1] + (int) (p.y * mFactor));
    }

    /** This page's rectangle on the screen. */
    public Rect screenRect() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight());
    }

    // tools and selection

    public void attachDrawTool(DrawTool tool) {
        mDrawTool = tool;
    }

    public void detachDrawTool() {
        mDrawTool = null;
    }

    private Point mSelStart;

    public void setSelectionStart(Point p) {
        mSelStart = p;
    }

    /** Selects the page's text from the selection start to this screen point. */
    public void setSelectionEnd(Point p) {
        // With no start set, the end point serves as both, selecting the single nearest glyph.
        if (mSelStart == null)
            mSelStart = p;
        ((MuPDFPage) mPage).selectText(screenToPage(new PointF(mSelStart.x, mSelStart.y)), screenToPage(new PointF(p.x, p.y)));
        invalidate();
    }

    private boolean isNearScreen() {
        // A band from one DocView height above its scroll position to two below: scrollY 3000 and
        // height 1000 keep pages overlapping 2000 to 5000.
        int top = mDocView.getScrollY() - mDocView.getHeight();
        int bottom = mDocView.getScrollY() + 2 * mDocView.getHeight();
        return getBottom() > top && getTop() < bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (!isNearScreen()) {
            // Pages outside the band let go of their bitmap and show only white until they come
            // near again.
            mBitmap = null;
            return;
        }
        // Waits until layout gives a width; a null from render leaves mBitmap null, so the next
        // draw tries again.
        if (mBitmap == null && getWidth() > 0) {
            float scale = (float) Math.min(mFactor, MAX_BITMAP_SIDE / Math.max(mPage.getSize().x, mPage.getSize().y));
            mBitmap = mPage.render(scale);
        }
        if (mBitmap != null)
            canvas.drawBitmap(mBitmap, null, new Rect(0, 0, getWidth(), getHeight()), mBitmapPaint);

        MuPDFPage page = (MuPDFPage) mPage;
        if (MuPDFPage.getTextSelPageNum() == getPageNumber() && page.hasTextSelection()) {
            for (RectF r : page.getSelectionRects())
                canvas.drawRect(toView(r), mSelectionPaint);
        }
        MuPDFAnnotation selected = mDoc.getSelectedAnnotation();
        if (selected != null && selected.getPageNumber() == getPageNumber())
            canvas.drawRect(toView(selected.getRect()), mAnnotPaint);

        if (mDrawTool != null)
            mDrawTool.drawOverlay(this, canvas);
    }

    protected RectF toView(RectF r) {
        return new RectF((float) (r.left * mFactor), (float) (r.top * mFactor), (float) (r.right * mFactor), (float) (r.bottom * mFactor));
    }
}
