/*
 * Binds the item_internal_storage layout to typed references: the root LinearLayoutCompat, a
 * ConstraintLayout btnInternalStorage, a CircularProgressIndicator iconStorage and three
 * AppCompatTextViews. inflate builds the tree and hands its root to bind, which looks up each
 * child in a fixed order and stops at the first one missing. rootLayout is not a separate child
 * but the root view itself, so rootLayout and getRoot always refer to the same object.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemInternalStorageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout btnInternalStorage;

    @NonNull
    public final CircularProgressIndicator iconStorage;

    /**
     * Same object as rootView, because bind fills both from the one root.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView spaceStorage;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatTextView textPercent;

    private ItemInternalStorageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout btnInternalStorage,
            @NonNull CircularProgressIndicator iconStorage,
            @NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView spaceStorage,
            @NonNull AppCompatTextView text, @NonNull AppCompatTextView textPercent) {
        this.rootView = rootView;
        this.btnInternalStorage = btnInternalStorage;
        this.iconStorage = iconStorage;
        this.rootLayout = rootLayout;
        this.spaceStorage = spaceStorage;
        this.text = text;
        this.textPercent = textPercent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to produce
        // params for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root. With true the inflater would return
        // parent, and the casts in bind would act on the wrong view.
        View root = inflater.inflate(R.layout.item_internal_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInternalStorageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            ConstraintLayout btnInternalStorage = ViewBindings.findChildViewById(rootView, R.id.btnInternalStorage);
            if (btnInternalStorage == null) {
                id = R.id.btnInternalStorage;
                break missingId;
            }
            CircularProgressIndicator iconStorage = ViewBindings.findChildViewById(rootView, R.id.iconStorage);
            if (iconStorage == null) {
                id = R.id.iconStorage;
                break missingId;
            }
            // This cast sits between lookups. A root that is not a LinearLayoutCompat throws
            // ClassCastException here, after btnInternalStorage and iconStorage were found but
            // before the text views are checked.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

            AppCompatTextView spaceStorage = ViewBindings.findChildViewById(rootView, R.id.spaceStorage);
            if (spaceStorage == null) {
                id = R.id.spaceStorage;
                break missingId;
            }
            // Lookup order decides which missing view is reported. For example, with both text and
            // textPercent absent, the message names text.
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
            if (text == null) {
                id = R.id.text;
                break missingId;
            }
            AppCompatTextView textPercent = ViewBindings.findChildViewById(rootView, R.id.textPercent);
            if (textPercent == null) {
                id = R.id.textPercent;
                break missingId;
            }
            return new ItemInternalStorageBinding((LinearLayoutCompat) rootView,
                    btnInternalStorage, iconStorage, rootLayout, spaceStorage, text, textPercent);
        }
        // Reached only through break. Each break follows an assignment, so id always holds the id
        // of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
