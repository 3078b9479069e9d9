/*
 * Gives typed access to the two required children of an ad layout: adView wrapped in a
 * NativeAdViewNewModeBinding, and shimmerAd wrapped in a ViewShimmerNativeLargeBinding. inflate
 * adds the layout's views straight into the given parent and then binds that parent, so the parent
 * serves as root. bind either returns an instance holding both nested bindings or throws, naming
 * the first child it could not find.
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

public final class LayoutNativeAdViewNewModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewNewModeBinding adView;

  /**
   * Nested binding built from the shimmerAd child, giving typed access to that placeholder's own
   * views.
   */
  @NonNull
  public final ViewShimmerNativeLargeBinding shimmerAd;

  private LayoutNativeAdViewNewModeBinding(@NonNull View rootView,
      @NonNull NativeAdViewNewModeBinding adView,
      @NonNull ViewShimmerNativeLargeBinding shimmerAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent passed in, since bind received that parent as its root.
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front because the layout is inflated into parent and bind then
    // searches parent for both children.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_new_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewNewModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the child that was missed;
    // shimmerAd is searched only once adView has been found and bound.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewNewModeBinding binding_adView = NativeAdViewNewModeBinding.bind(adView);

      id = R.id.shimmerAd;
      // Looked up as a plain View because it is immediately handed to its own nested binding.
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeLargeBinding binding_shimmerAd = ViewShimmerNativeLargeBinding.bind(shimmerAd);

      return new LayoutNativeAdViewNewModeBinding(rootView, binding_adView, binding_shimmerAd);
    }
    // Resolves the failed ID to its resource name so the exception message shows which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
