/*
 * Lays out every page view of an ArDkDoc in one column, each sized so its width fills the view
 * minus gaps and is then multiplied by the zoom scale, and scrolls that column as one content
 * area. onMeasure sets each page's factor and the content size; onLayout places the pages and then
 * applies a pending page or scroll that was asked for before sizes were known. Touches go in turn
 * to the draw tool, the subclass mode hook, an active long-press text selection, and otherwise the
 * pinch and scroll detectors. Screen points come from adding the view's on-screen origin to event
 * coordinates.
 */
package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.pelveno.pdf_model.ArDkDoc;
import com.pelveno.pdf_ui_ux.editor.drawtool.DrawTool;

/**
 * The scrolling list of pages: lays the pages out one below the other, fitted to the width and
 * multiplied by the zoom; scrolls, flings and pinch-zooms; routes touches to the draw tool when one is on.
 * "Screen" points are points on the device screen.
 */
public class DocView extends ViewGroup {

    public enum AnnotMode {
        NONE, INK, LINE, ARROW, RECTANGLE, OVAL, POLYLINE, POLYGON, SQUIGGLY
    }

    public interface ShowKeyboardListener {
        void handleShowKeyboard(boolean bShow);
    }

    /**
     * Zoom is clamped to 1x to 5x of the fitted width, so a page is never narrower than the view
     * minus its gaps.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    protected ArDkDoc mDoc;
    private float mScale = 1f;
    /**
     * Pixels around and between pages, 8 dp, so 16 px at density 2.
     */
    private final int mGap;
    private int mContentWidth;
    private int mContentHeight;
    private int mCurrentPage = 0;
    /**
     * Page to show once layout has sizes, or -1; scrollToPage sets it when called before the page
     * has a height.
     */
    private int mPendingPage = -1;
    /**
     * Scroll to apply, clamped, at the next layout; zooming and setScaleAndScroll set it because
     * the new content size is known only after measuring.
     */
    private Point mPendingScroll;
    private NUIDocView.ChangePageListener mPageListener;
    private ShowKeyboardListener mShowKeyboardListener;

