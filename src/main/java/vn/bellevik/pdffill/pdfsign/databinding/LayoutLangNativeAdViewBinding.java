/*
 * Binds a layout that is inflated straight into a caller's parent. Each of its two children is
 * wrapped in its own nested binding, so adView and shimmerAd give access to their inner views.
 * bind finds each child by ID, passes it to the nested binding's bind, and keeps the parent as the
 * root.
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

public final class LayoutLangNativeAdViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewLangBinding adView;

  @NonNull
  public final ViewShimmerNativeEditorBinding shimmerAd;

  private LayoutLangNativeAdViewBinding(@NonNull View rootView,
      @NonNull NativeAdViewLangBinding adView, @NonNull ViewShimmerNativeEditorBinding shimmerAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLangNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The inflated children are attached to parent, so parent is what bind receives and what
    // getRoot later returns.
    inflater.inflate(R.layout.layout_lang_native_ad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLangNativeAdViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before shimmerAd is looked up. If it throws, the second lookup never
      // happens.
      NativeAdViewLangBinding binding_adView = NativeAdViewLangBinding.bind(adView);

      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeEditorBinding binding_shimmerAd = ViewShimmerNativeEditorBinding.bind(shimmerAd);

      // Reached only when both children were found and both nested bindings were built. The root
      // needs no cast.
      return new LayoutLangNativeAdViewBinding(rootView, binding_adView, binding_shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
