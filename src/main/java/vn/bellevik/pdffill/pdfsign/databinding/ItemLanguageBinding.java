/*
 * Binds the item_language layout: a ConstraintLayout root with two AppCompatImageViews, iconCheck
 * and iconFlag, and an AppCompatTextView, nameFlag. inflate builds the tree and passes its root to
 * bind, which resolves the three children in that order and throws, naming the first one not
 * found. On success the holder keeps all four views in final fields.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconCheck;

    @NonNull
    public final AppCompatImageView iconFlag;

    @NonNull
    public final AppCompatTextView nameFlag;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconCheck, @NonNull AppCompatImageView iconFlag,
            @NonNull AppCompatTextView nameFlag) {
        this.rootView = rootView;
        this.iconCheck = iconCheck;
        this.iconFlag = iconFlag;
        this.nameFlag = nameFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that root is the layout's own top view, which bind expects.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, R.id.iconCheck);
            if (iconCheck == null) {
                id = R.id.iconCheck;
                break missingId;
            }
            // Looked up only after iconCheck, so a layout missing both reports iconCheck.
            AppCompatImageView iconFlag = ViewBindings.findChildViewById(rootView, R.id.iconFlag);
            if (iconFlag == null) {
                id = R.id.iconFlag;
                break missingId;
            }
            AppCompatTextView nameFlag = ViewBindings.findChildViewById(rootView, R.id.nameFlag);
            if (nameFlag == null) {
                id = R.id.nameFlag;
                break missingId;
            }
            // The cast comes after the lookups, so a wrong root type shows up as
            // ClassCastException only when all three children exist.
            return new ItemLanguageBinding((ConstraintLayout) rootView, iconCheck, iconFlag,
                    nameFlag);
        }
        // getResourceName yields the full name of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
