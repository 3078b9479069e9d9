package com.pelveno.pdf_ui_ux.editor;

/** A document opened for the user: the path it is read from. */
public class SODocSession {
    private final String mUserPath;

    public SODocSession(String userPath) {
        mUserPath = userPath;
    }

    public String getUserPath() {
        return mUserPath;
    }
}
