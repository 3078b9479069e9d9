/*
 * Binds the fragment_pdf layout to typed fields: a RecyclerView, the app's HomeNativeAdView and
 * ApplovinHomeNativeView, and a menuTop child held as a nested LayoutToolbarHomeBinding. bind
 * checks the children in field order, throws on the first one that is absent, and builds the
 * holder. The inflate overloads only create the tree and defer to bind.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.HomeNativeAdView;
import vn.bellevik.pdffill.pdfsign.google.applovin.ApplovinHomeNativeView;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeNativeAdView adView;

  /**
   * Both ad views are required by bind, so removing either id from the layout makes binding fail
   * with an exception naming it.
   */
  @NonNull
  public final ApplovinHomeNativeView applovinAdView;

  @NonNull
  public final LayoutToolbarHomeBinding menuTop;

  @NonNull
  public final RecyclerView recyclerPdf;

  private FragmentPdfBinding(@NonNull LinearLayout rootView, @NonNull HomeNativeAdView adView,
      @NonNull ApplovinHomeNativeView applovinAdView, @NonNull LayoutToolbarHomeBinding menuTop,
      @NonNull RecyclerView recyclerPdf) {
    this.rootView = rootView;
    this.adView = adView;
    this.applovinAdView = applovinAdView;
    this.menuTop = menuTop;
    this.recyclerPdf = recyclerPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's LinearLayout root rather than the
    // parent. Attaching, when asked, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adView;
      HomeNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.applovinAdView;
      ApplovinHomeNativeView applovinAdView = ViewBindings.findChildViewById(rootView, id);
      if (applovinAdView == null) {
        break missingId;
      }

      id = R.id.menuTop;
      // Looked up as a plain View and wrapped only after the null check, so an absent menuTop is
      // reported under its own id. Exceptions from the nested bind pass through unchanged.
      View menuTop = ViewBindings.findChildViewById(rootView, id);
      if (menuTop == null) {
        break missingId;
      }
      LayoutToolbarHomeBinding binding_menuTop = LayoutToolbarHomeBinding.bind(menuTop);

      id = R.id.recyclerPdf;
      RecyclerView recyclerPdf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPdf == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's declared return type. A different
      // root class fails here.
      return new FragmentPdfBinding((LinearLayout) rootView, adView, applovinAdView,
          binding_menuTop, recyclerPdf);
    }
    // id still holds the lookup that broke out, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
