/*
 * Binds the activity_download layout to typed fields for its ConstraintLayout root, a download
 * button, a StateFrameLayout and a NativeAdViewModeNoMediaLayout. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then runs bind. bind looks up each
 * view by id in a fixed order and throws a NullPointerException naming the first id that is
 * missing.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.main.state.StateFrameLayout;
import vn.bellevik.pdffill.pdfsign.google.ad_2025.NativeAdViewModeNoMediaLayout;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final NativeAdViewModeNoMediaLayout myAdView;

  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull StateFrameLayout containerState,
      @NonNull NativeAdViewModeNoMediaLayout myAdView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.containerState = containerState;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDownload;
      // findChildViewById searches the root's descendants for the id.
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.containerState;
      StateFrameLayout containerState = ViewBindings.findChildViewById(rootView, id);
      if (containerState == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewModeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // The root must be the layout's ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityDownloadBinding((ConstraintLayout) rootView, btnDownload, containerState,
          myAdView);
    }
    // getResourceName turns the id kept from the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
