package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.cma_listener.OnEventPdfListener;
import com.app.cma_listener.SelectionListener;
import com.pelveno.pdf_model.ArDkDoc;
import com.pelveno.pdf_model.FileUtils;
import com.pelveno.pdf_model.MuPDFAnnotation;
import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_model.MuPDFPage;
import com.pelveno.pdf_model.SODocSaveListener;
import com.pelveno.pdf_ui_ux.editor.drawtool.ArrowDrawTool;
import com.pelveno.pdf_ui_ux.editor.drawtool.DrawTool;
import com.pelveno.pdf_ui_ux.editor.drawtool.InkDrawTool;
import com.pelveno.pdf_ui_ux.editor.drawtool.LineDrawTool;
import com.pelveno.pdf_ui_ux.editor.drawtool.OvalDrawTool;
import com.pelveno.pdf_ui_ux.editor.drawtool.PolyLineDrawTool;
import com.pelveno.pdf_ui_ux.editor.drawtool.PolygonDrawTool;
import com.pelveno.pdf_ui_ux.editor.drawtool.RectangleDrawTool;
import com.pelveno.pdf_ui_ux.editor.texttool.DocumentTextTool;
import com.pelveno.pdf_ui_ux.editor.texttool.TextHighlightTool;
import com.pelveno.pdf_ui_ux.editor.texttool.TextRedactionTool;
import com.pelveno.pdf_ui_ux.editor.texttool.TextSquigglyTool;
import com.pelveno.pdf_ui_ux.editor.texttool.TextStrikeOutTool;
import com.pelveno.pdf_ui_ux.editor.texttool.TextUnderlineTool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The document screen: opens the PDF, shows its pages in a {@link DocPdfView}, runs the modes
 * (draw, text markup, placements, fill-form) and saves. Tells its listeners when the document is
 * loaded or needs a password, when the page changes and when the selection changes.
 */
public class NUIDocView extends FrameLayout implements ArDkDoc.DocListener {
    private static final String TAG = "NUIDocView";
    private static final String PREFS = "sodk_editor";
    private static final String PREF_AUTHOR = "author";

    public interface ChangePageListener {
        void onPage(int page);
    }

    /** Told to go back (leave the document); none of this app's screens sets one. */
    public interface GoBackHandler {
        void goBack();
    }

    /** Told when a signature field is to be signed; digital signatures are off in this app. */
    public interface SigningHandler {
        void sign(MuPDFAnnotation field);
    }

    private MuPDFDoc mDoc;
    private String mPath;
    private final DocPdfView mDocView;
    private ViewingState mViewingState;
    private NUIView.OnDoneListener mDoneListener;
    private DocumentListener mDocumentListener;
    private SelectionListener mSelectionListener;
    private ChangePageListener mPageChangeListener;
    private GoBackHandler mGoBackHandler;
    private SigningHandler mSigningHandler;
    private Runnable mOnUpdateUI;
    private boolean mShowLegacyUI = true;
    private final List<String> mDeleteOnClose = new ArrayList<>();

    private DocView.AnnotMode mDrawMode = DocView.AnnotMode.INK;
    private int mLineColor = 0xFFFF0000;
    private int mOpacity = 255;
    private float mLineThickness = 2f;
    private int mFillColor = 0;
    private int mLineStartStyle = 0;
    private int mLineEndStyle = 0;
    private int mFlowMode = 1;
    private boolean mESignatureMode;
    private boolean mDigitalSignatureMode;
    private boolean mRedactMarkingArea;

    public NUIDocView(Context context) {
        super(context);
        Utilities.setActivity(context);
        mDocView = new DocPdfView(context);
        mDocView.setOnModeEnded(this::updateUI);
        addView(mDocView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // open and close

    public static void registerLaunchers(Context context) {
        // Only PDF documents are shown, by this view: there is nothing to register.
    }

    public void start(Uri uri, boolean treatAsTemp, ViewingState state, Object unused, NUIView.OnDoneListener doneListener, boolean isEditingLocalFile) {
        mViewingState = state;
        mDoneListener = doneListener;
        String path = pathOf(uri);
        if (path != null && treatAsTemp)
            addDeleteOnClose(path);
        open(path);
    }

    public void start(SODocSession session, ViewingState state, String url, NUIView.OnDoneListener doneListener) {
        mViewingState = state;
        mDoneListener = doneListener;
        open(url != null ? url : session.getUserPath());
    }

    public void start(SOFileState fileState, ViewingState state, NUIView.OnDoneListener doneListener) {
        mViewingState = state;
        mDoneListener = doneListener;
        open(fileState.getOpenedPath());
    }

    /** A file path for the uri; content is copied to a file of the cache that is deleted on close. */
    private String pathOf(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme()))
            return uri.getPath();
        File copy = new File(getContext().getCacheDir(), System.currentTimeMillis() + ".pdf");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
        addDeleteOnClose(copy.getPath());
        return copy.getPath();
    }

