package com.pelveno.pdf_ui_ux.editor;

import android.view.View;
import android.widget.PopupWindow;

/** The popup of the editor's tools. */
public class NUIPopupWindow extends PopupWindow {
    public NUIPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
