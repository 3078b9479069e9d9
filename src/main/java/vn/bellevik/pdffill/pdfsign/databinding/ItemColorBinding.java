/*
 * Binds the item_color layout, whose ConstraintLayout root holds two AppCompatImageView children,
 * colorAction and imgCheck. Either inflate overload builds the tree and passes its root to bind.
 * bind finds both children by id and throws if one is absent, and callers then reach the views
 * through the final public fields.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView colorAction;

    @NonNull
    public final AppCompatImageView imgCheck;

    private ItemColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView colorAction, @NonNull AppCompatImageView imgCheck) {
        this.rootView = rootView;
        this.colorAction = colorAction;
        this.imgCheck = imgCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root can be added to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the new root. Passing true would
        // return parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            AppCompatImageView colorAction = ViewBindings.findChildViewById(rootView, R.id.colorAction);
            if (colorAction == null) {
                id = R.id.colorAction;
                break missingId;
            }
            // Checked second, so imgCheck is reported only when colorAction was found.
            AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, R.id.imgCheck);
            if (imgCheck == null) {
                id = R.id.imgCheck;
                break missingId;
            }
            // The root cast comes after both lookups, so a missing child is reported before a
            // wrong root type could show up as ClassCastException.
            return new ItemColorBinding((ConstraintLayout) rootView, colorAction, imgCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
