package com.pelveno.pdf_ui_ux.editor;

/** Where a document opens. */
public class ViewingState {
    public int page;

    public ViewingState(int page) {
        this.page = page;
    }
}
