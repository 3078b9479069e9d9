/*
 * Binds the five required views of the layout_action_pdf layout to typed fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which can also take an already
 * inflated root. bind resolves each id in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with that id's resource name. The binding keeps only these
 * references, taken once at bind time.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Every public field is non-null in any instance, because bind throws before the private
 * constructor when a view is absent.
 */
public final class LayoutActionPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgFrame;

  @NonNull
  public final AppCompatImageView btnActionImage;

  @NonNull
  public final AppCompatImageView iconAds;

  @NonNull
  public final AppCompatImageView iconComingSoon;

  @NonNull
  public final AppCompatTextView tvActionName;

  private LayoutActionPdfBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bgFrame,
      @NonNull AppCompatImageView btnActionImage, @NonNull AppCompatImageView iconAds,
      @NonNull AppCompatImageView iconComingSoon, @NonNull AppCompatTextView tvActionName) {
    this.rootView = rootView;
    this.bgFrame = bgFrame;
    this.btnActionImage = btnActionImage;
    this.iconAds = iconAds;
    this.iconComingSoon = iconComingSoon;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller places getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. That root is what bind
    // needs, and it is attached by hand below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionPdfBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // A break at any step jumps to the error path after this block, so later ids go unchecked.
    missingId: {
      id = R.id.bgFrame;
      // Only rootView's descendants are searched, so an id on rootView itself is reported as
      // missing.
      FrameLayout bgFrame = ViewBindings.findChildViewById(rootView, id);
      if (bgFrame == null) {
        break missingId;
      }

      id = R.id.btnActionImage;
      AppCompatImageView btnActionImage = ViewBindings.findChildViewById(rootView, id);
      if (btnActionImage == null) {
        break missingId;
      }

      id = R.id.iconAds;
      AppCompatImageView iconAds = ViewBindings.findChildViewById(rootView, id);
      if (iconAds == null) {
        break missingId;
      }

      id = R.id.iconComingSoon;
      AppCompatImageView iconComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (iconComingSoon == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      AppCompatTextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new LayoutActionPdfBinding((ConstraintLayout) rootView, bgFrame, btnActionImage,
          iconAds, iconComingSoon, tvActionName);
    }
    // Names the first id, in lookup order, that was not found. For example, if iconAds is missing,
    // bgFrame and btnActionImage were found and iconComingSoon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
