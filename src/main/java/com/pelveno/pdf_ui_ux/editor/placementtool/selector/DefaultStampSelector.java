/*
 * Shows a SelectImageDialog and, without blocking, passes its bitmap to onResult when the dialog
 * is dismissed. The bitmap is null if the dialog closed without a choice; cancel does nothing.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool.selector;

import android.content.DialogInterface;

import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.placementtool.StampPlacementTool;

public class DefaultStampSelector implements StampPlacementTool.StampSelector {

    @Override
    public void doSelectStamp(DocPdfPageView pageView, StampPlacementTool.StampSelector.OnResult onResult) {
        SelectImageDialog dialog = new SelectImageDialog(pageView.getContext());
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onResult.gotResult(dialog.getBitmap());
            }
        });
    }

    @Override
    public void cancel() {
    }
}
