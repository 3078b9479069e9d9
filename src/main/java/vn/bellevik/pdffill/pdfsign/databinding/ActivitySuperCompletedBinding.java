/*
 * Holds typed references into the activity_super_completed layout: sixteen child views plus the
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up each child by ID in a
 * fixed order, covering an animation, a row of action buttons, a more-options container, a native
 * ad layout and two text views. It throws on the first child that is not found. Because the
 * constructor is private, instances come only from bind, so every field of a returned binding
 * holds a view.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.ad_2025.NativeAdViewModeNoMediaLayout;

public final class ActivitySuperCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Unlike most btn fields here, this one is an image view rather than a text view; btnSetting is
   * the other image view.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnHome;

  @NonNull
  public final AppCompatTextView btnInfo;

  @NonNull
  public final AppCompatTextView btnMove;

  @NonNull
  public final AppCompatTextView btnOpen;

  @NonNull
  public final AppCompatTextView btnPreview;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnUpgradePro;

  /**
   * A separate view from moreOptions below; each has its own ID, and both must exist in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout llMoreOptions;

  @NonNull
  public final AppCompatTextView moreOptions;

  /**
   * findChildViewById returns whatever view has this ID; if it is not this ad layout class, the
   * assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final NativeAdViewModeNoMediaLayout nativeAdView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSuccess;

  /**
   * Private, so callers cannot pass nulls; bind has already checked every argument before calling
   * it.
   */
  private ActivitySuperCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnHome, @NonNull AppCompatTextView btnInfo,
      @NonNull AppCompatTextView btnMove, @NonNull AppCompatTextView btnOpen,
      @NonNull AppCompatTextView btnPreview, @NonNull AppCompatTextView btnRename,
      @NonNull AppCompatImageView btnSetting, @NonNull AppCompatTextView btnShare,
      @NonNull AppCompatTextView btnUpgradePro, @NonNull ConstraintLayout llMoreOptions,
      @NonNull AppCompatTextView moreOptions, @NonNull NativeAdViewModeNoMediaLayout nativeAdView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvSuccess) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnInfo = btnInfo;
    this.btnMove = btnMove;
    this.btnOpen = btnOpen;
    this.btnPreview = btnPreview;
    this.btnRename = btnRename;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnUpgradePro = btnUpgradePro;
    this.llMoreOptions = llMoreOptions;
    this.moreOptions = moreOptions;
    this.nativeAdView = nativeAdView;
    this.title = title;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is done separately below, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_super_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup in this block follows the same pattern. Set id, search beneath the root, and
    // break on null so the code after the block can report that id. The order of steps decides
    // which missing view is reported when several are absent.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatTextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnMove;
      AppCompatTextView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      AppCompatTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUpgradePro;
      AppCompatTextView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      // The container and the moreOptions text view are separate lookups, so either one can be the
      // view reported as missing.
      id = R.id.llMoreOptions;
      ConstraintLayout llMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptions == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      AppCompatTextView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // This lookup needs the view under this ID to be the custom ad layout class, not only to
      // exist.
      id = R.id.nativeAdView;
      NativeAdViewModeNoMediaLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      AppCompatTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new ActivitySuperCompletedBinding((LinearLayout) rootView, animationView, btnBack,
          btnHome, btnInfo, btnMove, btnOpen, btnPreview, btnRename, btnSetting, btnShare,
          btnUpgradePro, llMoreOptions, moreOptions, nativeAdView, title, tvSuccess);
    }
    // Only a break reaches this point. For example, a layout without tvSuccess passes all fifteen
    // earlier lookups and then fails here, with a message ending in id/tvSuccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
