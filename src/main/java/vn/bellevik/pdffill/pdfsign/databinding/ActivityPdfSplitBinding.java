/*
 * Binds the views of the activity_pdf_split layout into typed fields: a button, a
 * StateFrameLayout, an ad view, a RecyclerView and a toolbar. inflate creates the tree from the
 * layout resource and hands its root to bind. bind looks each id up in field order, wraps the
 * toolbar with LayoutToolbarSplitBinding, and returns a complete object. A missing view ends the
 * lookups and throws with that view's resource name.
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
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class ActivityPdfSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveAndShare;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.toolbar, a different resource id from R.id.toolBar, so this layout must use
   * exactly this id for the lookup to succeed.
   */
  @NonNull
  public final LayoutToolbarSplitBinding toolbar;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null.
   */
  private ActivityPdfSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveAndShare, @NonNull StateFrameLayout containerState,
      @NonNull MyAdView myAdView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarSplitBinding toolbar) {
    this.rootView = rootView;
    this.btnSaveAndShare = btnSaveAndShare;
    this.containerState = containerState;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.activity_pdf_split, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSplitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSaveAndShare;
      AppCompatButton btnSaveAndShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndShare == null) {
        break missingId;
      }

      id = R.id.containerState;
      // The typed assignment throws ClassCastException if the view under this id is not a
      // StateFrameLayout or a subclass of it.
      StateFrameLayout containerState = ViewBindings.findChildViewById(rootView, id);
      if (containerState == null) {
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

      id = R.id.toolbar;
      // Only presence is checked here; LayoutToolbarSplitBinding.bind handles the toolbar's inner
      // views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSplitBinding binding_toolbar = LayoutToolbarSplitBinding.bind(toolbar);

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPdfSplitBinding((ConstraintLayout) rootView, btnSaveAndShare,
          containerState, myAdView, recyclerView, binding_toolbar);
    }
    // id holds the first lookup that failed. For example, if containerState is absent, the message
    // names containerState and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
