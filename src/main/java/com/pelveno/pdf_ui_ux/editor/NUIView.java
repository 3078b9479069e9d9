/*
 * Base frame for a document screen. It takes the app-wide ConfigOptions from ArDkLib when it is
 * built, or a fresh default set when none is registered, and keeps a done listener and the
 * NUIDocView it creates. Both makeNUIView forms build a new NUIDocView from the frame's context
 * and replace any earlier one. Subclasses start from a session or a saved file state and report
 * which features they support.
 */
package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelveno.pdf_model.ArDkLib;
import com.pelveno.pdf_model.ConfigOptions;

/** The frame that holds a document's {@link NUIDocView}, with the app's options. */
public abstract class NUIView extends FrameLayout {

    public interface OnDoneListener {
        void done();
    }

    protected NUIDocView mDocView;
    protected ConfigOptions mDocCfgOpts;
    protected OnDoneListener mDoneListener;

    public NUIView(Context context) {
        this(context, null);
    }

    public NUIView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NUIView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDocCfgOpts = ArDkLib.getAppConfigOptions() != null ? ArDkLib.getAppConfigOptions() : new ConfigOptions();
    }

    /** Told when the document is closed. */
    public void setOnDoneListener(OnDoneListener listener) {
        mDoneListener = listener;
    }

    public void makeNUIView(Uri uri, Object unused) {
        mDocView = new NUIDocView(getContext());
    }

    public void makeNUIView(String path) {
        mDocView = new NUIDocView(getContext());
    }

    public abstract void start(SODocSession session, ViewingState state, String urlToUse);

    public abstract void start(SOFileState fileState, ViewingState state);

    public abstract boolean hasSearch();

    public abstract boolean hasHistory();

    public abstract boolean hasReflow();

    public abstract boolean hasSelectionAlignment();

    public abstract boolean hasIndent();

    public void onConfigurationChange(Configuration newConfig) {
        // Configuration changes are passed on only after makeNUIView has created a doc view.
        if (mDocView != null)
            mDocView.onConfigurationChange(newConfig);
    }
}
