/*
 * Places an image stamp where the user taps. StampSelectHandler is not a thread: onTapped calls
 * run directly, and the selector reports the chosen bitmap later through an OnResult callback. The
 * bitmap is encoded as PNG and wrapped in a MuPDF Image. A runnable posted to the document view
 * then creates the stamp at the tap point. A null bitmap ends the flow with only a warning, and no
 * stamp is made.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.artifex.mupdf.fitz.Image;
import com.pelveno.pdf_model.FileUtils;
import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.DocumentViewPdf;
import com.pelveno.pdf_ui_ux.editor.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * StampPlacementTool を処理するクラス
 */
public class StampPlacementTool implements PlacementTool {
    public interface StampSelector {
        /**
         * Receives the chosen bitmap, or null when there is none. The selector may call it at any
         * later time.
         */
        public interface OnResult {
            void gotResult(Bitmap bitmap);
        }

        void doSelectStamp(DocPdfPageView pageView, OnResult result);
        void cancel();
    }

    private static class StampSelectHandler {
        private final StampSelector selector;
        private final DocPdfPageView pageView;
        private Image image;

        private Runnable postRunnable;

        private StampSelectHandler(StampSelector selector, DocPdfPageView pageView) {
            this.selector = selector;
            this.pageView = pageView;
        }

        /**
         * Runs on the caller's thread. It returns as soon as the callback is handed to the
         * selector, not once a stamp exists.
         */
        public void run()  {
            if (selector == null) {
                Log.w("StampTool","Couldn't select image. because selector didn't set up.");
            } else {
                selector.doSelectStamp(pageView, new StampSelector.OnResult() {
                    @Override
                    public void gotResult(Bitmap bitmap) {
                        if (bitmap == null) {
                            Log.w("StampTool","Selected bitmap is null.");
                        } else {
                            ByteArrayOutputStream baos = null;
                            try {
                                baos = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument of 100 has no effect on
                                // the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                baos.flush();
                                // The bitmap is recycled here, so a selector must not use it again
                                // after calling gotResult.
                                bitmap.recycle();
                            } catch (IOException e) {
                                Log.w("StampTool", "failed to compress bitmap to png",e);
                            } finally
                            {
                                FileUtils.closeStream(baos);
                            }

                            // The bytes are read after the stream is closed. This works because
                            // closing a ByteArrayOutputStream keeps its buffer.
                            image = new Image(baos.toByteArray());

                            if (postRunnable != null) {
                                // Posting makes stamp creation run on the view's thread, whichever
                                // thread gotResult arrived on.
                                pageView.getDocView().post(postRunnable);
                            }
                        }

                    }
                });
            }
        }

        public Image getImage() {
            return this.image;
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

    private StampSelectHandler handler = null;

    @Override
    public void onTapped(String text, final DocPdfPageView pageView, final PointF tapPt, final DocumentViewPdf.OnAnnotationCreated callback) {
        handler = new StampSelectHandler(Utilities.getStampSelector(), pageView);
        handler.setPostRunnable(() -> pageView.createStamp(tapPt.x, tapPt.y, handler.getImage()));

        // run is called directly, so no thread is started. The stamp appears only once the
        // selector calls back.
        handler.run();
    }

    @Override
    public void onCreateWithDrag(DocPdfPageView pageView, PointF start, PointF end) { }

    @Override
    public void cancel() {
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public boolean canCreateWithDrag() {
        // Stamps are placed only by tap, and the tool leaves its mode after each one.
        return false;
    }

    @Override
    public boolean stayInMode() {
        return false;
    }
}
