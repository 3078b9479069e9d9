/*
 * Binds the activity_merge layout's views into typed final fields: an image view, a button, an ad
 * view, a RecyclerView and a toolbar. inflate builds the tree from the layout resource and passes
 * its root to bind. bind searches under that root for each id in field order and wraps the toolbar
 * view with LayoutToolbarMergeBinding. If any view is absent, no object is built and an exception
 * names the first missing id.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class ActivityMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAddFile;

  @NonNull
  public final AppCompatButton mergeFile;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarMergeBinding toolBar;

  /**
   * Private, so bind is the only way in, and it passes only non-null views.
   */
  private ActivityMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAddFile, @NonNull AppCompatButton mergeFile,
      @NonNull MyAdView myAdView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarMergeBinding toolBar) {
    this.rootView = rootView;
    this.btnAddFile = btnAddFile;
    this.mergeFile = mergeFile;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes root the layout's own top view, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_merge, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddFile;
      // If a view of another class sits under this id, the typed assignment throws
      // ClassCastException rather than reporting a missing view.
      AppCompatImageView btnAddFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFile == null) {
        break missingId;
      }

      id = R.id.mergeFile;
      AppCompatButton mergeFile = ViewBindings.findChildViewById(rootView, id);
      if (mergeFile == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is checked only for presence here; its inner views are handled by
      // LayoutToolbarMergeBinding.bind.
      LayoutToolbarMergeBinding binding_toolBar = LayoutToolbarMergeBinding.bind(toolBar);

      // All five lookups have passed at this point; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityMergeBinding((ConstraintLayout) rootView, btnAddFile, mergeFile, myAdView,
          recyclerView, binding_toolBar);
    }
    // Converts the id kept from the failed lookup into its resource name, for example for a
    // missing recyclerView after btnAddFile, mergeFile and myAdView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
