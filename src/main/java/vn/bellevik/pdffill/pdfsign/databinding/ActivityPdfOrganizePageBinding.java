/*
 * Binds the activity_pdf_organize_page layout. inflate builds the tree and bind looks up its
 * eleven required children in a fixed order; the private constructor then stores them. Only
 * toolBar is wrapped in a nested binding, LayoutToolbarCommonBinding; the other views are stored
 * as found. That includes containerState, which here is a child located by id rather than the
 * root. The object holds only final references set once at bind time.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.main.state.StateFrameLayout;
import vn.bellevik.pdffill.pdfsign.google.ad_2025.NativeAdViewModeNoMediaLayout;

/**
 * Created only via bind or inflate because the constructor is private.
 */
public final class ActivityPdfOrganizePageBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind casts the passed view to ConstraintLayout when it
   * constructs the object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAddNewPage;

  @NonNull
  public final AppCompatImageView btnPageDelete;

  @NonNull
  public final AppCompatImageView btnPageEdit;

  @NonNull
  public final AppCompatImageView btnRotate;

  @NonNull
  public final AppCompatButton btnSaveAndOpenCompleted;

  /**
   * A StateFrameLayout found by id below the root, so, unlike a container taken from the root
   * itself, it can be absent and make bind fail.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final FrameLayout llAds;

  @NonNull
  public final LinearLayoutCompat lnlPageControl;

  /**
   * Typed as NativeAdViewModeNoMediaLayout; a view of another class under this id throws
   * ClassCastException during bind instead of the missing-view exception.
   */
  @NonNull
  public final NativeAdViewModeNoMediaLayout myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding built from the view with id toolBar, through which its inner views are reached.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolBar;

  /**
   * Stores the views bind has already checked; it performs no lookups or checks itself.
   */
  private ActivityPdfOrganizePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAddNewPage, @NonNull AppCompatImageView btnPageDelete,
      @NonNull AppCompatImageView btnPageEdit, @NonNull AppCompatImageView btnRotate,
      @NonNull AppCompatButton btnSaveAndOpenCompleted, @NonNull StateFrameLayout containerState,
      @NonNull FrameLayout llAds, @NonNull LinearLayoutCompat lnlPageControl,
      @NonNull NativeAdViewModeNoMediaLayout myAdView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarCommonBinding toolBar) {
    this.rootView = rootView;
    this.btnAddNewPage = btnAddNewPage;
    this.btnPageDelete = btnPageDelete;
    this.btnPageEdit = btnPageEdit;
    this.btnRotate = btnRotate;
    this.btnSaveAndOpenCompleted = btnSaveAndOpenCompleted;
    this.containerState = containerState;
    this.llAds = llAds;
    this.lnlPageControl = lnlPageControl;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  /**
   * Returns the view that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller places the returned root.
   */
  @NonNull
  public static ActivityPdfOrganizePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPdfOrganizePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_pdf_organize_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView for each of the eleven ids in order and stops at the first
   * one missing. For example, a tree without btnRotate throws before btnSaveAndOpenCompleted is
   * checked.
   */
  @NonNull
  public static ActivityPdfOrganizePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddNewPage;
      AppCompatImageView btnAddNewPage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewPage == null) {
        break missingId;
      }

      id = R.id.btnPageDelete;
      AppCompatImageView btnPageDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPageDelete == null) {
        break missingId;
      }

      id = R.id.btnPageEdit;
      AppCompatImageView btnPageEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnPageEdit == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      AppCompatImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnSaveAndOpenCompleted;
      AppCompatButton btnSaveAndOpenCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndOpenCompleted == null) {
        break missingId;
      }

      // Unlike simple child views, this lookup can fail if the layout's state container is
      // missing; the failing id is kept for the message.
      id = R.id.containerState;
      StateFrameLayout containerState = ViewBindings.findChildViewById(rootView, id);
      if (containerState == null) {
        break missingId;
      }

      id = R.id.llAds;
      FrameLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.lnlPageControl;
      LinearLayoutCompat lnlPageControl = ViewBindings.findChildViewById(rootView, id);
      if (lnlPageControl == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewModeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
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
      // Wrapped only after its null check, so LayoutToolbarCommonBinding.bind never sees a missing
      // toolBar.
      LayoutToolbarCommonBinding binding_toolBar = LayoutToolbarCommonBinding.bind(toolBar);

      // Reached only when all eleven lookups succeeded; the root cast to ConstraintLayout happens
      // last.
      return new ActivityPdfOrganizePageBinding((ConstraintLayout) rootView, btnAddNewPage,
          btnPageDelete, btnPageEdit, btnRotate, btnSaveAndOpenCompleted, containerState, llAds,
          lnlPageControl, myAdView, recyclerView, binding_toolBar);
    }
    // Only reached through a break, with id holding the first missing view; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
