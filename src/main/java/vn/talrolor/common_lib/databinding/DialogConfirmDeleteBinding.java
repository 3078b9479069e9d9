/*
 * Binds the dialog_confirm_delete layout, exposing its cancel and delete text buttons and the
 * delete message label. The layout's ids are snake_case, such as btn_delete, while the fields use
 * camelCase names, so bind maps each id to its field explicitly. A binding is built only when all
 * three children are found beneath the root. The first absent one stops the search and is reported
 * by resource name in a NullPointerException.
 */
package vn.talrolor.common_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.talrolor.common_lib.R;

public final class DialogConfirmDeleteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnDelete;

    @NonNull
    public final AppCompatTextView lblDeleteMessage;

    private DialogConfirmDeleteBinding(@NonNull FrameLayout rootView,
                                       @NonNull AppCompatTextView btnCancel,
                                       @NonNull AppCompatTextView btnDelete,
                                       @NonNull AppCompatTextView lblDeleteMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.lblDeleteMessage = lblDeleteMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
        // parent must be non-null when attachToParent is true; the view is added after inflation
        // so that bind always receives the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btn_cancel, btn_delete, lbl_delete_message; each break leaves
        // id on the failing entry for the message below.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.lbl_delete_message;
            AppCompatTextView lblDeleteMessage = ViewBindings.findChildViewById(rootView, id);
            if (lblDeleteMessage == null) {
                break missingId;
            }

            return new DialogConfirmDeleteBinding((FrameLayout) rootView, btnCancel, btnDelete,
                    lblDeleteMessage);
        }
        // Example: with btn_cancel and btn_delete present but lbl_delete_message absent, id is
        // R.id.lbl_delete_message, and getResourceName turns it into the full resource name used
        // in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
