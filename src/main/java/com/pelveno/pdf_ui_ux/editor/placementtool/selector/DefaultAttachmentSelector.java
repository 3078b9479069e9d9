/*
 * Lets the user pick a file of any type through the content picker and returns its Uri
 * synchronously. The calling thread blocks until the picker callback stores the result and
 * notifies this object's monitor.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool.selector;

import android.net.Uri;
import android.util.Log;

import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.Utilities;
import com.pelveno.pdf_ui_ux.editor.placementtool.AttachmentPlacementTool;

import java.util.concurrent.atomic.AtomicReference;

public class DefaultAttachmentSelector implements AttachmentPlacementTool.AttachmentSelector  {
    final private AtomicReference<Uri> uriRef = new AtomicReference<>();

    @Override
    synchronized public Uri doSelectAttachment(DocPdfPageView pageView) {
        uriRef.set(null);
        Utilities.launchGetContents("*/*", uri -> {
            synchronized (DefaultAttachmentSelector.this) {
                uriRef.set(uri);
                DefaultAttachmentSelector.this.notify();
            }
        });
        try {
            // wait() releases the monitor, so the callback's synchronized block can enter. If
            // interrupted, the method returns null unless the Uri has already arrived.
            wait();
        } catch (InterruptedException e) {
            Log.e("AttachmentSelector", "Interrupt", e);
        }
        return uriRef.get();
    }

    @Override
    public void cancel() {
    }
}
