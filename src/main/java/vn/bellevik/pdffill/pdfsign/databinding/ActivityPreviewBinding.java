/*
 * Binds the views of the activity_preview layout into typed final fields: a button, a
 * StateFrameLayout, a collapsible banner view, a RecyclerView and a toolbar. inflate builds the
 * tree from the layout resource and passes its root to bind. bind resolves each id in field order
 * and wraps the toolbar with LayoutToolbarSplitBinding. The result is either a complete object or
 * an exception naming the first missing view.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.main.state.StateFrameLayout;
import vn.bellevik.pdffill.pdfsign.google.CollapsibleBannerView;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final StateFrameLayout containerState;

  /**
   * Typed CollapsibleBannerView, so the view under R.id.myAdView in this layout must be that class
   * or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final CollapsibleBannerView myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarSplitBinding toolBar;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull StateFrameLayout containerState,
      @NonNull CollapsibleBannerView myAdView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarSplitBinding toolBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.containerState = containerState;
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
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of parent, which bind
    // needs to search.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      // Each id is stored before its search, so a failed check leaves that id for the message
      // after the block.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.containerState;
      StateFrameLayout containerState = ViewBindings.findChildViewById(rootView, id);
      if (containerState == null) {
        break missingId;
      }

      id = R.id.myAdView;
      CollapsibleBannerView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Only presence is checked here; LayoutToolbarSplitBinding.bind handles the toolbar's inner
      // views.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarSplitBinding binding_toolBar = LayoutToolbarSplitBinding.bind(toolBar);

      // All five lookups have passed at this point; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, btnSave, containerState,
          myAdView, recyclerView, binding_toolBar);
    }
    // Converts the failed id into its resource name. For example, a missing recyclerView after
    // btnSave, containerState and myAdView were found ends the search there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
