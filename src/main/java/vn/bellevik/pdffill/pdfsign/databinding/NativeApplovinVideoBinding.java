/*
 * Binds the views of the native_applovin_video layout, whose top view is a CardView, to typed
 * fields. The inflate overloads inflate it detached, attach it on request, and call bind. bind
 * must find five child IDs before the private constructor runs, and the first one missing aborts
 * with an exception naming it. Fields are final, so a binding stays tied to the one root it was
 * built from.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class NativeApplovinVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  /**
   * Only a FrameLayout is required here; bind does not check what, if anything, is inside it.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  private NativeApplovinVideoBinding(@NonNull CardView rootView, @NonNull AppCompatButton ctaButton,
      @NonNull FrameLayout mediaViewContainer, @NonNull FrameLayout optionsView,
      @NonNull TextView textView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.mediaViewContainer = mediaViewContainer;
    this.optionsView = optionsView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeApplovinVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached CardView to add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeApplovinVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_applovin_video, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true. Because attachToRoot was false
      // above, inflate returned the card itself, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeApplovinVideoBinding bind(@NonNull View rootView) {
    int id;
    // The label groups five lookups, and any null breaks out with id left at that view. For
    // example, a missing options_view leaves id at R.id.options_view after cta_button and
    // media_view_container pass.
    missingId: {
      id = R.id.cta_button;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.options_view;
      FrameLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new NativeApplovinVideoBinding((CardView) rootView, ctaButton, mediaViewContainer,
          optionsView, textView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
