/*
 * Exposes five controls of a toolbar layout, rooted in a ConstraintLayout, as typed final fields.
 * inflate builds the tree and passes its root to bind, while bind can also wrap a tree inflated
 * elsewhere. Either way, each id must resolve or bind throws before constructing anything.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ToolbarEditorBetaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnGuide;

  @NonNull
  public final AppCompatImageView btnRedo;

  /**
   * Unlike the other four controls, this one is a ConstraintLayout. bind's assignment casts to
   * that type, so the layout must declare it as one.
   */
  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final AppCompatImageView btnUndo;

  private ToolbarEditorBetaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnGuide,
      @NonNull AppCompatImageView btnRedo, @NonNull ConstraintLayout btnSave,
      @NonNull AppCompatImageView btnUndo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGuide = btnGuide;
    this.btnRedo = btnRedo;
    this.btnSave = btnSave;
    this.btnUndo = btnUndo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditorBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with an explicit
   * addView after inflating against parent without attaching.
   */
  @NonNull
  public static ToolbarEditorBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_editor_beta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditorBetaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out, skips construction and lands on the error path with id set to
    // the id just searched. For example, a missing btnRedo reports btnRedo even though btnBack and
    // btnGuide were found.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      AppCompatImageView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      AppCompatImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      AppCompatImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      return new ToolbarEditorBetaBinding((ConstraintLayout) rootView, btnBack, btnGuide, btnRedo,
          btnSave, btnUndo);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
