/*
 * A ViewGroup that hosts a document editor. Each start overload calls makeNUIView to create the
 * inner editor view (mDocView) and adds it as a child. It then hands that view the listeners and
 * legacy-UI flag stored so far and tells it to begin loading. Nearly every other public method
 * forwards to that inner view or its ArDkDoc, and returns a default such as false, 0, -1, null or
 * an empty string when start has not run. PDF-only operations (metadata, links, outline) cast the
 * document to MuPDFDoc and throw when it is not one. Redaction, signature and form-fill switches
 * are gated by the inherited config options. While attached, it listens for configuration changes
 * on the nearest LifecycleOwner context. Static helpers delete or rename files and keep the
 * persistent file-state database in step.
 */
package com.pelveno.pdf_ui_ux.editor;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LifecycleOwner;

import com.app.cma_listener.OnEventPdfListener;
import com.app.cma_listener.SelectionListener;
import com.artifex.mupdf.fitz.LinkDestination;
import com.artifex.mupdf.fitz.OutlineIterator;
import com.pelveno.pdf_model.ArDkDoc;
import com.pelveno.pdf_model.ArDkLib;
import com.pelveno.pdf_model.ConfigOptions;
import com.pelveno.pdf_model.FileUtils;
import com.pelveno.pdf_model.MuPDFAnnotation;
import com.pelveno.pdf_model.MuPDFDoc;
import com.pelveno.pdf_model.SODocSaveListener;

import java.util.ArrayList;

/**
 * Before a start overload runs, mDocView does not exist. So listener setters called early only
 * store their argument, and start later hands it to the inner view.
 */
public class DocumentView extends NUIView {

    /**
     * Adds nothing to DocView.ShowKeyboardListener. setShowKeyboardListener passes instances
     * straight to the inner DocView.
     */
    public interface ShowKeyboardListener extends DocView.ShowKeyboardListener {
    }

    /**
     * Passed through save(OnSaveListener). done receives the boolean result of the save.
     */
    public interface OnSaveListener {
        void done(boolean saveResult);
    }

    /**
     * Stored in mChangePageListener. It is invoked through a NUIDocView.ChangePageListener wrapper
     * that setPageChangeListener installs on the inner view.
     */
    public interface ChangePageListener {
        void onPage(int page);
    }

    /**
     * Has the same signature as ArDkLib.EnumeratePdfTocListener. enumeratePdfToc adapts one to the
     * other, calling nextTocEntry once per entry and then done.
     */
    public interface EnumeratePdfTocListener {
        void nextTocEntry(int level, int page, int position, String text, String destString, float x, float y);
        void done();
    }

    /**
     * Only the SODocSession and SOFileState start overloads check and set this, so a second call
     * to either of them throws.
     */
    private boolean mStarted = false;
    /**
     * Copied into the inner view during start, so setShowLegacyUI has an effect only when called
     * before start.
     */
    private boolean showLegacyUI = true;
    /**
     * The wrapper installed on the inner view reads this field at each page change. Replacing it
     * through setPageChangeListener therefore takes effect without reinstalling anything.
     */
    private ChangePageListener mChangePageListener = null;
    /**
     * Handed to the inner view only inside start. A listener set after start is stored here but
     * never reaches the running view.
     */
    protected DocumentListener mDocumentListener = null;
    /**
     * Read only in onAttachedToWindow, so a change made while attached applies from the next
     * attach.
     */
    private boolean useLifeCycle = true;
    /**
     * Makes finish idempotent. It is set even when no inner view exists, so a later finish call
     * does nothing.
     */
    private boolean finished = false;
    /**
     * Passed to the inner view only by the two Uri-based start overloads.
     */
    private com.app.cma_listener.SelectionListener selectionListener = null;
    /**
     * Holds the context that registered mComponentCallbacks, so onDetachedFromWindow unregisters
     * from that same context. Both fields are set together on attach and cleared together on
     * detach.
     */
    private Context mCallbacksContext = null;
    private ComponentCallbacks2 mComponentCallbacks = null;

