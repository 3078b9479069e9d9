/*
 * Gives typed access to the two required children of an ad layout: adView wrapped in a
 * NativeAdItemInListBinding, and a FrameLayout with ID rootLayoutApplovin. inflate adds the
 * layout's views into the given parent and binds that parent, so the returned root is the parent
 * itself. bind either returns an instance holding both children or throws, naming the first child
 * it could not find.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutNativeAdViewInListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding built from the adView child, giving typed access to the views inside it.
   */
  @NonNull
  public final NativeAdItemInListBinding adView;

  @NonNull
  public final FrameLayout rootLayoutApplovin;

  private LayoutNativeAdViewInListBinding(@NonNull View rootView,
      @NonNull NativeAdItemInListBinding adView, @NonNull FrameLayout rootLayoutApplovin) {
    this.rootView = rootView;
    this.adView = adView;
    this.rootLayoutApplovin = rootLayoutApplovin;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's parent, since bind was given that parent as its root.
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewInListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first because the layout is inflated into parent and bind then
    // searches parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_in_list, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewInListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missed child; with
    // both children absent, only adView is reported.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdItemInListBinding binding_adView = NativeAdItemInListBinding.bind(adView);

      id = R.id.rootLayoutApplovin;
      // The lookup result is typed FrameLayout, so a view of another type here throws a
      // ClassCastException.
      FrameLayout rootLayoutApplovin = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutApplovin == null) {
        break missingId;
      }

      return new LayoutNativeAdViewInListBinding(rootView, binding_adView, rootLayoutApplovin);
    }
    // Turns the failed numeric ID into its resource name so the exception shows which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
