/*
 * Binds the dialog_note_editor layout, a frame root holding an apply text button, author and
 * comment edit fields, and a created-at text view. inflate produces the tree and bind resolves all
 * four children by id in field order. bind returns a binding only if every one is found and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package vn.talrolor.common_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.talrolor.common_lib.R;

public final class DialogNoteEditorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnApplyText;

    /**
     * Uses the same R.id.editAuthor constant as the change-author dialog binding; each lookup runs
     * only under its own root, so the two layouts do not clash.
     */
    @NonNull
    public final AppCompatEditText editAuthor;

    @NonNull
    public final AppCompatEditText editComment;

    /**
     * A text view, not an edit field, unlike the two fields above.
     */
    @NonNull
    public final AppCompatTextView txtCreatedAt;

    private DialogNoteEditorBinding(@NonNull FrameLayout rootView,
                                    @NonNull AppCompatTextView btnApplyText,
                                    @NonNull AppCompatEditText editAuthor,
                                    @NonNull AppCompatEditText editComment,
                                    @NonNull AppCompatTextView txtCreatedAt) {
        this.rootView = rootView;
        this.btnApplyText = btnApplyText;
        this.editAuthor = editAuthor;
        this.editComment = editComment;
        this.txtCreatedAt = txtCreatedAt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so that the returned view is this layout's
        // FrameLayout root; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_note_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoteEditorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnApplyText;
            AppCompatTextView btnApplyText = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyText == null) {
                break missingId;
            }

            id = R.id.editAuthor;
            AppCompatEditText editAuthor = ViewBindings.findChildViewById(rootView, id);
            if (editAuthor == null) {
                break missingId;
            }

            id = R.id.editComment;
            AppCompatEditText editComment = ViewBindings.findChildViewById(rootView, id);
            if (editComment == null) {
                break missingId;
            }

            id = R.id.txtCreatedAt;
            AppCompatTextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (txtCreatedAt == null) {
                break missingId;
            }

            return new DialogNoteEditorBinding((FrameLayout) rootView, btnApplyText, editAuthor,
                    editComment, txtCreatedAt);
        }
        // Example: if only txtCreatedAt is missing, the first three lookups succeed, id ends as
        // R.id.txtCreatedAt, and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
