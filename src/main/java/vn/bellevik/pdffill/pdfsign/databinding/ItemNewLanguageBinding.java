/*
 * Binds the item_new_language layout: a ConstraintLayout root, also exposed as ctlLang, with the
 * image views icon and iconCheck and the text views iconFlag and nameFlag. inflate builds the tree
 * and passes its root to bind. bind casts the root first, then looks up the four children in
 * order, throwing a NullPointerException that names the first one missing. The holder keeps every
 * view in a final public field.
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

public final class ItemNewLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child: bind sets this to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout ctlLang;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView iconCheck;

    @NonNull
    public final AppCompatTextView iconFlag;

    @NonNull
    public final AppCompatTextView nameFlag;

    private ItemNewLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlLang, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView iconCheck, @NonNull AppCompatTextView iconFlag,
            @NonNull AppCompatTextView nameFlag) {
        this.rootView = rootView;
        this.ctlLang = ctlLang;
        this.icon = icon;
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
    public static ItemNewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view tree unattached and with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root rather than parent, so bind receives the
        // view it casts.
        View root = inflater.inflate(R.layout.item_new_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewLanguageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child is checked.
            ConstraintLayout ctlLang = (ConstraintLayout) rootView;

            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, R.id.iconCheck);
            if (iconCheck == null) {
                id = R.id.iconCheck;
                break missingId;
            }
            // findChildViewById is generic, so the declared variable type decides the cast. A view
            // with this id but of another type would throw ClassCastException.
            AppCompatTextView iconFlag = ViewBindings.findChildViewById(rootView, R.id.iconFlag);
            if (iconFlag == null) {
                id = R.id.iconFlag;
                break missingId;
            }
            AppCompatTextView nameFlag = ViewBindings.findChildViewById(rootView, R.id.nameFlag);
            if (nameFlag == null) {
                id = R.id.nameFlag;
                break missingId;
            }
            return new ItemNewLanguageBinding((ConstraintLayout) rootView, ctlLang, icon, iconCheck,
                    iconFlag, nameFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName converts the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
