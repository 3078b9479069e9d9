/*
 * Wraps the item_padding layout, which has no children to look up. The inflated root is the whole
 * binding, held both as rootView and as the public view field.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemPaddingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View view;

    private ItemPaddingBinding(@NonNull View rootView, @NonNull View view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so root is the layout's own view. Attaching, if requested, happens on
        // the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_padding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaddingBinding bind(@NonNull View rootView) {
        // No id lookup can fail here, unlike in the other bindings, so the only check is on the
        // argument itself. A null rootView throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // view is the same object as rootView, not a child found by id.
        View view = rootView;

        return new ItemPaddingBinding(rootView, view);
    }
}
