/*
 * Places a file attachment where the user taps. A tap starts a background thread that asks the
 * configured selector for a file. That thread then posts a runnable to the document view, which
 * creates the attachment at the tap point with the chosen Uri. The tool keeps only the latest
 * handler, so cancel reaches only the most recent selection. Drag creation is not offered, and the
 * tool leaves its mode after a tap.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool;

import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;

import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.DocumentViewPdf;
import com.pelveno.pdf_ui_ux.editor.Utilities;

/**
 * AttachmentPlacementTool を処理するクラス
 */
public class AttachmentPlacementTool implements PlacementTool {

    /**
     * doSelectAttachment is called from the handler's own thread, not the UI thread, so an
     * implementation may block until the user chooses.
     */
    public interface AttachmentSelector {
        /**
         * ユーザーが添付ファイルを選択する際に発火するメソッド
         * @param pageView ドキュメント
         * @return 添付ファイルのUri
         */
        Uri doSelectAttachment(DocPdfPageView pageView);
        /**
         * Reached through the tool's cancel, to abort a selection that is still pending.
         */
        void cancel();
    }

    /**
     * Runs one selection per thread. The Uri is stored before the runnable is posted, so the
     * runnable sees it already set.
     */
    private static class AttachmentSelectHandler extends Thread {
        private final AttachmentSelector selector;
        private final DocPdfPageView pageView;
        private Uri attachFileUri;
        private Runnable postRunnable;

        private AttachmentSelectHandler(AttachmentSelector selector, DocPdfPageView pageView) {
            this.selector = selector;
            this.pageView = pageView;
        }

        @Override
        public void run() {
            if (selector == null) {
                Log.w("AttachmentTool","Couldn't select file. because selector didn't set up.");
            } else {
                this.attachFileUri = selector.doSelectAttachment(pageView);
                if (postRunnable != null) {
                    // Posting moves attachment creation onto the view's thread. A null Uri, when
                    // nothing was chosen, is passed on unchanged.
                    pageView.getDocView().post(this.postRunnable);
                }
            }
        }

        public Uri getAttachFileUri() {
            return this.attachFileUri;
        }

        public void setPostRunnable(Runnable postRunnable) {
            this.postRunnable = postRunnable;
        }

        public void cancel() {
            if (selector != null) {
                selector.cancel();
            }
        }
    }

    private AttachmentSelectHandler handler = null;


    @Override
    public void onTapped(String text, final DocPdfPageView pageView, final PointF tapPt, final DocumentViewPdf.OnAnnotationCreated callback) {
        handler = new AttachmentSelectHandler(Utilities.getAttachmentSelector(), pageView);
        // The lambda reads the tool's handler field at the moment it runs on the view thread.
        handler.setPostRunnable(() -> pageView.createAttachment(tapPt.x, tapPt.y, handler.getAttachFileUri(), ""));

        handler.start();
    }

    @Override
    public void onCreateWithDrag(DocPdfPageView pageView, PointF start, PointF end) {

    }

    @Override
    public void cancel() {
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public boolean canCreateWithDrag() {
        return false;
    }

    @Override
    public boolean stayInMode() {
        return false;
    }
}
