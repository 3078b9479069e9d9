/*
 * Asks the user for a link destination through a chain of dialogs and returns it synchronously to
 * the placement tool. doSelectLink shows a choice dialog on the UI thread and blocks the calling
 * thread in wait() until done() or doCancel() notifies; the result is null when canceled and the
 * stored destination otherwise. Choosing a page shows a bottom guidance popup whose Done button
 * records the most visible page, and choosing web shows a URL input dialog. Each window pushes its
 * dismiss action onto postExecutes, and each step pops and runs the top one, closing the window
 * being left.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool.selector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.DocPdfView;
import com.pelveno.pdf_ui_ux.editor.NUIPopupWindow;
import com.pelveno.pdf_ui_ux.editor.placementtool.LinkPlacementTool;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Stack;

import vn.bellevik.pdf_lib.R;

public class DefaultLinkSelector implements LinkPlacementTool.LinkSelector {
    /**
     * Reset to an empty string at the start of each query, and set by the page Done button or by a
     * web URL that has a scheme.
     */
    private String destination;
    /**
     * Set by doCancel under the monitor; it makes executeQueryDialog return null instead of
     * destination.
     */
    private boolean canceled;
    private DocPdfPageView mPageView;
    private Stack<Runnable> postExecutes = new Stack<>();

    @Override
    public String doSelectLink(DocPdfPageView pageView) {
        mPageView = pageView;
        return executeQueryDialog(pageView.getContext());
    }

    @Override
    public void cancel() {
        doCancel();
    }

    /**
     * The caller's thread blocks here until notified, while the dialog itself is built and shown
     * by a task posted to the UI thread.
     */
    private String executeQueryDialog(final Context context) {
        canceled = false;
        destination = "";
        Activity activity = (Activity)context;
        final View view = activity.getLayoutInflater().inflate(R.layout.sodk_editor_link_query_dialog, null);
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view).setCancelable(true);

            final AlertDialog dialog = builder.create();
            dialog.setOnCancelListener(dialogInterface -> doCancel());
            final Button pageButton = (Button) view.findViewById(R.id.sodk_editor_link_dialog_choice_page);
            final Button webButton = (Button) view.findViewById(R.id.sodk_editor_link_dialog_choice_web);
            Button cancelButton = (Button) view.findViewById(R.id.sodk_editor_link_dialog_choice_cancel);

            // Pops and runs the choice dialog's dismiss action before opening the next step, so
            // the stack then holds only the next window's action.
            pageButton.setOnClickListener(view1 -> {
                postExecutes.pop().run();
                executePageLink(context);
            });

            webButton.setOnClickListener(view12 -> {
                postExecutes.pop().run();
                executeWebInputDialog(context);
            });

            cancelButton.setOnClickListener(view13 -> doCancel());

            dialog.show();
            postExecutes.push(dialog::dismiss);
        });
        // wait() needs the monitor, so it sits inside the synchronized block; doCancel and done
        // notify under the same monitor.
        try {
            synchronized (DefaultLinkSelector.this) {
                wait();
            }
        } catch (InterruptedException e) {
            Log.e("LinkSelector", "Interrupt", e);
        }
        return canceled ? null : destination;
    }

    private void setDestination(String url) {
        destination = url;
    }

    private void executePageLink(final Context context) {
        Activity activity = (Activity) context;
        View popupView = activity.getLayoutInflater().inflate(R.layout.sodk_editor_link_page_guidance, null);
        final NUIPopupWindow popupWindow = new NUIPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

        Button cancelButton = (Button) popupView.findViewById(R.id.sodk_editor_link_page_cancel);
        Button doneButton = (Button) popupView.findViewById(R.id.sodk_editor_link_page_done);
        cancelButton.setOnClickListener(view -> doCancel());
        doneButton.setOnClickListener(view -> {
            // Adds 1 to the most visible page index from the document view, so an index of 4 gives
            // "#page=5".
            destination = "#page=" + (((DocPdfView)mPageView.getDocView()).getMostVisiblePage() + 1);
            done();
        });
        postExecutes.push(popupWindow::dismiss);
    }

    /**
     * Closes the top window if there is one, then marks the query canceled and wakes the waiting
     * caller.
     */
    private void doCancel(){
        if(postExecutes.size() > 0) {
            postExecutes.pop().run();
        }
        synchronized (DefaultLinkSelector.this) {
            canceled = true;
            notify();
        }
    }

    /**
     * Works like doCancel but leaves canceled false, so the caller receives destination.
     */
    private void done(){
        if(postExecutes.size() > 0) {
            postExecutes.pop().run();
        }
        synchronized (DefaultLinkSelector.this) {
            notify();
        }
    }

    private void executeWebInputDialog(Context context) {
        Activity activity = (Activity) context;
        final View view = activity.getLayoutInflater().inflate(R.layout.sodk_editor_link_web_input_dialog, null);
        EditText editText = (EditText) view.findViewById(R.id.sodk_editor_link_dialog_web_input);
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view)
                    .setCancelable(true)
                    .setPositiveButton("OK", (di, which) -> {
                        String url = editText.getText().toString();
                        try {
                            String scheme = new URI(url).getScheme();
                            if (scheme == null || scheme.isEmpty()) {
                                throw new URISyntaxException(url, "can't recognize scheme from URI.");
                            }
                        } catch (URISyntaxException e) {
                            Log.e("LinkSelector", "Link url invalid. URI have syntax error.", e);
                            doCancel();
                            return;
                        }
                        setDestination(url);
                        done();
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> doCancel());
            AlertDialog dialog = builder.create();
            // A back press or an outside tap ends the query as a cancel instead of leaving the
            // caller waiting.
            dialog.setOnCancelListener(dialogInterface -> {
                doCancel();
            });
            dialog.show();

            postExecutes.push(dialog::dismiss);
        });
    }
}
