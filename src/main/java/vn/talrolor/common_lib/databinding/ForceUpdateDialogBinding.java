/*
 * Binds the force_update_dialog layout: a LinearLayoutCompat root with a Lottie animation view, an
 * image cancel button, an OK text button, a message and a title. bind resolves five children by id
 * in field order and sets contentBottom to the root itself. The binding is built only when every
 * lookup succeeds. The first absent id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package vn.talrolor.common_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.talrolor.common_lib.R;

public final class ForceUpdateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView btnCancel;

    @NonNull
    public final AppCompatTextView btnOK;

    /**
     * Holds the same object as rootView, so it and getRoot are interchangeable.
     */
    @NonNull
    public final LinearLayoutCompat contentBottom;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView title;

    private ForceUpdateDialogBinding(@NonNull LinearLayoutCompat rootView,
                                     @NonNull LottieAnimationView animationView,
                                     @NonNull AppCompatImageView btnCancel,
                                     @NonNull AppCompatTextView btnOK,
                                     @NonNull LinearLayoutCompat contentBottom,
                                     @NonNull AppCompatTextView message,
                                     @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.contentBottom = contentBottom;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned root, not parent, goes to bind because attachToRoot is false; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.force_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForceUpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            // Taken from the root by cast with no id lookup, so it never triggers the missing-view
            // exception. id keeps R.id.btnOK until the message lookup reassigns it.
            LinearLayoutCompat contentBottom = (LinearLayoutCompat) rootView;

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView appears twice in the arguments, once as the root and once through
            // contentBottom.
            return new ForceUpdateDialogBinding((LinearLayoutCompat) rootView, animationView, btnCancel,
                    btnOK, contentBottom, message, title);
        }
        // Example: a tree missing only title passes the animation, cancel, OK and message checks,
        // then breaks with id set to R.id.title, which the exception names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
