/*
 * Gives typed, non-null access to the fourteen views of the layout_action_style_view layout: seven
 * image buttons, four text labels, two linear containers and a RecyclerView, all under a
 * FrameLayout root. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated tree to bind. Both paths end in bind, which looks up every view by id and
 * hands them to the private constructor. Lookups run in a fixed order and stop at the first absent
 * id, which is reported by resource name in a NullPointerException. Once built, the binding only
 * holds final references and does no further work.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Instances are created only through bind, so every instance has all fourteen references set and a
 * partly bound instance cannot exist.
 */
public final class LayoutActionStyleViewBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts it to FrameLayout, so the root element of the layout
     * has to be a FrameLayout or that cast throws a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView btnBold;

    @NonNull
    public final AppCompatImageView btnFontSizeDown;

    @NonNull
    public final AppCompatImageView btnFontSizeUp;

    @NonNull
    public final AppCompatImageView btnItalic;

    @NonNull
    public final AppCompatImageView btnStrikethrough;

    @NonNull
    public final AppCompatImageView btnStyleClose;

    @NonNull
    public final AppCompatImageView btnUnderline;

    @NonNull
    public final TextView lblFontSize;

    @NonNull
    public final TextView lblTitleColor;

    @NonNull
    public final TextView lblTitleFontSize;

    @NonNull
    public final TextView lblTitleStyle;

    @NonNull
    public final LinearLayoutCompat lnlFontSize;

    @NonNull
    public final LinearLayoutCompat lnlStyle;

    @NonNull
    public final RecyclerView rcvColors;

    /**
     * Only stores the references. It checks nothing itself and relies on bind having rejected any
     * null view first.
     */
    private LayoutActionStyleViewBinding(@NonNull FrameLayout rootView,
                                         @NonNull AppCompatImageView btnBold, @NonNull AppCompatImageView btnFontSizeDown,
                                         @NonNull AppCompatImageView btnFontSizeUp,
                                         @NonNull AppCompatImageView btnItalic,
                                         @NonNull AppCompatImageView btnStrikethrough,
                                         @NonNull AppCompatImageView btnStyleClose,
                                         @NonNull AppCompatImageView btnUnderline, @NonNull TextView lblFontSize,
                                         @NonNull TextView lblTitleColor, @NonNull TextView lblTitleFontSize,
                                         @NonNull TextView lblTitleStyle, @NonNull LinearLayoutCompat lnlFontSize,
                                         @NonNull LinearLayoutCompat lnlStyle, @NonNull RecyclerView rcvColors) {
        this.rootView = rootView;
        this.btnBold = btnBold;
        this.btnFontSizeDown = btnFontSizeDown;
        this.btnFontSizeUp = btnFontSizeUp;
        this.btnItalic = btnItalic;
        this.btnStrikethrough = btnStrikethrough;
        this.btnStyleClose = btnStyleClose;
        this.btnUnderline = btnUnderline;
        this.lblFontSize = lblFontSize;
        this.lblTitleColor = lblTitleColor;
        this.lblTitleFontSize = lblTitleFontSize;
        this.lblTitleStyle = lblTitleStyle;
        this.lnlFontSize = lnlFontSize;
        this.lnlStyle = lnlStyle;
        this.rcvColors = rcvColors;
    }

    /**
     * Returns the FrameLayout given to bind. When inflate was called without attaching, this is
     * the view the caller must add to a container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root therefore gets no layout parameters from
     * a container, and the caller must add it somewhere itself.
     */
    @NonNull
    public static LayoutActionStyleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionStyleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching is wanted. Here parent only
        // supplies layout parameters, the add happens below, and the value returned is the
        // inflated view rather than parent.
        View root = inflater.inflate(R.layout.layout_action_style_view, parent, false);
        // When attachToParent is true, parent must be non-null, because parent.addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional add, so the lookups search the same tree whether or not
        // it was attached.
        return bind(root);
    }

    @NonNull
    public static LayoutActionStyleViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup. When a lookup returns null and breaks out of
        // this block, id still names the view that was missing. The views are searched below
        // rootView, not in rootView itself.
        missingId:
        {
            id = R.id.btnBold;
            AppCompatImageView btnBold = ViewBindings.findChildViewById(rootView, id);
            if (btnBold == null) {
                break missingId;
            }

            id = R.id.btnFontSizeDown;
            AppCompatImageView btnFontSizeDown = ViewBindings.findChildViewById(rootView, id);
            if (btnFontSizeDown == null) {
                break missingId;
            }

            id = R.id.btnFontSizeUp;
            AppCompatImageView btnFontSizeUp = ViewBindings.findChildViewById(rootView, id);
            if (btnFontSizeUp == null) {
                break missingId;
            }

            id = R.id.btnItalic;
            AppCompatImageView btnItalic = ViewBindings.findChildViewById(rootView, id);
            if (btnItalic == null) {
                break missingId;
            }

            id = R.id.btnStrikethrough;
            AppCompatImageView btnStrikethrough = ViewBindings.findChildViewById(rootView, id);
            if (btnStrikethrough == null) {
                break missingId;
            }

            id = R.id.btnStyleClose;
            AppCompatImageView btnStyleClose = ViewBindings.findChildViewById(rootView, id);
            if (btnStyleClose == null) {
                break missingId;
            }

            id = R.id.btnUnderline;
            AppCompatImageView btnUnderline = ViewBindings.findChildViewById(rootView, id);
            if (btnUnderline == null) {
                break missingId;
            }

            id = R.id.lblFontSize;
            TextView lblFontSize = ViewBindings.findChildViewById(rootView, id);
            if (lblFontSize == null) {
                break missingId;
            }

            id = R.id.lblTitleColor;
            TextView lblTitleColor = ViewBindings.findChildViewById(rootView, id);
            if (lblTitleColor == null) {
                break missingId;
            }

            id = R.id.lblTitleFontSize;
            TextView lblTitleFontSize = ViewBindings.findChildViewById(rootView, id);
            if (lblTitleFontSize == null) {
                break missingId;
            }

            id = R.id.lblTitleStyle;
            TextView lblTitleStyle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitleStyle == null) {
                break missingId;
            }

            id = R.id.lnlFontSize;
            LinearLayoutCompat lnlFontSize = ViewBindings.findChildViewById(rootView, id);
            if (lnlFontSize == null) {
                break missingId;
            }

            id = R.id.lnlStyle;
            LinearLayoutCompat lnlStyle = ViewBindings.findChildViewById(rootView, id);
            if (lnlStyle == null) {
                break missingId;
            }

            id = R.id.rcvColors;
            RecyclerView rcvColors = ViewBindings.findChildViewById(rootView, id);
            if (rcvColors == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast assumes the root passed
            // in is a FrameLayout.
            return new LayoutActionStyleViewBinding((FrameLayout) rootView, btnBold, btnFontSizeDown,
                    btnFontSizeUp, btnItalic, btnStrikethrough, btnStyleClose, btnUnderline,
                    lblFontSize, lblTitleColor, lblTitleFontSize, lblTitleStyle, lnlFontSize,
                    lnlStyle, rcvColors);
        }
        // For example, if the lblTitleColor view is absent, the first eight lookups succeed and id
        // holds R.id.lblTitleColor. The exception message then ends with that id's full name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
