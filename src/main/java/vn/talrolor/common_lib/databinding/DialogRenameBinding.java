/*
 * Binds the dialog_rename layout: a frame root with a rename text button, a file-name edit field,
 * an error text view, a frame around the button area, a progress bar and a title. bind checks six
 * children in field order and returns a binding only when all exist. The first absent id stops the
 * search and its resource name goes into a NullPointerException. The fields are final, so a
 * binding always points at the views of the one tree it was bound to.
 */
package vn.talrolor.common_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.talrolor.common_lib.R;

public final class DialogRenameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnRename;

    @NonNull
    public final AppCompatEditText edtFileName;

    @NonNull
    public final AppCompatTextView errorMessage;

    /**
     * A child FrameLayout looked up by id, not the root, so it and getRoot return different
     * objects despite sharing a type.
     */
    @NonNull
    public final FrameLayout llButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvRenameTitle;

    private DialogRenameBinding(@NonNull FrameLayout rootView,
                                @NonNull AppCompatTextView btnRename,
                                @NonNull AppCompatEditText edtFileName,
                                @NonNull AppCompatTextView errorMessage,
                                @NonNull FrameLayout llButton,
                                @NonNull ProgressBar progressBar,
                                @NonNull AppCompatTextView tvRenameTitle) {
        this.rootView = rootView;
        this.btnRename = btnRename;
        this.edtFileName = edtFileName;
        this.errorMessage = errorMessage;
        this.llButton = llButton;
        this.progressBar = progressBar;
        this.tvRenameTitle = tvRenameTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // bind receives the inflated root, not parent, because attachToRoot is false. addView
        // afterwards attaches it when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in a fixed order: btnRename, edtFileName, errorMessage, llButton,
        // progressBar, tvRenameTitle. A failure reports only the earliest absent view, so
        // supplying one may reveal the next.
        missingId: {
            id = R.id.btnRename;
            AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
            if (btnRename == null) {
                break missingId;
            }

            id = R.id.edtFileName;
            AppCompatEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
            if (edtFileName == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.llButton;
            FrameLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvRenameTitle;
            AppCompatTextView tvRenameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRenameTitle == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list; several arguments
            // share a type, such as the three text views, so a swap would still compile.
            return new DialogRenameBinding((FrameLayout) rootView, btnRename, edtFileName, errorMessage,
                    llButton, progressBar, tvRenameTitle);
        }
        // Example: edtFileName present but errorMessage absent leaves id as R.id.errorMessage, so
        // llButton, progressBar and tvRenameTitle are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