    private void open(String path) {
        mPath = path;
        try {
            if (path == null)
                throw new IOException("no file");
            mDoc = MuPDFDoc.open(getContext(), path);
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + path, e);
            mDoc = null;
            if (mDocumentListener != null)
                mDocumentListener.onDocError(e.getMessage());
            return;
        }
        if (mDoc.needsPassword()) {
            if (mDocumentListener != null)
                mDocumentListener.onPasswordRequired();
        } else {
            loaded();
        }
    }

    public void providePassword(String password) {
        if (mDoc == null)
            return;
        if (mDoc.providePassword(password))
            loaded();
        else if (mDocumentListener != null)
            mDocumentListener.onPasswordRequired();
    }

    private void loaded() {
        mDoc.setAuthor(getPersistedAuthor());
        mDoc.setDocListener(this);
        mDocView.setDoc(mDoc);
        mDocView.setPageChangeListener(page -> {
            if (mPageChangeListener != null)
                mPageChangeListener.onPage(page);
        });
        if (mViewingState != null)
            mDocView.scrollToPage(Math.min(mViewingState.page, mDoc.getNumPages() - 1), false);
        if (mDocumentListener != null)
            mDocumentListener.onDocCompleted();
        updateUI();
    }

    public void reloadFile() {
        reloadFile(mPath);
    }

    public void reloadFile(String path) {
        int page = getPageNumber();
        if (mDoc != null)
            mDoc.destroyDoc();
        mDocView.clearModes();
        mViewingState = new ViewingState(page);
        open(path);
    }

    public void addDeleteOnClose(String path) {
        mDeleteOnClose.add(path);
    }

    public void finish() {
        if (mDocView.getDrawTool() != null)
            mDocView.getDrawTool().clear();
        mDocView.setDrawTool(null);
        mDocView.clearModes();
        if (mDoc != null)
            mDoc.destroyDoc();
        for (String path : mDeleteOnClose)
            FileUtils.deleteFile(path);
        mDeleteOnClose.clear();
        if (mDoneListener != null)
            mDoneListener.done();
    }

    public void setShowLegacyUI(boolean show) {
        mShowLegacyUI = show;
    }

    public void setDocumentListener(DocumentListener listener) {
        mDocumentListener = listener;
    }

    public void setSelectionListener(SelectionListener listener) {
        mSelectionListener = listener;
    }

    public void setPageChangeListener(ChangePageListener listener) {
        mPageChangeListener = listener;
    }

    public void setGoBackHandler(GoBackHandler handler) {
        mGoBackHandler = handler;
    }

    public void setSigningHandler(SigningHandler handler) {
        mSigningHandler = handler;
    }

    /** Run after every change that the host's buttons may show (modes, selection, undo). */
    public void setOnUpdateUI(Runnable onUpdateUI) {
        mOnUpdateUI = onUpdateUI;
    }

    private void updateUI() {
        if (mOnUpdateUI != null)
            mOnUpdateUI.run();
    }

    public void enterFullScreen(Runnable onDone) {
        // Full screen is off in this app (ConfigOptions.fullscreenEnabled): the view stays as it is.
    }

    public void declareSecureEdit(SOEditText editText) {
        // The clipboard is not restricted in this app: nothing to secure.
    }

    public boolean isKeyboardVisible() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public void onConfigurationChange(Configuration newConfig) {
        mDocView.requestLayout();
    }

    // ArDkDoc.DocListener

    @Override
    public void pageChanged(int pageNumber) {
        onMain(() -> {
            DocPageView page = mDocView.getPageView(pageNumber);
            if (page != null)
                page.refresh();
            updateUI();
        });
    }

    @Override
    public void selectionChanged() {
        onMain(() -> {
            for (int i = 0; i < mDocView.getPageCount(); i++)
                mDocView.getPageView(i).invalidate();
            notifySelection();
            updateUI();
        });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            post(r);
    }

    /** Tells the selection listener where the selected annotation or text is, in this view's coordinates. */
    private void notifySelection() {
        if (mSelectionListener == null || mDoc == null)
            return;
        MuPDFAnnotation annotation = mDoc.getSelectedAnnotation();
        if (annotation != null) {
            RectF r = annotation.getRect();
            mSelectionListener.onAnnotationSelected(true, toViewPoint(annotation.getPageNumber(), new PointF(r.centerX(), r.top)), annotation.getType());
        } else {
            mSelectionListener.onAnnotationSelected(false, null, -1);
        }
        int textPage = MuPDFPage.getTextSelPageNum();
        if (textPage >= 0) {
            List<RectF> rects = ((MuPDFPage) mDoc.getPage(textPage)).getSelectionRects();
            RectF first = rects.isEmpty() ? new RectF() : rects.get(0);
            mSelectionListener.onTextSelected(true, toViewPoint(textPage, new PointF(first.centerX(), first.top)));
        } else {
            mSelectionListener.onTextSelected(false, getCenterPoint());
        }
    }

    private Point toViewPoint(int pageNumber, PointF pagePoint) {
        DocPageView page = mDocView.getPageView(pageNumber);
        if (page == null)
            return new Point();
        Point p = page.pageToScreen(pagePoint);
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return new Point(p.x - loc[0], p.y - loc[1]);
    }

    // accessors

    public ArDkDoc getDoc() {
        return mDoc;
    }

    public DocView getDocView() {
        return mDocView;
    }

    // pages and navigation

    public void showPages() {
        // There is no page-thumbnail panel: the pages are the list.
    }

    public void hidePages() {
    }

    public boolean isPageListVisible() {
        return false;
    }

    public void hideHandle() {
    }

    public int getPageCount() {
        return mDocView.getPageCount();
    }

    public int getPageNumber() {
        return mDocView.getCurrentPage();
    }

    public void goToPage(int page, boolean animate) {
        mDocView.scrollToPage(page, animate);
    }

    public void firstPage() {
        goToPage(0, false);
    }

    public void lastPage() {
        goToPage(getPageCount() - 1, false);
    }

    public String getPageNumberDisplayText(int page) {
        return String.valueOf(page + 1);
    }

    // no history of jumps is kept
    public void historyNext() {
    }

    public void historyPrevious() {
    }

    public boolean hasNextHistory() {
        return false;
    }

    public boolean hasPreviousHistory() {
        return false;
    }

    public boolean hasHistory() {
        return false;
    }

    public void tableOfContents() {
        // No outline panel in this app: DocumentView.enumeratePdfToc gives the outline to the host.
    }

    public boolean isTOCEnabled() {
        return false;
    }

    public void gotoInternalLocation(int page, RectF location) {
        mDocView.scrollToPagePoint(page, new PointF(location.left, location.top));
    }

    public int getScrollPositionX() {
        return mDocView.getScrollX();
    }

    public int getScrollPositionY() {
        return mDocView.getScrollY();
    }

    public float getScaleFactor() {
        return mDocView.getScale();
    }

    public void setScaleAndScroll(float scale, int scrollX, int scrollY) {
        mDocView.setScaleAndScroll(scale, scrollX, scrollY);
    }

    /** Flow modes: 1 normal, 2 reflow, 3 resize. A PDF only lays out normally. */
    public void setFlowMode(int mode) {
        if (mode == 1)
            mFlowMode = mode;
    }

    public int getFlowMode() {
        return mFlowMode;
    }

    public boolean hasReflow() {
        return false;
    }

    public int findPageContainingPoint(Point p) {
        DocPageView page = mDocView.findPageViewContainingPoint(p.x, p.y, false);
        return page == null ? -1 : page.getPageNumber();
    }

    public Point screenToPage(int pageNumber, Point p) {
        DocPageView page = mDocView.getPageView(pageNumber);
        if (page == null)
            return null;
        PointF q = page.screenToPage(new PointF(p.x, p.y));
        return new Point((int) q.x, (int) q.y);
    }

    public Point getCenterPoint() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return new Point(loc[0] + getWidth() / 2, loc[1] + getHeight() / 2);
    }

    // search: the PDF view has no search

    public void searchText(String text) {
    }

    public void searchForward(String text) {
    }

    public void searchBackward(String text) {
    }

    public boolean hasSearch() {
        return false;
    }

    // selection

    public void clearSelection() {
        if (mDoc != null)
            mDoc.clearSelection();
    }

    public boolean select(Point p) {
        return select(p, p);
    }

    /** Selects the text between two screen points of one page. */
    public boolean select(Point p0, Point p1) {
        DocPageView page = mDocView.findPageViewContainingPoint(p0.x, p0.y, false);
        if (page == null)
            return false;
        page.setSelectionStart(p0);
        page.setSelectionEnd(p1);
        return MuPDFPage.getTextSelPageNum() == page.getPageNumber();
    }

    public boolean canSelect() {
        return mDoc != null;
    }

    public String getSelectedText() {
        return mDoc == null ? "" : mDoc.getSelectionAsText();
    }

    // the text of a PDF is not edited
    public void setSelectionText(String text) {
    }

    public void deleteSelectedText() {
    }

    public boolean isAlterableTextSelection() {
        return false;
    }

    public boolean hasSelectionAlignment() {
        return false;
    }

    public boolean hasIndent() {
        return false;
    }

    public void highlightSelection() {
        if (mDoc != null)
            mDoc.addHighlightAnnotation();
    }

    public void deleteSelection() {
        if (mDoc != null)
            mDoc.deleteSelection();
    }

    public void deleteSelection(MuPDFAnnotation annotation) {
        if (mDoc != null && annotation != null)
            mDoc.deleteAnnotation(annotation);
    }

    public boolean canDeleteSelection() {
        return mDoc != null && mDoc.getSelectedAnnotation() != null;
    }

    public MuPDFAnnotation getSelectedAnnot() {
        return mDoc == null ? null : mDoc.getSelectedAnnotation();
    }

    /** The selected sticky note's data, or null if no note is selected. */
    public NoteEditor.NoteDataHandler getSelectedNoteHandler() {
        final MuPDFAnnotation note = getSelectedAnnot();
        if (note == null || note.getType() != 0)
            return null;
        return new NoteEditor.NoteDataHandler() {
            @Override
            public String getAuthor() {
                return note.getAuthor();
            }

            @Override
            public String getComment() {
                return note.getContents();
            }

            @Override
            public void setComment(String comment) {
                mDoc.setSelectionAnnotationComment(note, comment);
            }
        };
    }

    public void removeLastAnnoInPageCurrent() {
        if (mDoc == null)
            return;
        List<MuPDFAnnotation> annotations = ((MuPDFPage) mDoc.getPage(getPageNumber())).getAnnotations();
        if (!annotations.isEmpty())
            mDoc.deleteAnnotation(annotations.get(annotations.size() - 1));
    }

    // undo

    public boolean canUndo() {
        return mDoc != null && mDoc.canUndo();
    }

    public boolean canRedo() {
        return mDoc != null && mDoc.canRedo();
    }

    public void doUndo() {
        mDoc.doUndo();
    }

    public void doRedo() {
        mDoc.doRedo();
    }

    public boolean hasUndo() {
        return true;
    }

    public boolean hasRedo() {
        return true;
    }

    // draw modes

    private DrawTool makeDrawTool(DocView.AnnotMode mode) {
        switch (mode) {
            case LINE: return new LineDrawTool(mLineColor, mOpacity, mLineThickness, mLineStartStyle, mLineEndStyle);
            case ARROW: return new ArrowDrawTool(mLineColor, mOpacity, mLineThickness, mLineStartStyle, mLineEndStyle);
            case RECTANGLE: return new RectangleDrawTool(mLineColor, mFillColor, mOpacity, mLineThickness);
            case OVAL: return new OvalDrawTool(mLineColor, mFillColor, mOpacity, mLineThickness);
            case POLYLINE: return new PolyLineDrawTool(mLineColor, mOpacity, mLineThickness);
            case POLYGON: return new PolygonDrawTool(mLineColor, mFillColor, mOpacity, mLineThickness);
            default: return new InkDrawTool(mLineColor, mOpacity, mLineThickness);
        }
    }

    public void setDrawModeOn() {
        setDrawModeOn(mDrawMode);
    }

    public void setDrawModeOn(DocView.AnnotMode mode) {
        if (mode == DocView.AnnotMode.SQUIGGLY) {
            if (!isTextSquigglyModeOn())
                toggleTextSquigglyMode();
            return;
        }
        offModes();
        mDrawMode = mode == DocView.AnnotMode.NONE ? DocView.AnnotMode.INK : mode;
        mDocView.setDrawTool(makeDrawTool(mDrawMode));
        updateUI();
    }

    /** Ends the draw mode; the strokes drawn become annotations. */
    public void setDrawModeOff() {
        if (mDocView.getDrawTool() != null) {
            mDocView.getDrawTool().end();
            mDocView.setDrawTool(null);
        }
        updateUI();
    }

    public boolean isDrawModeOn() {
        return mDocView.getDrawTool() != null;
    }

    public boolean isDrawModeOn(DocView.AnnotMode mode) {
        return isDrawModeOn() && mDrawMode == mode;
    }

    public void setDrawMode(DocView.AnnotMode mode) {
        if (isDrawModeOn())
            setDrawModeOn(mode);
        else
            mDrawMode = mode;
    }

    public DocView.AnnotMode getDrawMode() {
        return isDrawModeOn() ? mDrawMode : DocView.AnnotMode.NONE;
    }

    public void setLineColor(int color) {
        mLineColor = color;
        if (mDocView.getDrawTool() != null)
            mDocView.getDrawTool().setLineColor(color);
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setOpacity(int opacity) {
        mOpacity = opacity;
        if (mDocView.getDrawTool() != null)
            mDocView.getDrawTool().setOpacity(opacity);
    }

    public int getOpacity() {
        return mOpacity;
    }

    public void setLineThickness(float thickness) {
        mLineThickness = thickness;
        if (mDocView.getDrawTool() != null)
            mDocView.getDrawTool().setLineThickness(thickness);
    }

    public float getLineThickness() {
        return mLineThickness;
    }

    /** Line-ending styles (PDF_ANNOT_LE_* codes) of the next lines and arrows; -1 keeps a tool's own. */
    public void setLineEndStyles(int startStyle, int endStyle) {
        mLineStartStyle = startStyle;
        mLineEndStyle = endStyle;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        if (mDocView.getDrawTool() != null)
            mDocView.getDrawTool().setFillColor(color);
    }

    public int getFillColor() {
        return mFillColor;
    }

    /** Ends whatever mode is on, before another starts. */
    private void offModes() {
        mDocView.clearModes();
        mESignatureMode = false;
        mRedactMarkingArea = false;
    }

    // text markup modes

    private void toggleTextTool(Class<? extends DocumentTextTool> kind, DocumentTextTool tool) {
        boolean wasOn = kind.isInstance(mDocView.getTextTool());
        offModes();
        if (!wasOn)
            mDocView.setTextTool(tool);
        updateUI();
    }

    public void toggleTextHighlightMode() {
        toggleTextTool(TextHighlightTool.class, new TextHighlightTool(mDocView));
    }

    public boolean isTextHighlightModeOn() {
        return mDocView.getTextTool() instanceof TextHighlightTool;
    }

    public void toggleTextUnderlineMode() {
        toggleTextTool(TextUnderlineTool.class, new TextUnderlineTool(mDocView));
    }

    public boolean isTextUnderlineModeOn() {
        return mDocView.getTextTool() instanceof TextUnderlineTool;
    }

    public void toggleTextStrikeThroughMode() {
        toggleTextTool(TextStrikeOutTool.class, new TextStrikeOutTool(mDocView));
    }

    public boolean isTextStrikeThroughModeOn() {
        return mDocView.getTextTool() instanceof TextStrikeOutTool;
    }

    public void toggleTextSquigglyMode() {
        toggleTextTool(TextSquigglyTool.class, new TextSquigglyTool(mDocView));
    }

    public boolean isTextSquigglyModeOn() {
        return mDocView.getTextTool() instanceof TextSquigglyTool;
    }

    // placement modes

    private void setPlacementMode(DocPdfView.PlacementMode mode) {
        offModes();
        mDocView.setPlacementMode(mode);
        updateUI();
    }

    private void placementOff(DocPdfView.PlacementMode mode) {
        if (mDocView.getPlacementMode() == mode)
            mDocView.setPlacementMode(DocPdfView.PlacementMode.NONE);
        updateUI();
    }

    public void setNoteModeOn() {
        setPlacementMode(DocPdfView.PlacementMode.NOTE);
    }

    public void setNoteModeOff() {
        placementOff(DocPdfView.PlacementMode.NOTE);
    }

    public boolean isNoteModeOn() {
        return mDocView.getPlacementMode() == DocPdfView.PlacementMode.NOTE;
    }

    public void setTextModeOn() {
        setPlacementMode(DocPdfView.PlacementMode.TEXT);
    }

    public void setTextModeOff() {
        placementOff(DocPdfView.PlacementMode.TEXT);
    }

    public boolean isTextModeOn() {
        return mDocView.getPlacementMode() == DocPdfView.PlacementMode.TEXT;
    }

    public void setStampModeOn() {
        setPlacementMode(DocPdfView.PlacementMode.STAMP);
    }

    public void setStampModeOff() {
        placementOff(DocPdfView.PlacementMode.STAMP);
    }

    public boolean isStampModeOn() {
        return mDocView.getPlacementMode() == DocPdfView.PlacementMode.STAMP;
    }

    public void setLinkModeOn() {
        setPlacementMode(DocPdfView.PlacementMode.LINK);
    }

    public void setLinkModeOff() {
        placementOff(DocPdfView.PlacementMode.LINK);
    }

    public boolean isLinkModeOn() {
        return mDocView.getPlacementMode() == DocPdfView.PlacementMode.LINK;
    }

    public void setAttachmentModeOn() {
        setPlacementMode(DocPdfView.PlacementMode.ATTACHMENT);
    }

    public void setAttachmentModeOff() {
        placementOff(DocPdfView.PlacementMode.ATTACHMENT);
    }

    public boolean isAttachmentModeOn() {
        return mDocView.getPlacementMode() == DocPdfView.PlacementMode.ATTACHMENT;
    }

    // free text and author

    /** The next tap places this text as a free-text annotation. */
    public void createFreeText(String text) {
        setPlacementMode(DocPdfView.PlacementMode.TEXT);
        mDocView.setPlacementText(text);
    }

    /** Rewrites the selected free text (nulls keep); the font is always Helvetica. */
    public void updateFreeText2(String text, String fontFamily, Integer fontSize, Integer fontColor, Boolean selected) {
        MuPDFAnnotation annotation = getSelectedAnnot();
        if (annotation == null || annotation.getType() != 2)
            return;
        mDoc.updateFreeText(annotation.getPageNumber(), text, fontSize, fontColor, annotation);
        if (Boolean.FALSE.equals(selected))
            mDoc.clearSelection();
    }

    public void author() {
        // The host asks for the author with its own dialog and calls setAuthor.
    }

    public void setAuthor(String author) {
        prefs().edit().putString(PREF_AUTHOR, author).apply();
        if (mDoc != null)
            mDoc.setAuthor(author);
    }

    public String getAuthor() {
        return mDoc != null ? mDoc.getAuthor() : getPersistedAuthor();
    }

    public String getPersistedAuthor() {
        return prefs().getString(PREF_AUTHOR, "");
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // fill-form and signatures

    /** The next tap places this image as a stamp (annotation type 13). */
    public void setFillFormModeOn(byte[] image, boolean isFillFormSign) {
        offModes();
        mDocView.setFillFormImage(image, isFillFormSign);
        updateUI();
    }

    public void setFillFormModeOff() {
        mDocView.setFillFormImage(null, false);
        mESignatureMode = false;
        updateUI();
    }

    public boolean isFillFormModeOn() {
        return mDocView.isFillFormOn() && !mESignatureMode;
    }

    /** Makes the selected annotation a tenth smaller or larger about its centre. */
    public void onFillFormResize(boolean decrease) {
        MuPDFAnnotation annotation = getSelectedAnnot();
        if (annotation == null)
            return;
        RectF r = annotation.getRect();
        float k = decrease ? 0.9f : 1.1f;
        float w = r.width() * k / 2, h = r.height() * k / 2;
        mDoc.setAnnotationRect(annotation, new RectF(r.centerX() - w, r.centerY() - h, r.centerX() + w, r.centerY() + h));
    }

    /** The next tap places what the view shows as a stamp. */
    public void setESignatureModeOn(View signatureView) {
        int w = Math.max(1, signatureView.getWidth()), h = Math.max(1, signatureView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        signatureView.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        setFillFormModeOn(out.toByteArray(), false);
        mESignatureMode = true;
    }

    public void setESignatureModeOff() {
        if (mESignatureMode)
            setFillFormModeOff();
    }

    public boolean isESignatureMode() {
        return mESignatureMode && mDocView.isFillFormOn();
    }

    // digital signatures are off in this app (ConfigOptions.digitalSignaturesEnabled)
    public void setDigitalSignatureModeOn() {
        mDigitalSignatureMode = true;
    }

    public void setDigitalSignatureModeOff() {
        mDigitalSignatureMode = false;
    }

    public boolean isDigitalSignatureMode() {
        return mDigitalSignatureMode;
    }

    public void findNextSignature() {
    }

    public void findPreviousSignature() {
    }

    public int getSignatureCount() {
        return 0;
    }

    // redaction (off in this app: ConfigOptions.redactionsEnabled)

    public void redactMarkText() {
        offModes();
        mDocView.setTextTool(new TextRedactionTool(mDocView));
    }

    public void redactMarkArea() {
        offModes();
        mRedactMarkingArea = true;
    }

    public boolean redactIsMarkingArea() {
        return mRedactMarkingArea;
    }

    public boolean redactGetMarkTextMode() {
        return mDocView.getTextTool() instanceof TextRedactionTool;
    }

    public void redactRemove() {
        MuPDFAnnotation annotation = getSelectedAnnot();
        if (annotation != null && annotation.getType() == 12)
            mDoc.deleteAnnotation(annotation);
    }

    public void redactApply() {
        // Applying redactions (removing the content under them) is not done by this model.
    }

    public boolean canMarkRedaction() {
        return MuPDFPage.getTextSelPageNum() != -1;
    }

    public boolean canRemoveRedaction() {
        MuPDFAnnotation annotation = getSelectedAnnot();
        return annotation != null && annotation.getType() == 12;
    }

    public boolean canApplyRedactions() {
        return false;
    }

    public void secureSave() {
        save();
    }

    // save

    public void save() {
        saveTo(mPath, null);
    }

    public void save(DocumentView.OnSaveListener listener) {
        saveTo(mPath, (result, err) -> {
            if (listener != null)
                listener.done(result == SODocSaveListener.SODocSave_Succeeded);
        });
    }

    /** Writes the document (strokes still being drawn included) to path. */
    public void saveTo(String path, SODocSaveListener listener) {
        if (mDoc == null)
            return;
        if (mDocView.getDrawTool() != null && mDocView.getDrawTool().hasNotSaved()) {
            DrawTool tool = mDocView.getDrawTool();
            tool.end();
        }
        mDoc.saveTo(path, listener);
        updateUI();
    }

    public void saveAs() {
        save();
    }

    public void savePDF() {
        save();
    }

    public void exportTo(String format) {
        save();
    }

    public void exportTo(String path, String format, SODocSaveListener listener) {
        saveTo(path, listener);
    }

    public boolean isDocumentModified() {
        return mDoc != null && mDoc.getHasBeenModified();
    }

    public boolean shouldConfigureSaveAsPDFButton() {
        return false;
    }

    public boolean shouldConfigureShareAsPDFButton() {
        return false;
    }

    public boolean shouldConfigureExportPdfAsButton() {
        return false;
    }

    // printing, sharing and open-in are off in this app (ConfigOptions)
    public void print() {
    }

    public void print(String jobName, Runnable onCustomPrint) {
        if (onCustomPrint != null)
            onCustomPrint.run();
    }

    public void share() {
    }

    public void openIn() {
    }

    /** Saves over the file and tells the listener. */
    public void onSavePdf(OnEventPdfListener listener) {
        saveTo(mPath, (result, err) -> {
            if (listener == null)
                return;
            if (result == SODocSaveListener.SODocSave_Succeeded)
                listener.onSaveSuccess(mPath);
            else
                listener.onSaveFail();
        });
    }

    /** Drops the changes not saved: the file is read again. */
    public void onDiscardPdf() {
        if (mDocView.getDrawTool() != null)
            mDocView.getDrawTool().clear();
        mDocView.setDrawTool(null);
        reloadFile();
    }
}
