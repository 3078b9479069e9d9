/*
 * Wraps the toolbar layout R.layout.layout_toolbar_pdf in typed references to its back, redo, undo
 * and save-and-open views, with a ConstraintLayout at the root. Both inflate overloads build the
 * view tree and pass it to bind, which looks up each required child by id. The private constructor
 * runs only after all four lookups succeed, so every instance holds non-null views from one tree.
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

public final class LayoutToolbarPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final AppCompatTextView btnSaveAndOpenCompleted;

  @NonNull
  public final AppCompatImageView btnUnDo;

  private LayoutToolbarPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnRedo,
      @NonNull AppCompatTextView btnSaveAndOpenCompleted, @NonNull AppCompatImageView btnUnDo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRedo = btnRedo;
    this.btnSaveAndOpenCompleted = btnSaveAndOpenCompleted;
    this.btnUnDo = btnUnDo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params, and adding the view
    // happens below only on request. If attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_toolbar_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarPdfBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      AppCompatImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnSaveAndOpenCompleted;
      AppCompatTextView btnSaveAndOpenCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndOpenCompleted == null) {
        break missingId;
      }

      id = R.id.btnUnDo;
      AppCompatImageView btnUnDo = ViewBindings.findChildViewById(rootView, id);
      if (btnUnDo == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutToolbarPdfBinding((ConstraintLayout) rootView, btnBack, btnRedo,
          btnSaveAndOpenCompleted, btnUnDo);
    }
    // Example: if btnRedo is absent, btnBack was already found and id still holds R.id.btnRedo, so
    // the message gives btnRedo's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
