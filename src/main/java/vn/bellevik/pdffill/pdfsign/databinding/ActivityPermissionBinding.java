/*
 * Binds the views of the activity_permission layout into typed final fields: two ad views of
 * different classes, a button, a text view, a checkbox and a LinearLayoutCompat. inflate builds
 * the tree from the layout resource and passes its root to bind. bind finds each id in field
 * order. Unlike layouts that include a toolbar, every field here is a view taken straight from the
 * tree, and no nested binding is built. Either every view is found and an object is returned, or
 * an exception names the first missing id.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.CMANativeAdView;
import vn.bellevik.pdffill.pdfsign.google.applovin.ApplovinNativeLargeView;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ApplovinNativeLargeView applovinNativeLargeView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatTextView btnReadNow;

  @NonNull
  public final AppCompatCheckBox chkPrivacyPolicy;

  @NonNull
  public final CMANativeAdView cmaNativeAd;

  @NonNull
  public final LinearLayoutCompat lnlLoadAds;

  /**
   * Private, so bind is the only caller, and it supplies non-null views only.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApplovinNativeLargeView applovinNativeLargeView, @NonNull AppCompatButton btnAccept,
      @NonNull AppCompatTextView btnReadNow, @NonNull AppCompatCheckBox chkPrivacyPolicy,
      @NonNull CMANativeAdView cmaNativeAd, @NonNull LinearLayoutCompat lnlLoadAds) {
    this.rootView = rootView;
    this.applovinNativeLargeView = applovinNativeLargeView;
    this.btnAccept = btnAccept;
    this.btnReadNow = btnReadNow;
    this.chkPrivacyPolicy = chkPrivacyPolicy;
    this.cmaNativeAd = cmaNativeAd;
    this.lnlLoadAds = lnlLoadAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view; with attach true,
    // LayoutInflater would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.applovinNativeLargeView;
      // findChildViewById looks through the root's children and their subtrees, not the root
      // itself. A hit of the wrong class throws ClassCastException at this assignment.
      ApplovinNativeLargeView applovinNativeLargeView = ViewBindings.findChildViewById(rootView, id);
      if (applovinNativeLargeView == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReadNow;
      AppCompatTextView btnReadNow = ViewBindings.findChildViewById(rootView, id);
      if (btnReadNow == null) {
        break missingId;
      }

      id = R.id.chkPrivacyPolicy;
      // Bound as AppCompatCheckBox, so the layout's view under this id must be that class or a
      // subclass.
      AppCompatCheckBox chkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cmaNativeAd;
      CMANativeAdView cmaNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cmaNativeAd == null) {
        break missingId;
      }

      id = R.id.lnlLoadAds;
      LinearLayoutCompat lnlLoadAds = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadAds == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // the cast.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, applovinNativeLargeView,
          btnAccept, btnReadNow, chkPrivacyPolicy, cmaNativeAd, lnlLoadAds);
    }
    // Turns the id of the first failed lookup into its resource name. For example, a missing
    // cmaNativeAd is reported even if lnlLoadAds is also absent, since the checks stop at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
