/*
 * Binds the dialog_done_action_rate layout, whose root is a LinearLayoutCompat holding a Lottie
 * animation view, an image-based cancel button, two text buttons and a content label. inflate
 * creates the tree and bind collects the children in field order. bind builds the binding only
 * when every looked-up view exists. contentBottom is not searched for: it is the root view itself,
 * so contentBottom and getRoot return the same object.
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

public final class DialogDoneActionRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * An image view, unlike the text cancel buttons in the other dialog bindings, so text setters
     * are not available on it.
     */
    @NonNull
    public final AppCompatImageView btnCancel;

    @NonNull
    public final AppCompatTextView btnGotoRate;

    @NonNull
    public final AppCompatTextView btnNotReally;

    /**
     * Same object as rootView, so changes to it, such as its visibility, affect the whole dialog
     * content.
     */
    @NonNull
    public final LinearLayoutCompat contentBottom;

    @NonNull
    public final AppCompatTextView lblContent;

    private DialogDoneActionRateBinding(@NonNull LinearLayoutCompat rootView,
                                        @NonNull LottieAnimationView animationView,
                                        @NonNull AppCompatImageView btnCancel,
                                        @NonNull AppCompatTextView btnGotoRate,
                                        @NonNull AppCompatTextView btnNotReally,
                                        @NonNull LinearLayoutCompat contentBottom,
                                        @NonNull AppCompatTextView lblContent) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnCancel = btnCancel;
        this.btnGotoRate = btnGotoRate;
        this.btnNotReally = btnNotReally;
        this.contentBottom = contentBottom;
        this.lblContent = lblContent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDoneActionRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDoneActionRateBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the LinearLayoutCompat root
        // that bind casts. Attaching, if requested, is a separate addView that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_done_action_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDoneActionRateBinding bind(@NonNull View rootView) {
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

            id = R.id.btnGotoRate;
            AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoRate == null) {
                break missingId;
            }

            id = R.id.btnNotReally;
            AppCompatTextView btnNotReally = ViewBindings.findChildViewById(rootView, id);
            if (btnNotReally == null) {
                break missingId;
            }

            // No lookup and no null check: the root is cast and reused, so this step can only fail
            // with a ClassCastException, never with the missing-view exception.
            LinearLayoutCompat contentBottom = (LinearLayoutCompat) rootView;

            id = R.id.lblContent;
            AppCompatTextView lblContent = ViewBindings.findChildViewById(rootView, id);
            if (lblContent == null) {
                break missingId;
            }

            return new DialogDoneActionRateBinding((LinearLayoutCompat) rootView, animationView,
                    btnCancel, btnGotoRate, btnNotReally, contentBottom, lblContent);
        }
        // Example: if the root holds everything except lblContent, the checks pass from
        // animationView through btnNotReally and contentBottom is taken from the root. The
        // lblContent lookup then breaks out, so the message names R.id.lblContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
