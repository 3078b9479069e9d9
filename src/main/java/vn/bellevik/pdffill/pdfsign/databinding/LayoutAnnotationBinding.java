/*
 * Gives typed, non-null access to six views of the layout_annotation layout under a FrameLayout
 * root: five image buttons and one LinearLayoutCompat. Both inflate overloads end in bind, which
 * finds each view by id in a fixed order and passes them to the private constructor. The first
 * absent id aborts the binding with a NullPointerException that names it.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutAnnotationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView btnAddNotePdf;

    @NonNull
    public final AppCompatImageView btnHighLight;

    @NonNull
    public final AppCompatImageView btnInk;

    @NonNull
    public final AppCompatImageView btnStrikethrough;

    @NonNull
    public final AppCompatImageView btnUnderline;

    @NonNull
    public final LinearLayoutCompat lnlStyle;

    /**
     * Stores references only. The null checks happen earlier, in bind.
     */
    private LayoutAnnotationBinding(@NonNull FrameLayout rootView,
                                    @NonNull AppCompatImageView btnAddNotePdf,
                                    @NonNull AppCompatImageView btnHighLight,
                                    @NonNull AppCompatImageView btnInk,
                                    @NonNull AppCompatImageView btnStrikethrough,
                                    @NonNull AppCompatImageView btnUnderline,
                                    @NonNull LinearLayoutCompat lnlStyle) {
        this.rootView = rootView;
        this.btnAddNotePdf = btnAddNotePdf;
        this.btnHighLight = btnHighLight;
        this.btnInk = btnInk;
        this.btnStrikethrough = btnStrikethrough;
        this.btnUnderline = btnUnderline;
        this.lnlStyle = lnlStyle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must add getRoot to a container.
     */
    @NonNull
    public static LayoutAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnnotationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so a given parent only supplies layout parameters. Attaching
        // is done by the addView call next, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_annotation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnnotationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that the throw below reports the exact view that is
        // missing. For example, if btnInk is absent, btnAddNotePdf and btnHighLight were found,
        // the block is left at the third check, and the message names R.id.btnInk.
        missingId:
        {
            id = R.id.btnAddNotePdf;
            AppCompatImageView btnAddNotePdf = ViewBindings.findChildViewById(rootView, id);
            if (btnAddNotePdf == null) {
                break missingId;
            }

            id = R.id.btnHighLight;
            AppCompatImageView btnHighLight = ViewBindings.findChildViewById(rootView, id);
            if (btnHighLight == null) {
                break missingId;
            }

            id = R.id.btnInk;
            AppCompatImageView btnInk = ViewBindings.findChildViewById(rootView, id);
            if (btnInk == null) {
                break missingId;
            }

            id = R.id.btnStrikethrough;
            AppCompatImageView btnStrikethrough = ViewBindings.findChildViewById(rootView, id);
            if (btnStrikethrough == null) {
                break missingId;
            }

            id = R.id.btnUnderline;
            AppCompatImageView btnUnderline = ViewBindings.findChildViewById(rootView, id);
            if (btnUnderline == null) {
                break missingId;
            }

            id = R.id.lnlStyle;
            LinearLayoutCompat lnlStyle = ViewBindings.findChildViewById(rootView, id);
            if (lnlStyle == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the given root is not a FrameLayout, even
            // when every child was found.
            return new LayoutAnnotationBinding((FrameLayout) rootView, btnAddNotePdf, btnHighLight,
                    btnInk, btnStrikethrough, btnUnderline, lnlStyle);
        }
        // getResourceName turns the numeric id into its full package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
