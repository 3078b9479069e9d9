/*
 * Gives typed access to six views of the layout_draw_signature_dialog layout under a
 * ConstraintLayout root: an image view, two buttons, a NewDrawSignatureView, a RecyclerView and a
 * seek bar. Both inflate overloads end in bind, which looks every view up by id in a fixed order.
 * bind stops at the first missing view with a NullPointerException naming it, and otherwise builds
 * the binding through the private constructor.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature.NewDrawSignatureView;

public final class LayoutDrawSignatureDialogBinding implements ViewBinding {
    /**
     * Held as a ConstraintLayout because bind casts the given root to that type. A root of any
     * other type fails with a ClassCastException after all the lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatButton btnErase;

    @NonNull
    public final AppCompatButton btnSave;

    /**
     * Typed as NewDrawSignatureView, so the layout must declare that class, or a subclass, under
     * this id. Otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final NewDrawSignatureView drawView;

    @NonNull
    public final RecyclerView recyclerColor;

    @NonNull
    public final AppCompatSeekBar strokeDraw;

    /**
     * Stores references only. bind has already rejected nulls, so nothing here checks them.
     */
    private LayoutDrawSignatureDialogBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnErase,
                                             @NonNull AppCompatButton btnSave,
                                             @NonNull NewDrawSignatureView drawView,
                                             @NonNull RecyclerView recyclerColor,
                                             @NonNull AppCompatSeekBar strokeDraw) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnErase = btnErase;
        this.btnSave = btnSave;
        this.drawView = drawView;
        this.recyclerColor = recyclerColor;
        this.strokeDraw = strokeDraw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawSignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawSignatureDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false whatever the flag says, so parent only lends layout
        // parameters. The actual attach is the addView call below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_draw_signature_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawSignatureDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set ahead of each lookup so the throw names the view that was missing. With
        // recyclerColor absent, the first four lookups pass, the fifth breaks out, and the message
        // names R.id.recyclerColor.
        missingId:
        {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnErase;
            AppCompatButton btnErase = ViewBindings.findChildViewById(rootView, id);
            if (btnErase == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.drawView;
            NewDrawSignatureView drawView = ViewBindings.findChildViewById(rootView, id);
            if (drawView == null) {
                break missingId;
            }

            id = R.id.recyclerColor;
            RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerColor == null) {
                break missingId;
            }

            id = R.id.strokeDraw;
            AppCompatSeekBar strokeDraw = ViewBindings.findChildViewById(rootView, id);
            if (strokeDraw == null) {
                break missingId;
            }

            return new LayoutDrawSignatureDialogBinding((ConstraintLayout) rootView, btnClose, btnErase,
                    btnSave, drawView, recyclerColor, strokeDraw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