    /**
     * The constructors only delegate to NUIView. No inner view exists until one of the start
     * overloads runs.
     */
    public DocumentView(Context context) {
        super(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * makeNUIView must run first, because every later line dereferences mDocView. The listeners
     * are attached before mDocView.start, so they are in place when the inner view begins its
     * work. This overload always passes false for the treat-as-temp argument.
     */
    public void start(Uri uri, int pageNumber, boolean isEditingLocalFile) {
        makeNUIView(uri, null);
        mDocView.setShowLegacyUI(showLegacyUI);
        addView(mDocView);

        mDocView.setDocumentListener(mDocumentListener);
        setPageChangeListener(mChangePageListener);
        mDocView.setSelectionListener(selectionListener);

        // A negative page is clamped to the first page, for example -3 becomes 0. No upper bound
        // is applied here.
        if (pageNumber < 0) {
            pageNumber = 0;
        }

        // The initial page travels to the inner view wrapped in a ViewingState.
        ViewingState state = new ViewingState(pageNumber);
        mDocView.start(uri, false, state, null, mDoneListener, isEditingLocalFile);
    }

    /**
     * Same sequence as the three-argument overload, except that treatAsTemp is passed through to
     * the inner view's start.
     */
    public void start(Uri uri, int pageNumber, boolean isEditingLocalFile, boolean treatAsTemp) {
        makeNUIView(uri, null);
        mDocView.setShowLegacyUI(showLegacyUI);
        addView(mDocView);

        mDocView.setDocumentListener(mDocumentListener);
        setPageChangeListener(mChangePageListener);
        mDocView.setSelectionListener(selectionListener);

        if (pageNumber < 0)
            pageNumber = 0;

        ViewingState state = new ViewingState(pageNumber);
        mDocView.start(uri, treatAsTemp, state, null, mDoneListener, isEditingLocalFile);
    }

    /**
     * Opens from an existing document session, using the session's user path to build the inner
     * view. Unlike the Uri overloads, it does not hand the selection listener to the inner view.
     */
    @Override
    public void start(SODocSession docSession, ViewingState state, String urlToUse) {
        // A second call to either guarded overload throws before any view is created or added.
        if (mStarted)
            throw new RuntimeException("start() can only be called once for each DocumentView instance.");

        mStarted = true;

        makeNUIView(docSession.getUserPath());
        mDocView.setShowLegacyUI(showLegacyUI);
        addView(mDocView);

        mDocView.setDocumentListener(mDocumentListener);
        setPageChangeListener(mChangePageListener);

        mDocView.start(docSession, state, urlToUse, mDoneListener);
    }

    /**
     * Opens from a saved SOFileState and restores the given ViewingState. It builds the inner view
     * from the file state's opened path.
     */
    @Override
    public void start(SOFileState fileState, ViewingState vs) {
        if (mStarted)
            throw new RuntimeException("start() can only be called once for each NUIView instance.");

        mStarted = true;

        makeNUIView(fileState.getOpenedPath());
        mDocView.setShowLegacyUI(showLegacyUI);
        addView(mDocView);

        mDocView.setDocumentListener(mDocumentListener);
        setPageChangeListener(mChangePageListener);

        mDocView.start(fileState, vs, mDoneListener);
    }

    /**
     * Takes effect only for a start call that comes after it.
     */
    public void setShowLegacyUI(boolean show) {
        showLegacyUI = show;
    }

    /**
     * From here on, most methods guard with mDocView != null, so calls made before start are
     * silently ignored.
     */
    public void showPageList() {
        if (mDocView != null)
            mDocView.showPages();
    }

    public void hidePageList() {
        if (mDocView != null)
            mDocView.hidePages();
    }

    public void hideHandle() {
        if (mDocView != null)
            mDocView.hideHandle();
    }

    public boolean isPageListVisible() {
        return mDocView != null && mDocView.isPageListVisible();
    }

    public void setDrawModeOn() {
        if (mDocView != null)
            mDocView.setDrawModeOn();
    }

    public void setDrawModeOn(DocView.AnnotMode annotMode) {
        if (mDocView != null)
            mDocView.setDrawModeOn(annotMode);
    }

    /**
     * Switches draw mode off only when the inner view reports it is on, so a redundant call does
     * nothing.
     */
    public void setDrawModeOff() {
        if (mDocView != null && mDocView.isDrawModeOn())
            mDocView.setDrawModeOff();
    }

    public void deleteSelection() {
        if (mDocView != null)
            mDocView.deleteSelection();
    }

    public void deleteSelection(MuPDFAnnotation annotation) {
        if (mDocView != null)
            mDocView.deleteSelection(annotation);
    }

    /**
     * onFillFormResize takes true to shrink and false to grow, so this method passes true and
     * onFillFormIncrease passes false.
     */
    public void onFillFormDecrease() {
        if (mDocView != null)
            mDocView.onFillFormResize(true);
    }

    public void onFillFormIncrease() {
        if (mDocView != null)
            mDocView.onFillFormResize(false);
    }

    public void clearSelection() {
        if (mDocView != null)
            mDocView.clearSelection();
    }

    public void highlightSelection() {
        if (mDocView != null)
            mDocView.highlightSelection();
    }

    public void setLineColor(int color) {
        if (mDocView != null)
            mDocView.setLineColor(color);
    }

    /**
     * Without an inner view the colour is reported as 0. getFillColor and getLineThickness use the
     * same default.
     */
    public int getLineColor() {
        return mDocView != null ? mDocView.getLineColor() : 0;
    }

    public void setOpacity(int opacity) {
        if (mDocView != null)
            mDocView.setOpacity(opacity);
    }

    /**
     * Without an inner view, opacity is reported as 0xFF rather than 0.
     */
    public int getOpacity() {
            return mDocView != null ? mDocView.getOpacity() : 0xFF;
    }

    public void setLineThickness(float thickness) {
        if (mDocView != null)
            mDocView.setLineThickness(thickness);
    }

    public void setLineEndStyles(int startStyle, int endStyle) {
        if (mDocView != null)
            mDocView.setLineEndStyles(startStyle, endStyle);
    }

    public float getLineThickness() {
        return mDocView != null ? mDocView.getLineThickness() : 0;
    }

    public void setFillColor(int color) {
        if (mDocView != null)
            mDocView.setFillColor(color);
    }

    public int getFillColor() {
        return mDocView != null ? mDocView.getFillColor() : 0;
    }

    public void enterFullScreen(Runnable func) {
        if (mDocView != null)
            mDocView.enterFullScreen(func);
    }

    public void setOnUpdateUI(Runnable func) {
        if (mDocView != null)
            mDocView.setOnUpdateUI(func);
    }

    public boolean canDeleteSelection() {
        return mDocView != null && mDocView.canDeleteSelection();
    }

    public boolean isDrawModeOn() {
        return mDocView != null && mDocView.isDrawModeOn();
    }

    public boolean isDrawModeOn(DocView.AnnotMode annotMode) {
        return mDocView !=null && mDocView.isDrawModeOn(annotMode);
    }

    public boolean isNoteModeOn() {
        return mDocView != null && mDocView.isNoteModeOn();
    }

    public boolean isTextModeOn() {
        return mDocView != null && mDocView.isTextModeOn();
    }

    public boolean isStampModeOn() {
        return mDocView != null && mDocView.isStampModeOn();
    }

    public boolean isLinkModeOn() {
        return mDocView != null && mDocView.isLinkModeOn();
    }

    public boolean isAttachmentModeOn() {
        return mDocView != null && mDocView.isAttachmentModeOn();
    }

    public boolean isFillFormModeOn() {
        return mDocView != null && mDocView.isFillFormModeOn();
    }

    public int getPageCount() {
        return mDocView != null ? mDocView.getPageCount() : 0;
    }

    public void providePassword(String password) {
        if (mDocView != null)
            mDocView.providePassword(password);
    }

    public boolean isAlterableTextSelection() {
        return mDocView != null && mDocView.isAlterableTextSelection();
    }

    /**
     * Calls the inner view's searchText with an empty string directly, because the public
     * searchText below ignores empty input.
     */
    public void cancelSearch() {
        if (mDocView != null)
            mDocView.searchText("");
    }

    public void searchForward(String search) {
        if (mDocView != null)
            mDocView.searchForward(search);
    }

    public void searchBackward(String search) {
        if (mDocView != null)
            mDocView.searchBackward(search);
    }

    /**
     * Empty strings are ignored here, so clearing a search must go through cancelSearch. search
     * must be non-null whenever an inner view exists, because isEmpty is called on it.
     */
    public void searchText(String search) {
        if (mDocView != null && !search.isEmpty())
            mDocView.searchText(search);
    }

    public void toggleTextHighlightMode() {
        if (mDocView != null)
            mDocView.toggleTextHighlightMode();
    }

    public boolean isTextHighlightModeOn() {
        return mDocView != null && mDocView.isTextHighlightModeOn();
    }

    public void toggleTextUnderlineMode() {
        if (mDocView != null)
            mDocView.toggleTextUnderlineMode();
    }

    public boolean isTextUnderlineModeOn() {
        return mDocView != null && mDocView.isTextUnderlineModeOn();
    }

    public void toggleTextStrikeThroughMode() {
        if (mDocView != null )
            mDocView.toggleTextStrikeThroughMode();
    }

    /**
     * Acts only when the inner DocView is a DocPdfView. For any other view type, or before start,
     * nothing happens.
     */
    public void setPlacementModeText() {
        if (mDocView != null && mDocView.getDocView() != null && mDocView.getDocView() instanceof DocPdfView) {
            ((DocPdfView)mDocView.getDocView()).setPlacementMode(DocPdfView.PlacementMode.TEXT);
        }
    }

    public boolean isTextStrikeThroughModeOn() {
        return mDocView != null && mDocView.isTextStrikeThroughModeOn();
    }

    public void toggleTextSquigglyMode() {
        if (mDocView != null )
            mDocView.toggleTextSquigglyMode();
    }

    public boolean isTextSquigglyModeOn() {
        return mDocView != null && mDocView.isTextSquigglyModeOn();
    }

    public void save() {
        if (mDocView != null)
            mDocView.save();
    }

    public void save(OnSaveListener listener) {
        if (mDocView != null)
            mDocView.save(listener);
    }

    public void saveTo(String path, SODocSaveListener listener) {
        if (mDocView != null)
            mDocView.saveTo(path, listener);
    }

    /**
     * Checks the format against the document's list of export formats before exporting. An
     * unsupported format throws a RuntimeException. When there is no inner view or no document,
     * nothing happens and the listener is never called.
     */
    public void exportTo(String path, String format, SODocSaveListener listener) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null) {
                if (doc.getExportFormats().contains(format))
                    mDocView.exportTo(path, format, listener);
                else
                    throw new RuntimeException(format + " is not a supported format for export.");
            }
        }
    }

    public void saveAs() {
        if (mDocView != null)
            mDocView.saveAs();
    }

    public void savePDF() {
        if (mDocView != null)
            mDocView.savePDF();
    }

    /**
     * Unlike the three-argument exportTo, this overload forwards the format without checking it
     * against the document's export formats.
     */
    public void exportTo(String format) {
        if (mDocView != null)
            mDocView.exportTo(format);
    }

    public void secureSave() {
        if (mDocView != null)
            mDocView.secureSave();
    }

    public boolean isDocumentModified() {
        return mDocView != null && mDocView.isDocumentModified();
    }

    public boolean shouldConfigureSaveAsPDFButton() {
        return mDocView != null && mDocView.shouldConfigureSaveAsPDFButton();
    }

    public boolean shouldConfigureShareAsPDFButton() {
        return mDocView != null && mDocView.shouldConfigureShareAsPDFButton();
    }

    public boolean shouldConfigureExportPdfAsButton() {
        return mDocView != null && mDocView.shouldConfigureExportPdfAsButton();
    }

    public void print() {
        if (mDocView != null)
            mDocView.print();
    }

    public void print(String jobName, Runnable onCustomPrint) {
        if (mDocView != null)
            mDocView.print(jobName, onCustomPrint);
    }

    public void share() {
        if (mDocView != null)
            mDocView.share();
    }

    public void openIn() {
        if (mDocView != null)
            mDocView.openIn();
    }

    public void setNoteModeOn() {
        if (mDocView != null)
            mDocView.setNoteModeOn();
    }

    public void setNoteModeOff() {
        if (mDocView != null)
            mDocView.setNoteModeOff();
    }

    public void setTextModeOn() {
        if (mDocView != null)
            mDocView.setTextModeOn();
    }

    public void setTextModeOff()
    {
        if (mDocView != null)
            mDocView.setTextModeOff();
    }

    public void setStampModeOn()
    {
        if (mDocView != null)
            mDocView.setStampModeOn();
    }

    public void setStampModeOff()
    {
        if (mDocView != null)
            mDocView.setStampModeOff();
    }

    public void setLinkModeOn() {
        if (mDocView != null)
            mDocView.setLinkModeOn();
    }

    public void setLinkModeOff() {
        if (mDocView != null)
            mDocView.setLinkModeOff();
    }

    public void setAttachmentModeOn() {
        if (mDocView != null)
            mDocView.setAttachmentModeOn();
    }

    public void setAttachmentModeOff() {
        if (mDocView != null)
            mDocView.setAttachmentModeOff();
    }

    public void author() {
        if (mDocView != null)
            mDocView.author();
    }

    public void setAuthor(String newAuthor) {
        if (mDocView != null)
            mDocView.setAuthor(newAuthor);
    }

    public String getAuthor() {
        return mDocView != null ? mDocView.getAuthor() : "";
    }

    /**
     * Reads the flag from the document itself. It returns false when either the inner view or its
     * document is missing.
     */
    public boolean getSelectionHasAssociatedPopup() {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                return doc.getSelectionHasAssociatedPopup();
        }
        return false;
    }

    public void firstPage() {
        if (mDocView != null)
            mDocView.firstPage();
    }

    public void lastPage() {
        if (mDocView != null)
            mDocView.lastPage();
    }

    public int getPageNumber() {
        return mDocView != null ? mDocView.getPageNumber() : 0;
    }

    public void historyNext() {
        if (mDocView != null)
            mDocView.historyNext();
    }

    public void historyPrevious() {
        if (mDocView != null)
            mDocView.historyPrevious();
    }

    public boolean hasPreviousHistory() {
        return mDocView != null && mDocView.hasPreviousHistory();
    }

    public boolean hasNextHistory() {
        return mDocView != null && mDocView.hasNextHistory();
    }

    public void tableOfContents() {
        if (mDocView != null)
            mDocView.tableOfContents();
    }

    public boolean isTOCEnabled() {
        return mDocView != null && mDocView.isTOCEnabled();
    }

    /**
     * Wraps the caller's listener in an ArDkLib listener and forwards every callback unchanged.
     * When no inner view exists, neither nextTocEntry nor done is called, so a caller waiting for
     * done would wait forever.
     */
    public void enumeratePdfToc(EnumeratePdfTocListener listener) {
        if (mDocView != null) {
            ArDkLib.enumeratePdfToc(mDocView.getDoc(), new ArDkLib.EnumeratePdfTocListener() {
                @Override
                public void nextTocEntry(int level, int page, int position, String text, String destString, float x, float y) {
                    listener.nextTocEntry(level, page, position, text, destString, x, y);
                }

                @Override
                public void done() {
                    listener.done();
                }
            });
        }
    }

    public void gotoInternalLocation(int srcPage, RectF location) {
        if (mDocView != null)
            mDocView.gotoInternalLocation(srcPage, location);
    }

    /**
     * The four redaction actions run only when config options exist and enable redactions.
     * Otherwise they are ignored without error. The redaction query methods below are not gated
     * this way.
     */
    public void redactMarkText() {
        if (mDocCfgOpts != null && mDocCfgOpts.isRedactionsEnabled()) {
            if (mDocView != null)
                mDocView.redactMarkText();
        }
    }

    public void redactMarkArea() {
        if (mDocCfgOpts != null && mDocCfgOpts.isRedactionsEnabled()) {
            if (mDocView != null)
                mDocView.redactMarkArea();
        }
    }

    public boolean redactIsMarkingArea() {
        return mDocView != null && mDocView.redactIsMarkingArea();
    }

    public boolean redactGetMarkTextMode() {
        return mDocView != null && mDocView.redactGetMarkTextMode();
    }

    public void redactRemove() {
        if (mDocCfgOpts != null && mDocCfgOpts.isRedactionsEnabled()) {
            if (mDocView != null)
                mDocView.redactRemove();
        }
    }

    public void redactApply() {
        if (mDocCfgOpts != null && mDocCfgOpts.isRedactionsEnabled()) {
            if (mDocView != null)
                mDocView.redactApply();
        }
    }

    public boolean canMarkTextRedaction() {
        return mDocView != null && mDocView.canMarkRedaction();
    }

    public boolean canRemoveRedaction() {
        return mDocView != null && mDocView.canRemoveRedaction();
    }

    public boolean canApplyRedactions() {
        return mDocView != null && mDocView.canApplyRedactions();
    }

    /**
     * Depends only on configuration, not on the document or current selection. Both the redaction
     * flag and the secure-redaction flag must be set.
     */
    public boolean canSecureSave() {
        return mDocCfgOpts != null && mDocCfgOpts.isRedactionsEnabled() && mDocCfgOpts.isSecureRedactionsEnabled();
    }

    /**
     * Clamps the page into the range 0 to page count minus one. For a 10-page document, 12 becomes
     * 9 and -1 becomes 0. The soft keyboard is hidden before the inner view navigates.
     */
    public void goToPage(int page) {
        if (mDocView != null) {
            if (page < 0)
                page = 0;

            if (page > (getPageCount() - 1))
                page = (getPageCount() - 1);

            Utilities.hideKeyboard(getContext());
            mDocView.goToPage(page, true);
        }
    }

    /**
     * Always stores the listener. When an inner view exists, it installs a wrapper that looks up
     * mChangePageListener on each page change, so a null listener makes the wrapper do nothing.
     * Each start overload calls this again so that a listener stored earlier gets installed.
     */
    public void setPageChangeListener(ChangePageListener pageChangeListener) {
        mChangePageListener = pageChangeListener;
        if (mDocView != null) {
            mDocView.setPageChangeListener(new NUIDocView.ChangePageListener() {
                @Override
                public void onPage(int page) {
                    if (mChangePageListener != null) {
                        mChangePageListener.onPage(page);
                    }
                }
            });
        }
    }
    /**
     * Only stores the listener. Call this before start, because start is the only place it is
     * handed to the inner view.
     */
    public void setDocumentListener(DocumentListener listener) {
        mDocumentListener = listener;
    }

    public boolean canUndo() {
        return (mDocView != null && mDocView.canUndo());
    }

    public boolean canRedo() {
        return (mDocView != null && mDocView.canRedo());
    }

    /**
     * Undoes only when canUndo reports true, which also requires an inner view. Otherwise the call
     * is a no-op. redo follows the same rule with canRedo.
     */
    public void undo() {
        if (canUndo() && mDocView != null)
            mDocView.doUndo();
    }

    public void redo() {
        if (canRedo() && mDocView != null)
            mDocView.doRedo();
    }

    public void setFlowMode(int flowMode) {
        if (mDocView != null)
            mDocView.setFlowMode(flowMode);
    }

    // Flow modes: 1 = normal, 2 = reflow, 3 = resize.
    public void setFlowModeReflow() {
        if (mDocView != null)
            mDocView.setFlowMode(2);
    }

    public void setFlowModeNormal() {
        if (mDocView != null)
            mDocView.setFlowMode(1);
    }

    public void setFlowModeResize() {
        if (mDocView != null)
            mDocView.setFlowMode(3);
    }

    /**
     * With no inner view, mode 1 is reported.
     */
    public int getFlowMode() {
        return mDocView != null ? mDocView.getFlowMode() : 1;
    }

    public void deleteSelectedText() {
        if (mDocView != null)
            mDocView.deleteSelectedText();
    }

    public void setSelectionText(String newText) {
        if (mDocView != null)
            mDocView.setSelectionText(newText);
    }

    public String getSelectedText() {
        return mDocView != null ? mDocView.getSelectedText() : "";
    }

    /**
     * Returns null when there is no inner view or no document, whereas getSelectedText returns an
     * empty string in that case.
     */
    public String getSelectionAsText() {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                return doc.getSelectionAsText();
        }

        return null;
    }

    public String getTextWhenClickAnnotation() {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                return doc.getTextWhenClickAnnotation();
        }

        return null;
    }

    public String getTextWhenClickAnnotation(MuPDFAnnotation annotLink) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                return doc.getTextWhenClickAnnotation(annotLink);
        }

        return null;
    }

    /**
     * Returns null rather than an empty list when there is no inner view or no document.
     */
    public ArrayList<MuPDFAnnotation> getListAnnotation() {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                return doc.getListAnnotation();
        }

        return null;
    }

     public boolean select(Point p) {
        return mDocView != null && mDocView.select(p);
     }

     public boolean select(Point p0, Point p1) {
        return mDocView != null && mDocView.select(p0, p1);
     }

    @Override
    public boolean hasSearch() {
        return mDocView != null && mDocView.hasSearch();
    }

    public boolean hasUndo() {
        return (mDocView != null && mDocView.hasUndo());
    }

    public boolean hasRedo() {
        return (mDocView != null && mDocView.hasRedo());
    }

    public boolean canSelect() {
        return (mDocView != null && mDocView.canSelect());
    }

    @Override
    public boolean hasHistory() {
        return mDocView != null && mDocView.hasHistory();
    }

    @Override
    public boolean hasReflow() {
        return mDocView != null && mDocView.hasReflow();
    }

    @Override
    public boolean hasSelectionAlignment() {
        return mDocView != null && mDocView.hasSelectionAlignment();
    }

    @Override
    public boolean hasIndent() {
        return mDocView != null && mDocView.hasIndent();
    }

    /**
     * These three getters return -1 when there is no inner view. Their values can later be passed
     * to setScaleAndScroll.
     */
    public int getScrollPositionX() {
        return mDocView != null ? mDocView.getScrollPositionX() : -1;
    }

    public int getScrollPositionY() {
        return mDocView != null ? mDocView.getScrollPositionY() : -1;
    }

    public float getScaleFactor() {
        return mDocView != null ? mDocView.getScaleFactor() : -1;
    }

    public void setScaleAndScroll(float scale, int scrollX, int scrollY) {
        if (mDocView != null)
            mDocView.setScaleAndScroll(scale, scrollX, scrollY);
    }

    /**
     * The digital-signature switches act only when config options enable digital signatures.
     * Otherwise they do nothing.
     */
    public void setDigitalSignatureModeOn() {
        if (mDocCfgOpts != null && mDocCfgOpts.isDigitalSignaturesEnabled()) {
            if(mDocView != null)
                mDocView.setDigitalSignatureModeOn();
        }
    }

    public void setDigitalSignatureModeOff() {
        if (mDocCfgOpts != null && mDocCfgOpts.isDigitalSignaturesEnabled()) {
            if (mDocView != null)
                mDocView.setDigitalSignatureModeOff();
        }
    }

    /**
     * The null check runs first, so a null view throws even before start and even when
     * e-signatures are disabled.
     */
    public void setESignatureModeOn(View signatureView) {
        if (signatureView == null)
            throw new RuntimeException("DocumentView.setESignatureModeOn requires a non-null View.");

        if (mDocCfgOpts != null && mDocCfgOpts.isESignaturesEnabled()) {
            if (mDocView != null)
                mDocView.setESignatureModeOn(signatureView);
        }
    }

    public void setESignatureModeOff() {
        if (mDocCfgOpts != null && mDocCfgOpts.isESignaturesEnabled()) {
            if (mDocView != null)
                mDocView.setESignatureModeOff();
        }
    }

    /**
     * The config bytes and error-check flag pass straight to the inner view, but only when config
     * options enable form filling.
     */
    public void setFillFormModeOn(byte[] config, boolean check_for_error) {
        if (mDocCfgOpts != null && mDocCfgOpts.isFillFormEnabled()) {
            if (mDocView != null)
                mDocView.setFillFormModeOn(config, check_for_error);
        }
    }

    public void setFillFormModeOff() {
        if (mDocCfgOpts != null && mDocCfgOpts.isFillFormEnabled()) {
            if (mDocView != null)
                mDocView.setFillFormModeOff();
        }
    }

    /**
     * Calls the inner view without a null guard, so this requires a start overload to have run
     * first.
     */
    public MuPDFAnnotation getAnnotationSelected(){
        return mDocView.getSelectedAnnot();
    }

    // Annotation type 2 is a free-text annotation.
    public boolean isFreeTextAnnotationSelected(){
        return getAnnotationSelected() != null && getAnnotationSelected().getType() == 2;
    }

    public void createFreeText(String text){
        if (mDocView != null) {
            mDocView.createFreeText(text);
        }
    }

    public void updateFreeText2(String text, String fontFamily, Integer fontSize, Integer fontColor, Boolean selected){
        if (mDocView != null) {
            mDocView.updateFreeText2(text, fontFamily, fontSize, fontColor, selected);
        }
    }

    /**
     * Updates the currently selected annotation on the page it belongs to. Nothing happens when no
     * annotation is selected or no document is loaded.
     */
    public void updateFreeText(String text, Integer fontSize, Integer fontColor){
        if (mDocView != null) {
            MuPDFAnnotation annotation =  getAnnotationSelected();
            ArDkDoc doc = mDocView.getDoc();
            if(doc != null && annotation != null)
                doc.updateFreeText(annotation.getPageNumber(), text, fontSize, fontColor, annotation);
        }
    }

    public void findNextSignature() {
        if (mDocView != null)
            mDocView.findNextSignature();
    }

    public void findPreviousSignature() {
        if (mDocView != null)
            mDocView.findPreviousSignature();
    }

    public boolean isDigitalSignatureMode() {
        return mDocView != null && mDocView.isDigitalSignatureMode();
    }

    public boolean isESignatureMode() {
        return mDocView != null && mDocView.isESignatureMode();
    }

    public int getSignatureCount() {
        return mDocView != null ? mDocView.getSignatureCount() : 0;
    }

    /**
     * Must be set before the view is attached to a window to affect registration.
     */
    public void setUseLifecycle(boolean value) {
        useLifeCycle = value;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds a context that is also
     * a LifecycleOwner. For example, a theme wrapper around an activity fails the check, and its
     * base activity is then tested. The loop stops at the first context that is not a
     * ContextWrapper.
     */
    private LifecycleOwner getLifecycleOwner() {
        // Not needed if not attached to a window yet.
        if (!isAttachedToWindow())
            return null;

        Context current = getContext();
        while (current instanceof ContextWrapper) {
            if (current instanceof LifecycleOwner) {
                LifecycleOwner retval = (LifecycleOwner)current;
                return retval;
            }

            current = ((ContextWrapper)current).getBaseContext();
        }

        // Not supporting the lifecycle in this case.
        return null;
    }

    /**
     * Registers configuration-change callbacks on the lifecycle-owning context. Only
     * onConfigurationChanged does anything, forwarding to onConfigurationChange; the memory
     * callbacks are empty. Nothing is registered when useLifeCycle is false or no owner is found.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Listen for config changes if possible.
        if (useLifeCycle) {
            LifecycleOwner owner = getLifecycleOwner();
            if (owner != null) {
                mCallbacksContext = (Context)owner;
                mComponentCallbacks = new ComponentCallbacks2() {
                    @Override
                    public void onLowMemory() {}
                    @Override
                    public void onTrimMemory(int trimLevel) {}

                    @Override
                    public void onConfigurationChanged(Configuration newConfig) {
                        onConfigurationChange(newConfig);
                    }
                };
                mCallbacksContext.registerComponentCallbacks(mComponentCallbacks);
            }
        }
    }

    /**
     * Unregisters from the same context used at attach and clears both fields, so the next attach
     * registers afresh. super runs last, after cleanup.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mCallbacksContext != null && mComponentCallbacks != null)
            mCallbacksContext.unregisterComponentCallbacks(mComponentCallbacks);
        mCallbacksContext = null;
        mComponentCallbacks = null;

        super.onDetachedFromWindow();
    }

    public void onSavePdf(OnEventPdfListener onEventPdfListener) {
        if (mDocView != null)
            mDocView.onSavePdf(onEventPdfListener);
    }

    public void onDiscardPdf() {
        if (mDocView != null)
            mDocView.onDiscardPdf();
    }

    /**
     * The ink and annotation style helpers down to setSelectionAnnotLineThickness act on the
     * document's current selection. The queries return false or 0 when there is no inner view or
     * no document.
     */
    public boolean isSelectionInkAnnotation() {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                return doc.isSelectionInkAnnotation();
        }

        return false;
    }

    public void setSelectionInkColor(int newColor) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                doc.setSelectionInkColor(newColor);
        }
    }

    public boolean getSelectionCanStyleBeChanged() {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                return doc.getSelectionCanStyleBeChanged();
        }

        return false;
    }

    public void setSelectionInkThickness(float newThickness) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                doc.setSelectionInkThickness(newThickness);
        }
    }

    /**
     * Reads the line width of the selected annotation. It returns 0 when no document is loaded or
     * nothing is selected.
     */
    public int getInkThickNess(){
        if(mDocView != null && mDocView.getDoc() != null){
            MuPDFAnnotation annotation = getAnnotationSelected();
            if (annotation != null)
                return annotation.getLineWidth();
        }
        return 0;
    }

    public void setSelectionAnnotLineColor(int newColor) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                doc.setSelectionAnnotLineColor(newColor);
        }
    }

    public void setSelectionAnnotLineThickness(float newThickness) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                doc.setSelectionAnnotLineThickness(newThickness);
        }
    }

    // Document metadata.
    public void setPDFMetaData(String key, String value) {
        // With no inner view, this does nothing. With a view, any document that is not a MuPDFDoc
        // throws, including a null document, because instanceof is false for null.
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (!(doc instanceof MuPDFDoc))
                throw new RuntimeException("DocumentView.setPDFMetaData: must be a PDF document");

            ((MuPDFDoc) doc).setMetaData(key, value);
        }
    }

    /**
     * Returns null when there is no inner view. Otherwise it throws unless the document is a
     * MuPDFDoc.
     */
    public String getPDFMetaData(String key) {
        if (mDocView == null)
            return null;

        ArDkDoc doc = mDocView.getDoc();
        if (doc == null || !(doc instanceof MuPDFDoc))
            throw new RuntimeException("DocumentView.setPDFMetaData: must be a PDF document");

        return ((MuPDFDoc) doc).getMetaData(key);
    }

    // Hyperlink creation.
    public void createPDFLink(int pageNumber, Rect bounds, String uri) {
        // Creates a link in the given page rectangle that targets a URI. The overload below
        // targets an in-document LinkDestination instead.
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc == null || !(doc instanceof MuPDFDoc))
                throw new RuntimeException("DocumentView.createPDFLink: must be a PDF document");

            ((MuPDFDoc)doc).createLink(pageNumber, bounds, uri);
        }
    }

    public void createPDFLink(int pageNumber, Rect bounds, LinkDestination linkDestination) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc == null || !(doc instanceof MuPDFDoc))
                throw new RuntimeException("DocumentView.createPDFLink: must be a PDF document");

            ((MuPDFDoc)doc).createLink(pageNumber, bounds, linkDestination);
        }
    }

    /**
     * Returns -1 when there is no inner view. screenToPage returns null in the same case.
     */
    public int findPageContainingPoint(Point point) {
        return mDocView == null ? -1 : mDocView.findPageContainingPoint(point);
    }

    public Point screenToPage(int page, Point point) {
        return mDocView == null ? null : mDocView.screenToPage(page, point);
    }

    // Outline (aka the table of contents).
    public OutlineIterator getOutlineIterator() {
        // Returns null without an inner view and throws for any non-MuPDFDoc document. The
        // iterator it returns is the position argument used by deleteOutlineItem,
        // createOutlineItem and insertOutlineItem.
        if (mDocView == null)
            return null;

        ArDkDoc doc = mDocView.getDoc();
        if (doc == null || !(doc instanceof MuPDFDoc))
            throw new RuntimeException("DocumentView.getOutlineIterator: must be a PDF document");

        return ((MuPDFDoc)doc).getOutlineIterator();
    }

    public void deleteOutlineItem(OutlineIterator iter) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc == null || !(doc instanceof MuPDFDoc))
                throw new RuntimeException("DocumentView.deleteOutlineItem: must be a PDF document");

            ((MuPDFDoc)doc).deleteOutlineItem(iter);
        }
    }

    /**
     * Builds an outline item with a destination and title. It returns null when there is no inner
     * view.
     */
    public OutlineIterator.OutlineItem createOutlineItem(OutlineIterator iter, LinkDestination linkDestination, String title) {
        if (mDocView == null)
            return null;

        ArDkDoc doc = mDocView.getDoc();
        if (doc == null || !(doc instanceof MuPDFDoc))
            throw new RuntimeException("DocumentView.createOutlineItem: must be a PDF document");

        return ((MuPDFDoc)doc).createOutlineItem(iter, linkDestination, title);
    }

    public void insertOutlineItem(OutlineIterator iter, OutlineIterator.OutlineItem item) {
        if (mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc == null || !(doc instanceof MuPDFDoc))
                throw new RuntimeException("DocumentView.insertOutlineItem: must be a PDF document");

            ((MuPDFDoc)doc).insertOutlineItem(iter, item);
        }
    }

    /**
     * Builds a destination with page position, zoom and rotation, suitable for createPDFLink or
     * createOutlineItem. The overload below takes only a page.
     */
    public LinkDestination makeLinkDestination(int page, float x, float y, float zoom, float rotate) {
        if (mDocView == null)
            return null;

        ArDkDoc doc = mDocView.getDoc();
        if (doc == null || !(doc instanceof MuPDFDoc))
            throw new RuntimeException("DocumentView.makeLinkDestination: must be a PDF document");

        return ((MuPDFDoc)doc).makeLinkDestination(0, page, x, y, zoom, rotate);
    }

    public LinkDestination makeLinkDestination(int page) {
        if (mDocView == null)
            return null;

        ArDkDoc doc = mDocView.getDoc();
        if (doc == null || !(doc instanceof MuPDFDoc))
            throw new RuntimeException("DocumentView.makeLinkDestination: must be a PDF document");

        return ((MuPDFDoc)doc).makeLinkDestination(0, page);
    }

    //  Specify the way signing is to be handled.
    public void setSigningHandler(NUIDocView.SigningHandler handler) {
        if (mDocView != null)
            mDocView.setSigningHandler(handler);
    }

    public void reload(String url) {
        if (mDocView != null)
            mDocView.reloadFile(url);
    }

    public void reload() {
        if (mDocView != null)
            mDocView.reloadFile();
    }

    public String getPersistedAuthor() {
        return mDocView != null ? mDocView.getPersistedAuthor() : null;
    }
    /**
     * Static, so it can run before any DocumentView instance exists. It only registers the
     * NUIDocView launchers for the given context.
     */
    public static void initialize(Context context) {
        NUIDocView.registerLaunchers(context);
    }

    public boolean isKeyboardVisible() {
        return mDocView != null && mDocView.isKeyboardVisible();
    }

    /**
     * Registers a one-shot wrapper. On the first global layout it removes itself from the observer
     * it was added to, then calls the caller's listener, so that listener fires exactly once.
     * Nothing is registered when no inner view exists.
     */
    public void addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (mDocView != null) {
            ViewTreeObserver vto = mDocView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vto.removeOnGlobalLayoutListener(this);
                    listener.onGlobalLayout();
                }
            });
        }
    }

    /**
     * Reports the tap to the feature tracker with a null argument when a tracker is configured.
     * This dereferences mDocCfgOpts, so config options must already be set.
     */
    protected void showNotAllowedMessage() {
        if (mDocCfgOpts.featureTracker != null) {
            mDocCfgOpts.featureTracker.hasTappedDisabledFeature(null);
        }
    }

    public void setGoBackHandler(NUIDocView.GoBackHandler handler) {
        if (mDocView != null)
            mDocView.setGoBackHandler(handler);
    }

    public void finish() {
        if (!finished) {
            finished = true;

            if (mDocView != null)
                mDocView.finish();
        }
    }

    public void setDrawMode(DocView.AnnotMode mode) {
        if (mDocView != null)
            mDocView.setDrawMode(mode);
    }

    /**
     * Reports AnnotMode.NONE when there is no inner view.
     */
    public DocView.AnnotMode getDrawMode() {
        return mDocView != null ? mDocView.getDrawMode() : DocView.AnnotMode.NONE;
    }

    public void addDeleteOnClose(String filename) {
        if (mDocView != null)
            mDocView.addDeleteOnClose(filename);
    }

    public ConfigOptions getConfigOptions() {
        return mDocCfgOpts;
    }

    /**
     * Asks the inner DocView directly. It returns false before start or when the inner view has no
     * DocView.
     */
    public boolean canEditText() {
        if (mDocView != null) {
            DocView dv = mDocView.getDocView();
            if (dv != null)
                return dv.canEditText();
        }

        return false;
    }

    /**
     * The listener is dropped, not stored, when there is no inner DocView yet, so call this after
     * start.
     */
    public void setShowKeyboardListener(ShowKeyboardListener showKeyboardListener) {
        if (mDocView != null) {
            DocView dv = mDocView.getDocView();
            if (dv != null)
                dv.setShowKeyboardListener(showKeyboardListener);
        }
    }

    public void setCommentAnnotationSelected(String comment) {
        if(mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if (doc != null)
                doc.setSelectionAnnotationComment(comment);
        }
    }

    public void setCommentAnnotationSelected(MuPDFAnnotation muPDFAnnotation, String comment) {
        if(mDocView != null) {
            ArDkDoc doc = mDocView.getDoc();
            if(doc != null)
                doc.setSelectionAnnotationComment(muPDFAnnotation, comment);
        }
    }

    /**
     * Returns the inner view's centre point, or a fixed fallback point when there is no inner
     * view.
     */
    public Point getCenterPoint() {
        if (mDocView != null)
            return mDocView.getCenterPoint();

        return new Point(540, 698);
    }

    public NoteEditor.NoteDataHandler getSelectedNoteHandler() {
        return mDocView != null ? mDocView.getSelectedNoteHandler() : null;
    }

    /**
     * Creation is delegated entirely to DocumentViewFactory.
     */
    public static DocumentView create(Context context, String filename) {
        return DocumentViewFactory.create(context, filename);
    }

    /**
     * A null editor is ignored, as is any call before start.
     */
    public void declareSecureEdit(SOEditText editor) {
        if (mDocView != null && editor != null)
            mDocView.declareSecureEdit(editor);
    }

    /**
     * Deletes the file first. Only when that succeeds and persistent file state is enabled does it
     * remove the file's database entry, and only if one exists. The return value reflects the file
     * deletion alone.
     */
    public static boolean deleteFile(String filename)
    {
        if (FileUtils.deleteFile(filename))
        {
            // Delete the file in the database if enabled.
            ConfigOptions opts = ArDkLib.getAppConfigOptions();
            if (opts != null && opts.usePersistentFileState())
            {
                SOFileDatabase database = SOFileDatabase.getDatabase();
                if (database != null && database.getValue(filename) != null)
                    database.deleteEntry(filename);
            }

            return true;
        }

        return false;
    }

    /**
     * After a successful rename, moves any stored file state to the new name. It deletes the
     * entries under both names, sets the user and opened paths to the new name, and stores the
     * state under it. For example, renaming a.pdf to b.pdf re-keys a.pdf's state under b.pdf and
     * overwrites any old b.pdf entry. The method returns true even when no state was stored.
     */
    public static boolean renameFile(String oldFilename, String newFilename)
    {
        if (FileUtils.renameFile(oldFilename, newFilename)) {
            // Rename the file in the database if enabled.
            ConfigOptions opts = ArDkLib.getAppConfigOptions();
            if (opts != null && opts.usePersistentFileState()) {
                SOFileDatabase database = SOFileDatabase.getDatabase();
                if (database != null) {
                    SOFileState state = database.getValue(oldFilename);
                    if (state != null) {
                        database.deleteEntry(oldFilename);
                        database.deleteEntry(newFilename);
                        state.setUserPath(newFilename);
                        state.setOpenedPath(newFilename);
                        database.setValue(newFilename, state);
                    }
                }
            }

            return true;
        }

        return false;
    }

    public void setPageLabels(int startPage, int endPage, String type, int startNumber) {

    }

    public void deletePageLabels(int startPage) {

    }

    /**
     * Returns an empty string when there is no inner view.
     */
    public String getPageNumberDisplayText(int page) {
        return mDocView != null ? mDocView.getPageNumberDisplayText(page) : "";
    }

    public void removeLastAnnotationInPageCurrent(){
        if(mDocView != null) {
            mDocView.removeLastAnnoInPageCurrent();
        }
    }
    /**
     * Stored for the Uri-based start overloads, which are the only ones that pass it on. It must
     * be set before one of them runs.
     */
    public void setSelectionListener(SelectionListener selectionListener){
        this.selectionListener = selectionListener;
    }

}
