/*
 * Gives typed access to three required children of an ad layout: the adView child wrapped in its
 * own nested binding, an ApplovinMode2Layout, and the shimmerAd child wrapped in a second nested
 * binding. inflate adds the layout's views straight into the caller's parent and then calls bind
 * on that same parent, so the parent becomes the root. bind either returns an instance holding
 * every child or throws, so no instance exists with a lookup left unsatisfied.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.ad_2025.applovin.ApplovinMode2Layout;

public final class LayoutNativeAdModeNoMediaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the nested binding built from the adView child rather than the raw View, so callers
   * reach that child's own views through it.
   */
  @NonNull
  public final NativeAdViewModeNoMediaBinding adView;

  @NonNull
  public final ApplovinMode2Layout applovinView;

  @NonNull
  public final ViewShimmerNativeEditorBinding shimmerAd;

  private LayoutNativeAdModeNoMediaBinding(@NonNull View rootView,
      @NonNull NativeAdViewModeNoMediaBinding adView, @NonNull ApplovinMode2Layout applovinView,
      @NonNull ViewShimmerNativeEditorBinding shimmerAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.applovinView = applovinView;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind received; after inflate this is the caller's parent, not a newly
    // created view.
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdModeNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is checked first because the inflated views go directly into it and bind then
    // searches it; there is no path that returns a detached root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_mode_no_media, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdModeNoMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still names
    // the child that was not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewModeNoMediaBinding binding_adView = NativeAdViewModeNoMediaBinding.bind(adView);

      id = R.id.applovinView;
      // The generic lookup result is assigned straight to ApplovinMode2Layout, so a view with this
      // ID of another type fails with a ClassCastException before reaching the null check.
      ApplovinMode2Layout applovinView = ViewBindings.findChildViewById(rootView, id);
      if (applovinView == null) {
        break missingId;
      }

      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeEditorBinding binding_shimmerAd = ViewShimmerNativeEditorBinding.bind(shimmerAd);

      return new LayoutNativeAdModeNoMediaBinding(rootView, binding_adView, applovinView,
          binding_shimmerAd);
    }
    // The numeric ID is turned into its resource name so the message names the missing child, for
    // example shimmerAd when adView and applovinView were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
