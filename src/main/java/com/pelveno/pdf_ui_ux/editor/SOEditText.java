package com.pelveno.pdf_ui_ux.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field that the document view may be told about (DocumentView.declareSecureEdit). */
public class SOEditText extends AppCompatEditText {
    public SOEditText(Context context) {
        super(context);
    }

    public SOEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
