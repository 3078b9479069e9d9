package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.artifex.mupdf.fitz.Image;
import com.pelveno.pdf_ui_ux.editor.placementtool.AttachmentPlacementTool;
import com.pelveno.pdf_ui_ux.editor.placementtool.LinkPlacementTool;
import com.pelveno.pdf_ui_ux.editor.placementtool.NotePlacementTool;
import com.pelveno.pdf_ui_ux.editor.placementtool.PlacementTool;
import com.pelveno.pdf_ui_ux.editor.placementtool.StampPlacementTool;
import com.pelveno.pdf_ui_ux.editor.placementtool.TextPlacementTool;
import com.pelveno.pdf_ui_ux.editor.texttool.DocumentTextTool;

/**
 * The page list of a PDF. Besides the draw tools it runs one mode at a time: a text tool (drag marks
 * text), a placement tool (a tap makes a note, free text, stamp, link or attachment), or fill-form
 * (a tap places the given image as a stamp). Outside any mode a tap selects the annotation under it.
 */
public class DocPdfView extends DocView {

    public enum PlacementMode {
        NONE, TEXT, NOTE, STAMP, LINK, ATTACHMENT
    }

    private DocumentTextTool mTextTool;
    private PlacementMode mPlacementMode = PlacementMode.NONE;
    private PlacementTool mPlacementTool;
    private String mPlacementText = "";
    private byte[] mFillFormImage;
    private boolean mFillFormSign;
    private Runnable mOnModeEnded;
    private DocumentViewPdf.OnAnnotationCreated mOnAnnotationCreated;

    public DocPdfView(Context context) {
        super(context);
    }

    @Override
    protected DocPageView createPageView(int pageNumber) {
        return new DocMuPdfPageView(getContext(), this, mDoc, pageNumber);
    }

    /** Told when a mode ends by itself (after a placement). */
    public void setOnModeEnded(Runnable onModeEnded) {
        mOnModeEnded = onModeEnded;
    }

    public void setOnAnnotationCreated(DocumentViewPdf.OnAnnotationCreated callback) {
        mOnAnnotationCreated = callback;
    }

    // modes

    public void setTextTool(DocumentTextTool tool) {
        mTextTool = tool;
    }

    public DocumentTextTool getTextTool() {
        return mTextTool;
    }

    public void setPlacementMode(PlacementMode mode) {
        if (mPlacementTool != null)
            mPlacementTool.cancel();
        mPlacementMode = mode;
        switch (mode) {
            case TEXT: mPlacementTool = new TextPlacementTool(); break;
            case NOTE: mPlacementTool = new NotePlacementTool(); break;
            case STAMP: mPlacementTool = new StampPlacementTool(); break;
            case LINK: mPlacementTool = new LinkPlacementTool(); break;
            case ATTACHMENT: mPlacementTool = new AttachmentPlacementTool(); break;
            default: mPlacementTool = null; break;
        }
    }

    public PlacementMode getPlacementMode() {
        return mPlacementMode;
    }

    /** The text that the TEXT placement writes. */
    public void setPlacementText(String text) {
        mPlacementText = text == null ? "" : text;
    }

    /** Fill-form mode: the next tap places this image (PNG or JPEG bytes) as a stamp; null ends the mode. */
    public void setFillFormImage(byte[] image, boolean isFillFormSign) {
        mFillFormImage = image;
        mFillFormSign = isFillFormSign;
    }

    public boolean isFillFormOn() {
        return mFillFormImage != null;
    }

    /** Whether the image placed in fill-form mode is a form mark (check, cross ...) rather than a signature. */
    public boolean isFillFormSign() {
        return mFillFormSign;
    }

    /** Ends every mode of this view (a draw tool's strokes are saved). */
    public void clearModes() {
        if (getDrawTool() != null) {
            getDrawTool().end();
            setDrawTool(null);
        }
        mTextTool = null;
        setPlacementMode(PlacementMode.NONE);
        mFillFormImage = null;
    }

    // touches

    @Override
    protected boolean handleModeTouch(MotionEvent e) {
        if (mTextTool != null) {
            mTextTool.handleTouchEvent(e);
            return true;
        }
        return false;
    }

    @Override
    protected void onTap(Point p) {
        DocPageView found = findPageViewContainingPoint(p.x, p.y, false);
        if (!(found instanceof DocMuPdfPageView)) {
            mDoc.clearSelection();
            return;
        }
        DocMuPdfPageView page = (DocMuPdfPageView) found;
        if (mFillFormImage != null) {
            page.createStamp(p.x, p.y, new Image(mFillFormImage));
            mFillFormImage = null;
            modeEnded();
        } else if (mPlacementTool != null) {
            PlacementTool tool = mPlacementTool;
            tool.onTapped(mPlacementText, page, new PointF(p.x, p.y), mOnAnnotationCreated);
            if (!tool.stayInMode()) {
                mPlacementTool = null;
                mPlacementMode = PlacementMode.NONE;
                modeEnded();
            }
        } else if (!page.selectAnnotation(p.x, p.y)) {
            mDoc.clearSelection();
        }
    }

    private void modeEnded() {
        if (mOnModeEnded != null)
            mOnModeEnded.run();
    }
}
