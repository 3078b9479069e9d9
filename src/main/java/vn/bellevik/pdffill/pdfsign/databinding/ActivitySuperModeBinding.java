/*
 * Holds typed references into the activity_super_mode layout, whose root is a ConstraintLayout.
 * inflate builds the tree and passes the root to bind. bind finds a settings text view, a page
 * indicator, an ad frame, a bottom bar, an ad view and a ViewPager2, and throws on the first
 * missing ID. ctlTutorial is the root itself rather than a child, so it and getRoot() return the
 * same object.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class ActivitySuperModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnModeSetting;

  /**
   * Same instance as rootView; bind assigns it from the root without an ID lookup, so it can never
   * be the missing view.
   */
  @NonNull
  public final ConstraintLayout ctlTutorial;

  /**
   * Found by ID like the other children; this binding does not connect it to vpgModeTutorial.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final FrameLayout llAds;

  @NonNull
  public final LinearLayoutCompat lnlModeBottom;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final ViewPager2 vpgModeTutorial;

  private ActivitySuperModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnModeSetting, @NonNull ConstraintLayout ctlTutorial,
      @NonNull CircleIndicator3 indicator, @NonNull FrameLayout llAds,
      @NonNull LinearLayoutCompat lnlModeBottom, @NonNull MyAdView myAdView,
      @NonNull ViewPager2 vpgModeTutorial) {
    this.rootView = rootView;
    this.btnModeSetting = btnModeSetting;
    this.ctlTutorial = ctlTutorial;
    this.indicator = indicator;
    this.llAds = llAds;
    this.lnlModeBottom = lnlModeBottom;
    this.myAdView = myAdView;
    this.vpgModeTutorial = vpgModeTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_super_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out on a null result leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.btnModeSetting;
      AppCompatTextView btnModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnModeSetting == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException. id still holds btnModeSetting at this point, but it is read only after
      // a break.
      ConstraintLayout ctlTutorial = (ConstraintLayout) rootView;

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llAds;
      FrameLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.lnlModeBottom;
      LinearLayoutCompat lnlModeBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnlModeBottom == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.vpgModeTutorial;
      ViewPager2 vpgModeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpgModeTutorial == null) {
        break missingId;
      }

      // Only reached when all five ID lookups succeeded, so every field is non-null.
      return new ActivitySuperModeBinding((ConstraintLayout) rootView, btnModeSetting, ctlTutorial,
          indicator, llAds, lnlModeBottom, myAdView, vpgModeTutorial);
    }
    // Builds the error message from the full resource name. For example, a missing ad frame
    // produces a message ending in id/llAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
