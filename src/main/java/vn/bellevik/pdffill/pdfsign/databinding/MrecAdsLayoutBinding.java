/*
 * Binds a layout that R.layout.mrec_ads_layout inflates straight into a caller's container,
 * exposing an AdView and a FrameLayout found there. inflate attaches the content to the parent and
 * then binds the parent itself, so getRoot returns the caller's ViewGroup rather than a new view.
 * There is no overload without a parent, because the content has no root of its own.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import vn.bellevik.pdffill.pdfsign.R;

public final class MrecAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout applovinAdView;

  private MrecAdsLayoutBinding(@NonNull View rootView, @NonNull AdView adView,
      @NonNull FrameLayout applovinAdView) {
    this.rootView = rootView;
    this.adView = adView;
    this.applovinAdView = applovinAdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MrecAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content must go into an existing container, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content directly. The next step
    // therefore binds parent, not the inflater's return value.
    inflater.inflate(R.layout.mrec_ads_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MrecAdsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.applovinAdView;
      FrameLayout applovinAdView = ViewBindings.findChildViewById(rootView, id);
      if (applovinAdView == null) {
        break missingId;
      }

      // No cast is needed: the root is kept as whatever View was passed in.
      return new MrecAdsLayoutBinding(rootView, adView, applovinAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
