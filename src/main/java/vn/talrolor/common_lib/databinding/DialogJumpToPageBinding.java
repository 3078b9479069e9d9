/*
 * Binds the dialog_jump_to_page layout: a frame root with cancel and OK text buttons and a
 * Material text input layout plus its edit text. inflate creates the views and bind looks each one
 * up by id. bind produces a binding only when all four are present; otherwise it throws with the
 * resource name of the first missing id.
 */
package vn.talrolor.common_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.talrolor.common_lib.R;

public final class DialogJumpToPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnOK;

    /**
     * The Material container around txtJumToPage; both are looked up separately, so each needs its
     * own id in the layout.
     */
    @NonNull
    public final TextInputLayout tilJumToPage;

    @NonNull
    public final TextInputEditText txtJumToPage;

    private DialogJumpToPageBinding(@NonNull FrameLayout rootView,
                                    @NonNull AppCompatTextView btnCancel,
                                    @NonNull AppCompatTextView btnOK,
                                    @NonNull TextInputLayout tilJumToPage,
                                    @NonNull TextInputEditText txtJumToPage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.tilJumToPage = tilJumToPage;
        this.txtJumToPage = txtJumToPage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJumpToPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJumpToPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_jump_to_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJumpToPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cancel button uses the snake_case id btn_cancel while OK uses btnOK; renaming
            // either id in the layout requires changing the matching constant here.
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.tilJumToPage;
            TextInputLayout tilJumToPage = ViewBindings.findChildViewById(rootView, id);
            if (tilJumToPage == null) {
                break missingId;
            }

            // Searched by its own id rather than through tilJumToPage, so it is found anywhere
            // under the root. A missing one is reported only after the three earlier checks have
            // passed.
            id = R.id.txtJumToPage;
            TextInputEditText txtJumToPage = ViewBindings.findChildViewById(rootView, id);
            if (txtJumToPage == null) {
                break missingId;
            }

            return new DialogJumpToPageBinding((FrameLayout) rootView, btnCancel, btnOK, tilJumToPage,
                    txtJumToPage);
        }
        // id here is the last constant assigned before the break, for example R.id.tilJumToPage
        // when only that container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
