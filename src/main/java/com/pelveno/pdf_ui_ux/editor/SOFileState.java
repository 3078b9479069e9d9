package com.pelveno.pdf_ui_ux.editor;

/** What is kept of a file between openings: the user's path and the path opened. */
public class SOFileState {
    private String mUserPath;
    private String mOpenedPath;

    public SOFileState(String path) {
        mUserPath = path;
        mOpenedPath = path;
    }

    public String getUserPath() {
        return mUserPath;
    }

    public void setUserPath(String path) {
        mUserPath = path;
    }

    public String getOpenedPath() {
        return mOpenedPath;
    }

    public void setOpenedPath(String path) {
        mOpenedPath = path;
    }
}
