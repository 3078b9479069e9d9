/*
 * Static helpers that share one remembered Activity. setActivity walks a context down to its
 * Activity and stores it weakly, hideKeyboard records the activity from its context before using
 * its focused view, and launchGetContents runs the system content picker on the last recorded
 * activity. The placement-tool selectors are fixed default instances handed out unchanged.
 */
package com.pelveno.pdf_ui_ux.editor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.pelveno.pdf_ui_ux.editor.placementtool.AttachmentPlacementTool;
import com.pelveno.pdf_ui_ux.editor.placementtool.LinkPlacementTool;
import com.pelveno.pdf_ui_ux.editor.placementtool.StampPlacementTool;
import com.pelveno.pdf_ui_ux.editor.placementtool.selector.DefaultAttachmentSelector;
import com.pelveno.pdf_ui_ux.editor.placementtool.selector.DefaultLinkSelector;
import com.pelveno.pdf_ui_ux.editor.placementtool.selector.DefaultStampSelector;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the editor: the keyboard, the selectors of the placement tools, picking a file. */
public class Utilities {

    public interface GetContentsListener {
        void onResult(Uri uri);
    }

    /**
     * Held weakly so a stored activity can still be garbage-collected; a cleared reference reads
     * as null.
     */
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);
    /**
     * Gives each picker registration its own key, such as sodk_get_contents_1 and then
     * sodk_get_contents_2.
     */
    private static final AtomicInteger sRequest = new AtomicInteger();
    private static AttachmentPlacementTool.AttachmentSelector sAttachmentSelector = new DefaultAttachmentSelector();
    private static LinkPlacementTool.LinkSelector sLinkSelector = new DefaultLinkSelector();
    private static StampPlacementTool.StampSelector sStampSelector = new DefaultStampSelector();

    /** The activity that shows the document (found from a view's context). */
    static void setActivity(Context context) {
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper; if no Activity is found, the earlier reference stays.
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof Activity)
            sActivity = new WeakReference<>((Activity) context);
    }

    public static void hideKeyboard(Context context) {
        setActivity(context);
        Activity activity = sActivity.get();
        // The keyboard is hidden through the focused view's window, so with no focused view there
        // is nothing to do.
        if (activity == null || activity.getCurrentFocus() == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static AttachmentPlacementTool.AttachmentSelector getAttachmentSelector() {
        return sAttachmentSelector;
    }

    public static LinkPlacementTool.LinkSelector getLinkSelector() {
        return sLinkSelector;
    }

    public static StampPlacementTool.StampSelector getStampSelector() {
        return sStampSelector;
    }

    /** Lets the user pick a file of the MIME type; the listener gets its Uri, or null if none was picked. */
    public static void launchGetContents(String mimeType, GetContentsListener listener) {
        Activity activity = sActivity.get();
        // Without a recorded ComponentActivity there is no result registry, so the listener gets
        // null at once.
        if (!(activity instanceof ComponentActivity)) {
            listener.onResult(null);
            return;
        }
        // The one-slot array lets the callback reach the launcher, which exists only after
        // register returns.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> l = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "sodk_get_contents_" + sRequest.incrementAndGet(), new ActivityResultContracts.GetContent(), uri -> {
                    // Registering straight on the registry ties the key to no lifecycle, so the
                    // callback unregisters it once the result arrives.
                    launcher[0].unregister();
                    listener.onResult(uri);
                });
        launcher[0] = l;
        l.launch(mimeType);
    }
}
