/*
 * Binds the item_merge_file layout, whose ConstraintLayout root holds the image views reorder and
 * thumbnail and the text views tvFileName and tvTitle. Either inflate builds the tree and then
 * calls bind. bind resolves the four children in field order, breaking out on the first null so
 * the exception names that id, and otherwise builds the holder. The fields are final and set once,
 * so a holder reflects the views found at bind time.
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

public final class ItemMergeFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView reorder;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView tvFileName;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The argument order follows the lookups in bind: reorder, thumbnail, tvFileName, tvTitle.
     */
    private ItemMergeFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView reorder, @NonNull AppCompatImageView thumbnail,
            @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.reorder = reorder;
        this.thumbnail = thumbnail;
        this.tvFileName = tvFileName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMergeFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and its layout_ attributes have no
        // container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMergeFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.item_merge_file, parent, false);
        if (attachToParent) {
            // The view is attached only after inflating, so the binding still wraps root and not
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMergeFileBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            AppCompatImageView reorder = ViewBindings.findChildViewById(rootView, R.id.reorder);
            if (reorder == null) {
                id = R.id.reorder;
                break missingId;
            }
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
            if (thumbnail == null) {
                id = R.id.thumbnail;
                break missingId;
            }
            // Example: if tvFileName and tvTitle are both absent, the null here sets id and the
            // tvTitle check never runs.
            AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, R.id.tvFileName);
            if (tvFileName == null) {
                id = R.id.tvFileName;
                break missingId;
            }
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }
            return new ItemMergeFileBinding((ConstraintLayout) rootView, reorder, thumbnail,
                    tvFileName, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is how this class reports a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
