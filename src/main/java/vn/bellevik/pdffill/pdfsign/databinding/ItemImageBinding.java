/*
 * Binds the item_image layout, a CardView root holding a SquaredImageView named imgPhoto. inflate
 * builds the tree and passes it to bind, which finds imgPhoto under the root and returns a holder
 * that exposes it, with getRoot yielding the CardView.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.talrolor.common_lib.utils.SquaredImageView;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SquaredImageView imgPhoto;

    private ItemImageBinding(@NonNull CardView rootView, @NonNull SquaredImageView imgPhoto) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            // The lookup returns null rather than throwing when the view is absent, hence the
            // explicit check.
            SquaredImageView imgPhoto = ViewBindings.findChildViewById(rootView, R.id.imgPhoto);
            if (imgPhoto == null) {
                id = R.id.imgPhoto;
                break missingId;
            }
            // The root must be a CardView, or this cast throws ClassCastException.
            return new ItemImageBinding((CardView) rootView, imgPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
