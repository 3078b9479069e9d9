package com.pelveno.pdf_ui_ux.editor;

/** The host of a document view, told how the opening went. */
public interface DocumentListener {
    /** The document is open and its pages are laid out. */
    void onDocCompleted();

    /** The document is locked: the host calls DocumentView.providePassword (again, if the last one was wrong). */
    void onPasswordRequired();

    /** The file could not be read as a PDF. */
    void onDocError(String message);
}
