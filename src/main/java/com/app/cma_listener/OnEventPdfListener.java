package com.app.cma_listener;

/** Told how DocumentView.onSavePdf went. */
public interface OnEventPdfListener {
    void onSaveSuccess(String path);

    void onSaveFail();
}
