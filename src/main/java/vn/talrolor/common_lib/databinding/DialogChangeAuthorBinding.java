/*
 * Binds the dialog_change_author layout: a frame root with an apply text button and an author edit
 * field. inflate builds the view tree and bind resolves both children by id. bind returns a
 * binding only if both exist; otherwise it throws a NullPointerException whose message carries the
 * missing resource name.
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

public final class DialogChangeAuthorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnApplyText;

    @NonNull
    public final AppCompatEditText editAuthor;

    private DialogChangeAuthorBinding(@NonNull FrameLayout rootView,
                                      @NonNull AppCompatTextView btnApplyText,
                                      @NonNull AppCompatEditText editAuthor) {
        this.rootView = rootView;
        this.btnApplyText = btnApplyText;
        this.editAuthor = editAuthor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_ attributes are not turned
        // into layout params for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeAuthorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeAuthorBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that, after a break, it holds exactly the id that
        // failed. btnApplyText is checked first, so when both are absent only btnApplyText is
        // reported.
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

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new DialogChangeAuthorBinding((FrameLayout) rootView, btnApplyText, editAuthor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
