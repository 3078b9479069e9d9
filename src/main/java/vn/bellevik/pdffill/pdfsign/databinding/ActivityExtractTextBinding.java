/*
 * Binds the views of the activity_extract_text layout into one object so an activity can reach
 * them through typed final fields. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up two buttons, an editable text field, an ad view and a
 * toolbar under that root, in that order. The toolbar is found as a plain View and wrapped by
 * LayoutToolbarCommonBinding.bind, so its inner views are reached through the nested binding. A
 * caller gets a fully filled object or an exception, never a partly bound one.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class ActivityExtractTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCopyText;

  @NonNull
  public final AppCompatButton btnSaveAndOpenCompleted;

  @NonNull
  public final AppCompatEditText editorText;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final LayoutToolbarCommonBinding toolBar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityExtractTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCopyText, @NonNull AppCompatButton btnSaveAndOpenCompleted,
      @NonNull AppCompatEditText editorText, @NonNull MyAdView myAdView,
      @NonNull LayoutToolbarCommonBinding toolBar) {
    this.rootView = rootView;
    this.btnCopyText = btnCopyText;
    this.btnSaveAndOpenCompleted = btnSaveAndOpenCompleted;
    this.editorText = editorText;
    this.myAdView = myAdView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_extract_text, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCopyText;
      // findChildViewById searches the root's children and their subtrees but never matches the
      // root itself, and a root that is not a ViewGroup yields null.
      AppCompatButton btnCopyText = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyText == null) {
        break missingId;
      }

      id = R.id.btnSaveAndOpenCompleted;
      AppCompatButton btnSaveAndOpenCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndOpenCompleted == null) {
        break missingId;
      }

      id = R.id.editorText;
      AppCompatEditText editorText = ViewBindings.findChildViewById(rootView, id);
      if (editorText == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Only the toolbar's presence is checked here; its inner views are handled by
      // LayoutToolbarCommonBinding.bind.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarCommonBinding binding_toolBar = LayoutToolbarCommonBinding.bind(toolBar);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityExtractTextBinding((ConstraintLayout) rootView, btnCopyText,
          btnSaveAndOpenCompleted, editorText, myAdView, binding_toolBar);
    }
    // id still holds the lookup that failed, because checks run in field order and stop at the
    // first gap. If btnCopyText is present but editorText is not, the message names editorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
