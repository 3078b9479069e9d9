/*
 * Gives typed access to three required children of an ad layout: adView wrapped in a
 * NativeAdViewMode2025Binding, an ApplovinMode1Layout, and shimmerAd wrapped in a
 * ViewShimmerNativeMode2025Binding. inflate adds the layout's views directly into the caller's
 * parent and then binds that parent, so the parent becomes the root. bind returns an instance only
 * when all three lookups succeed, and otherwise throws naming the first missing child.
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
import vn.bellevik.pdffill.pdfsign.google.ad_2025.applovin.ApplovinMode1Layout;

public final class LayoutNativeAdViewMode2025Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewMode2025Binding adView;

  /**
   * Looked up by ID and typed as ApplovinMode1Layout directly, with no nested binding, unlike
   * adView and shimmerAd.
   */
  @NonNull
  public final ApplovinMode1Layout applovinView;

  @NonNull
  public final ViewShimmerNativeMode2025Binding shimmerAd;

  private LayoutNativeAdViewMode2025Binding(@NonNull View rootView,
      @NonNull NativeAdViewMode2025Binding adView, @NonNull ApplovinMode1Layout applovinView,
      @NonNull ViewShimmerNativeMode2025Binding shimmerAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.applovinView = applovinView;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind was given; after inflate that is the caller's parent, not a freshly
    // created view.
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewMode2025Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the views go straight into parent and bind then searches it, so there
    // is no detached-root path.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_mode_2025, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewMode2025Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups in field order, so when a miss breaks out, id
    // still holds that child's ID and later children go unchecked.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewMode2025Binding binding_adView = NativeAdViewMode2025Binding.bind(adView);

      id = R.id.applovinView;
      // The generic result is assigned to ApplovinMode1Layout, so a view of another type under
      // this ID causes a ClassCastException before the null check.
      ApplovinMode1Layout applovinView = ViewBindings.findChildViewById(rootView, id);
      if (applovinView == null) {
        break missingId;
      }

      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeMode2025Binding binding_shimmerAd = ViewShimmerNativeMode2025Binding.bind(shimmerAd);

      return new LayoutNativeAdViewMode2025Binding(rootView, binding_adView, applovinView,
          binding_shimmerAd);
    }
    // Turns the numeric ID into its resource name, for example applovinView when adView was found
    // but the second lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
