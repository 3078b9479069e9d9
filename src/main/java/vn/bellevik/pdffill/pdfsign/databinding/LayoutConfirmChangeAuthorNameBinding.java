/*
 * Gives typed access to four views of the layout_confirm_change_author_name layout: three
 * AppCompatTextViews and an AppCompatCheckBox under a FrameLayout root. Both inflate overloads
 * lead into bind. bind finds each view by id in a fixed order and passes them to the private
 * constructor, throwing a NullPointerException that names the first id not found.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutConfirmChangeAuthorNameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView author;

    /**
     * bind looks this view up by R.id.btn_cancel. The field name drops the underscore, so
     * searching the layouts for this view needs the underscore form of the id.
     */
    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnOK;

    @NonNull
    public final AppCompatCheckBox checkBox;

    private LayoutConfirmChangeAuthorNameBinding(@NonNull FrameLayout rootView,
                                                 @NonNull AppCompatTextView author, @NonNull AppCompatTextView btnCancel,
                                                 @NonNull AppCompatTextView btnOK, @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.author = author;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfirmChangeAuthorNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must place getRoot into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConfirmChangeAuthorNameBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters. The
        // addView call below does the attaching, which needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_confirm_change_author_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConfirmChangeAuthorNameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so breaking out leaves it naming the missing view. If
        // btnOK is absent, author and btnCancel were found and the message names R.id.btnOK.
        missingId:
        {
            id = R.id.author;
            AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            return new LayoutConfirmChangeAuthorNameBinding((FrameLayout) rootView, author, btnCancel,
                    btnOK, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