    private DrawTool mDrawTool;
    private boolean mDrawing;
    private boolean mSelectingText;
    private DocPageView mSelectingPage;
    /**
     * Screen point where the long press began; each move sends it again as the selection start.
     */
    private Point mSelectionStart;

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public DocView(Context context) {
        super(context);
        setWillNotDraw(false);
        mGap = (int) (8 * context.getResources().getDisplayMetrics().density);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance since the last event, so dragging the finger up
                // (positive dy) moves further down the content.
                scrollClamped(getScrollX() + (int) dx, getScrollY() + (int) dy);
                updateCurrentPage();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(eventToScreen(e.getX(), e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Point p = eventToScreen(e.getX(), e.getY());
                // A long press outside every page starts no selection.
                DocPageView page = findPageViewContainingPoint(p.x, p.y, false);
                if (page != null) {
                    mSelectingText = true;
                    mSelectingPage = page;
                    mSelectionStart = p;
                    page.setSelectionStart(p);
                    page.setSelectionEnd(p);
                }
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so it multiplies the
                // current scale.
                zoomAround(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setDoc(ArDkDoc doc) {
        mDoc = doc;
        // Old page views are dropped and one view per page is added in page order, so child index
        // equals page number.
        removeAllViews();
        for (int i = 0; i < doc.getNumPages(); i++)
            addView(createPageView(i));
        requestLayout();
    }

    /**
     * Hook for subclasses to supply their own page view type; the base makes a plain DocPageView.
     */
    protected DocPageView createPageView(int pageNumber) {
        return new DocPageView(getContext(), this, mDoc, pageNumber);
    }

    public ArDkDoc getDoc() {
        return mDoc;
    }

    public DocPageView getPageView(int pageNumber) {
        // Relies on child index equalling page number; an out-of-range number gives null.
        return pageNumber >= 0 && pageNumber < getChildCount() ? (DocPageView) getChildAt(pageNumber) : null;
    }

    public int getPageCount() {
        return getChildCount();
    }

    // layout, scroll and zoom

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int maxWidth = 0;
        int contentHeight = mGap;
        for (int i = 0; i < getChildCount(); i++) {
            DocPageView page = (DocPageView) getChildAt(i);
            PointF size = page.getPage().getSize();
            // View width 1080, gap 16, a 612 by 792 page and scale 1 give a factor of 1048/612,
            // about 1.712, so the page is 1048 by 1356 px; at scale 2 it is 2096 wide.
            double factor = (width - 2.0 * mGap) / size.x * mScale;
            page.setFactor(factor);
            int w = (int) Math.round(size.x * factor);
            int h = (int) Math.round(size.y * factor);
            page.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            maxWidth = Math.max(maxWidth, w);
            // Height starts with one gap and adds each page plus the gap below it, so two such
            // pages give 16 + 2 × 1372 = 2760.
            contentHeight += h + mGap;
        }
        // Widest page plus a gap on each side, which equals the view width at scale 1.
        mContentWidth = maxWidth + 2 * mGap;
        mContentHeight = contentHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = mGap;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            int w = page.getMeasuredWidth();
            // Narrower pages are centred, and the widest page sits exactly one gap from the left
            // edge.
            int x = Math.max(mGap, (mContentWidth - w) / 2);
            page.layout(x, y, x + w, y + page.getMeasuredHeight());
            y += page.getMeasuredHeight() + mGap;
        }
        if (mPendingPage >= 0 && getChildCount() > 0) {
            // Cleared before scrolling because scrollToPage may store it again if the page still
            // has no height.
            int page = mPendingPage;
            mPendingPage = -1;
            scrollToPage(page, false);
        } else if (mPendingScroll != null) {
            scrollClamped(mPendingScroll.x, mPendingScroll.y);
            mPendingScroll = null;
        } else {
            // With nothing pending the current scroll is clamped again, since zooming out may have
            // shrunk the content below it.
            scrollClamped(getScrollX(), getScrollY());
        }
    }

    private void scrollClamped(int x, int y) {
        // Content smaller than the view gives a limit of 0 and pins the scroll at the origin;
        // content 2128 wide in a 1080 view allows scrollX from 0 to 1048.
        int maxX = Math.max(0, mContentWidth - getWidth());
        int maxY = Math.max(0, mContentHeight - getHeight());
        scrollTo(Math.max(0, Math.min(maxX, x)), Math.max(0, Math.min(maxY, y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // pages coming into view draw themselves
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).invalidate();
    }

    private void zoomAround(float scale, float focusX, float focusY) {
        // Clamping comes before the ratio, so at a limit the ratio is 1 and the scroll stays put.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float ratio = scale / mScale;
        mScale = scale;
        // Keeps the content point under the focus fixed: scrollY 100, focus 500 and ratio 2 give
        // (100 + 500) × 2 − 500 = 700.
        mPendingScroll = new Point((int) ((getScrollX() + focusX) * ratio - focusX), (int) ((getScrollY() + focusY) * ratio - focusY));
        // The new scroll is applied in onLayout after remeasuring, where it is clamped to the new
        // content size.
        requestLayout();
    }

    public float getScale() {
        return mScale;
    }

    public void setScaleAndScroll(float scale, int scrollX, int scrollY) {
        mScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        mPendingScroll = new Point(scrollX, scrollY);
        requestLayout();
    }

    /** Shows the page at the top of the view (animate is not used: the view jumps). */
    public void scrollToPage(int pageNumber, boolean animate) {
        DocPageView page = getPageView(pageNumber);
        if (page == null)
            return;
        // Before layout the page has no position, so the request waits in mPendingPage for
        // onLayout.
        if (getWidth() == 0 || page.getHeight() == 0) {
            mPendingPage = pageNumber;
            return;
        }
        // Puts the page's top one gap below the view's top edge, keeping the horizontal scroll;
        // near the end of the content the clamp may stop short.
        scrollClamped(getScrollX(), page.getTop() - mGap);
        setCurrentPage(pageNumber);
    }

    public void scrollToPagePoint(int pageNumber, PointF pagePoint) {
        DocPageView page = getPageView(pageNumber);
        if (page == null)
            return;
        // The page point's y times the page factor gives its pixel offset inside the page view;
        // unlike scrollToPage there is no waiting for layout here.
        scrollClamped(getScrollX(), page.getTop() + (int) (pagePoint.y * page.getFactor()) - mGap);
        setCurrentPage(pageNumber);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    private void setCurrentPage(int pageNumber) {
        // The listener hears only real changes, not repeated calls with the same page.
        if (pageNumber != mCurrentPage) {
            mCurrentPage = pageNumber;
            if (mPageListener != null)
                mPageListener.onPage(pageNumber);
        }
    }

    /** After a scroll by the user, the current page is the one most on screen. */
    private void updateCurrentPage() {
        int page = getMostVisiblePage();
        if (page >= 0)
            setCurrentPage(page);
    }

    public int getMostVisiblePage() {
        // Off-screen pages give zero or negative overlap; strict greater-than keeps the earlier
        // page on a tie, and -1 comes back only when there are no pages.
        int best = -1;
        int bestHeight = -1;
        int top = getScrollY();
        int bottom = top + getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            int visible = Math.min(bottom, page.getBottom()) - Math.max(top, page.getTop());
            if (visible > bestHeight) {
                bestHeight = visible;
                best = i;
            }
        }
        return best;
    }

    public void setPageChangeListener(NUIDocView.ChangePageListener listener) {
        mPageListener = listener;
    }

    // coordinates

    public Point eventToScreen(float x, float y) {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return new Point(loc[0] + (int) x, loc[1] + (int) y);
    }

    public DocPageView findPageViewContainingPoint(int x, int y, boolean includeMargin) {
        // With includeMargin each page rect grows by one gap on every side so points in the gaps
        // match; where grown rects overlap, the earlier page wins.
        int margin = includeMargin ? mGap : 0;
        for (int i = 0; i < getChildCount(); i++) {
            DocPageView page = (DocPageView) getChildAt(i);
            android.graphics.Rect r = page.screenRect();
            r.inset(-margin, -margin);
            if (r.contains(x, y))
                return page;
        }
        return null;
    }

    // touches

    public void setDrawTool(DrawTool tool) {
        mDrawTool = tool;
        // A stroke in progress is dropped, so the new tool starts only on a fresh down.
        mDrawing = false;
    }

    public DrawTool getDrawTool() {
        return mDrawTool;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While a draw tool is set every touch goes to it, and no scrolling or zooming happens.
        if (mDrawTool != null) {
            handleDrawTouch(e);
            return true;
        }
        if (handleModeTouch(e))
            return true;
        if (mSelectingText) {
            Point p = eventToScreen(e.getX(), e.getY());
            // Each move sends both ends, so the page shows the selection from the long-press point
            // to the finger.
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                mSelectingPage.setSelectionStart(mSelectionStart);
                mSelectingPage.setSelectionEnd(p);
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mSelectingText = false;
            }
            // The gesture detector still gets these events, including the up or cancel that ends
            // the long press.
            mGestureDetector.onTouchEvent(e);
            return true;
        }
        mScaleDetector.onTouchEvent(e);
        // During a pinch the gesture detector gets nothing, so scrolls and taps do not mix with
        // zooming.
        if (!mScaleDetector.isInProgress())
            mGestureDetector.onTouchEvent(e);
        return true;
    }

    private void handleDrawTouch(MotionEvent e) {
        Point p = eventToScreen(e.getX(), e.getY());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drawing starts only on a down inside a page; otherwise mDrawing stays false and
                // the moves and up of that touch are ignored.
                DocPageView page = findPageViewContainingPoint(p.x, p.y, false);
                if (page != null) {
                    mDrawTool.startDraw(page, p);
                    mDrawing = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrawing)
                    mDrawTool.continueDraw(p);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrawing)
                    mDrawTool.endDraw();
                mDrawing = false;
                break;
        }
    }

    /** A touch for the mode that is on; false if no mode takes it. */
    protected boolean handleModeTouch(MotionEvent e) {
        // The base view has no modes; a subclass returns true to take the touch ahead of text
        // selection and gestures.
        return false;
    }

    /** A tap at a screen point outside any mode. */
    protected void onTap(Point screenPoint) {
    }

    // PDF text cannot be edited

    public boolean canEditText() {
        return false;
    }

    public void setShowKeyboardListener(ShowKeyboardListener listener) {
        mShowKeyboardListener = listener;
    }
}
