/*
 * Wraps a FrameLayout root that holds eight image buttons so callers can reach each button through
 * a typed final field. Both inflate overloads end in bind. bind resolves every button under the
 * root and builds the binding only when all eight are found. The private constructor sets the
 * fields once, so a binding always refers to the view tree it was bound from.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutFillFormActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnAddPhoto;

  @NonNull
  public final AppCompatImageView btnCheck;

  @NonNull
  public final AppCompatImageView btnCircle;

  @NonNull
  public final AppCompatImageView btnFillSign;

  @NonNull
  public final AppCompatImageView btnSquare;

  @NonNull
  public final AppCompatImageView btnSub;

  @NonNull
  public final AppCompatImageView btnText;

  @NonNull
  public final AppCompatImageView btnX;

  /**
   * Only bind calls this, and only after each argument has been checked non-null, so no field ends
   * up null.
   */
  private LayoutFillFormActionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnAddPhoto, @NonNull AppCompatImageView btnCheck,
      @NonNull AppCompatImageView btnCircle, @NonNull AppCompatImageView btnFillSign,
      @NonNull AppCompatImageView btnSquare, @NonNull AppCompatImageView btnSub,
      @NonNull AppCompatImageView btnText, @NonNull AppCompatImageView btnX) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnCheck = btnCheck;
    this.btnCircle = btnCircle;
    this.btnFillSign = btnFillSign;
    this.btnSquare = btnSquare;
    this.btnSub = btnSub;
    this.btnText = btnText;
    this.btnX = btnX;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillFormActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillFormActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies layout params, and
    // adding the view below is a separate, optional step. If attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_fill_form_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillFormActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id. When a lookup returns null, the break skips the
    // return and lands at the throw with id still naming the missing view, and no later lookups
    // run.
    missingId: {
      id = R.id.btnAddPhoto;
      AppCompatImageView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      AppCompatImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnCircle;
      AppCompatImageView btnCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnCircle == null) {
        break missingId;
      }

      id = R.id.btnFillSign;
      AppCompatImageView btnFillSign = ViewBindings.findChildViewById(rootView, id);
      if (btnFillSign == null) {
        break missingId;
      }

      id = R.id.btnSquare;
      AppCompatImageView btnSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.btnSub;
      AppCompatImageView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.btnText;
      AppCompatImageView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnX;
      AppCompatImageView btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new LayoutFillFormActionBinding((FrameLayout) rootView, btnAddPhoto, btnCheck,
          btnCircle, btnFillSign, btnSquare, btnSub, btnText, btnX);
    }
    // Converts the failing numeric ID into its resource name in the package:id/name form, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
