/*
 * Binds the item_icon layout: the root FrameLayout and its one AppCompatImageView child, imgStamp.
 * inflate builds the tree, and bind finds imgStamp by id, throwing a NullPointerException that
 * names the id when the layout lacks it.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemIconBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imgStamp;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private ItemIconBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imgStamp) {
        this.rootView = rootView;
        this.imgStamp = imgStamp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_icon, parent, false);
        // Adding the view here rather than through the inflater keeps root as the inflated view. A
        // null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            AppCompatImageView imgStamp = ViewBindings.findChildViewById(rootView, R.id.imgStamp);
            if (imgStamp == null) {
                id = R.id.imgStamp;
                break missingId;
            }
            // ClassCastException results if the layout's top view is not a FrameLayout.
            return new ItemIconBinding((FrameLayout) rootView, imgStamp);
        }
        // Converts the id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
