/*
 * Binds the settings screen's layout to typed, final fields for its rows, labels, switch and
 * animation, plus several nested bindings for included layouts. Callers inflate through either
 * inflate overload or bind an existing view, and both routes end in bind. bind looks up every
 * required id beneath the root in a fixed order, wraps each included layout in its own binding
 * class, and builds the instance through the private constructor. References are captured once and
 * never refreshed. The first id that cannot be found aborts binding with an exception that names
 * it.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * With the constructor private, bind is the only way to get an instance, so every field is known
 * to be non-null.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its LinearLayout type must match the root element, because bind casts the
   * view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView btnLanguage;

  @NonNull
  public final AppCompatTextView btnMore;

  /**
   * Typed as plain View, so any view class under this id binds without a cast failure, but callers
   * get only View methods on it.
   */
  @NonNull
  public final View btnOpenRateDialog;

  @NonNull
  public final AppCompatTextView btnSelectMode;

  @NonNull
  public final AppCompatTextView btnShareApp;

  @NonNull
  public final ConstraintLayout ctlPro;

  /**
   * Each of the eight divider fields wraps a different included view through the same
   * DividerBinding class, so their child views are reached through separate, independent objects.
   */
  @NonNull
  public final DividerBinding divider0;

  @NonNull
  public final DividerBinding divider1;

  /**
   * divider10 comes between divider1 and divider2 in both field and lookup order, which follows
   * the string order of the names (0, 1, 10, 2, …, 5, L) rather than any numeric order.
   */
  @NonNull
  public final DividerBinding divider10;

  @NonNull
  public final DividerBinding divider2;

  @NonNull
  public final DividerBinding divider3;

  @NonNull
  public final DividerBinding divider4;

  @NonNull
  public final DividerBinding divider5;

  @NonNull
  public final DividerBinding dividerL;

  @NonNull
  public final ConstraintLayout header1;

  @NonNull
  public final AppCompatImageView imgArrowNext1;

  @NonNull
  public final AppCompatTextView lblAbout;

  @NonNull
  public final AppCompatTextView lblAppName;

  /**
   * Although named like a label, this is a RelativeLayout, and textCheckUpdate is looked up
   * separately as its own field.
   */
  @NonNull
  public final RelativeLayout lblCheckForUpdate;

  @NonNull
  public final AppCompatTextView lblFeedback;

  @NonNull
  public final AppCompatTextView lblLicence;

  @NonNull
  public final AppCompatTextView lblPrivatePolicy;

  @NonNull
  public final AppCompatTextView lblRateUs;

  @NonNull
  public final AppCompatTextView lblVersion;

  @NonNull
  public final LinearLayoutCompat llRatting;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final AppCompatTextView textCheckUpdate;

  /**
   * Uses the same LayoutToolBarSettingBinding type as the password screen's toolbar, so code
   * working with one toolbar binding accepts the other.
   */
  @NonNull
  public final LayoutToolBarSettingBinding toolbar;

  /**
   * A nested binding over an included view, distinct from ctlPro, which is held as a raw
   * ConstraintLayout.
   */
  @NonNull
  public final ViewProBinding viewPro;

  /**
   * Assigns already-resolved views and nested bindings without checking them, relying on bind to
   * have rejected any missing one.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView btnLanguage,
      @NonNull AppCompatTextView btnMore, @NonNull View btnOpenRateDialog,
      @NonNull AppCompatTextView btnSelectMode, @NonNull AppCompatTextView btnShareApp,
      @NonNull ConstraintLayout ctlPro, @NonNull DividerBinding divider0,
      @NonNull DividerBinding divider1, @NonNull DividerBinding divider10,
      @NonNull DividerBinding divider2, @NonNull DividerBinding divider3,
      @NonNull DividerBinding divider4, @NonNull DividerBinding divider5,
      @NonNull DividerBinding dividerL, @NonNull ConstraintLayout header1,
      @NonNull AppCompatImageView imgArrowNext1, @NonNull AppCompatTextView lblAbout,
      @NonNull AppCompatTextView lblAppName, @NonNull RelativeLayout lblCheckForUpdate,
      @NonNull AppCompatTextView lblFeedback, @NonNull AppCompatTextView lblLicence,
      @NonNull AppCompatTextView lblPrivatePolicy, @NonNull AppCompatTextView lblRateUs,
      @NonNull AppCompatTextView lblVersion, @NonNull LinearLayoutCompat llRatting,
      @NonNull SwitchCompat switchNotification, @NonNull AppCompatTextView textCheckUpdate,
      @NonNull LayoutToolBarSettingBinding toolbar, @NonNull ViewProBinding viewPro) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnLanguage = btnLanguage;
    this.btnMore = btnMore;
    this.btnOpenRateDialog = btnOpenRateDialog;
    this.btnSelectMode = btnSelectMode;
    this.btnShareApp = btnShareApp;
    this.ctlPro = ctlPro;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.dividerL = dividerL;
    this.header1 = header1;
    this.imgArrowNext1 = imgArrowNext1;
    this.lblAbout = lblAbout;
    this.lblAppName = lblAppName;
    this.lblCheckForUpdate = lblCheckForUpdate;
    this.lblFeedback = lblFeedback;
    this.lblLicence = lblLicence;
    this.lblPrivatePolicy = lblPrivatePolicy;
    this.lblRateUs = lblRateUs;
    this.lblVersion = lblVersion;
    this.llRatting = llRatting;
    this.switchNotification = switchNotification;
    this.textCheckUpdate = textCheckUpdate;
    this.toolbar = toolbar;
    this.viewPro = viewPro;
  }

  /**
   * Returns the root given at construction; repeated calls yield the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached, and the inflater has no container from
   * which to derive its layout params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root instead of the
    // parent. Attachment happens manually below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent requires a non-null parent, because parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if binding fails, the inflated view remains attached to the parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, as long as its descendants carry every required id and the
   * view itself is a LinearLayout.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when the block is exited early it holds the first
      // id that was not found, and later ids are never tried.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      AppCompatTextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnOpenRateDialog;
      // The local is typed as View to match the field, so no cast can fail for this lookup, unlike
      // the typed lookups around it.
      View btnOpenRateDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRateDialog == null) {
        break missingId;
      }

      id = R.id.btnSelectMode;
      AppCompatTextView btnSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMode == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      AppCompatTextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.ctlPro;
      ConstraintLayout ctlPro = ViewBindings.findChildViewById(rootView, id);
      if (ctlPro == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }
      // DividerBinding.bind checks the included view's own children and may throw for them before
      // the later ids in this method are checked.
      DividerBinding binding_divider0 = DividerBinding.bind(divider0);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      DividerBinding binding_divider1 = DividerBinding.bind(divider1);

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }
      DividerBinding binding_divider10 = DividerBinding.bind(divider10);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      DividerBinding binding_divider2 = DividerBinding.bind(divider2);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      DividerBinding binding_divider3 = DividerBinding.bind(divider3);

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }
      DividerBinding binding_divider4 = DividerBinding.bind(divider4);

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }
      DividerBinding binding_divider5 = DividerBinding.bind(divider5);

      id = R.id.dividerL;
      View dividerL = ViewBindings.findChildViewById(rootView, id);
      if (dividerL == null) {
        break missingId;
      }
      DividerBinding binding_dividerL = DividerBinding.bind(dividerL);

      id = R.id.header1;
      ConstraintLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.imgArrowNext1;
      AppCompatImageView imgArrowNext1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowNext1 == null) {
        break missingId;
      }

      id = R.id.lblAbout;
      AppCompatTextView lblAbout = ViewBindings.findChildViewById(rootView, id);
      if (lblAbout == null) {
        break missingId;
      }

      id = R.id.lblAppName;
      AppCompatTextView lblAppName = ViewBindings.findChildViewById(rootView, id);
      if (lblAppName == null) {
        break missingId;
      }

      id = R.id.lblCheckForUpdate;
      RelativeLayout lblCheckForUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckForUpdate == null) {
        break missingId;
      }

      id = R.id.lblFeedback;
      AppCompatTextView lblFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lblFeedback == null) {
        break missingId;
      }

      id = R.id.lblLicence;
      AppCompatTextView lblLicence = ViewBindings.findChildViewById(rootView, id);
      if (lblLicence == null) {
        break missingId;
      }

      id = R.id.lblPrivatePolicy;
      AppCompatTextView lblPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.lblRateUs;
      AppCompatTextView lblRateUs = ViewBindings.findChildViewById(rootView, id);
      if (lblRateUs == null) {
        break missingId;
      }

      id = R.id.lblVersion;
      AppCompatTextView lblVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblVersion == null) {
        break missingId;
      }

      id = R.id.llRatting;
      LinearLayoutCompat llRatting = ViewBindings.findChildViewById(rootView, id);
      if (llRatting == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.textCheckUpdate;
      AppCompatTextView textCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textCheckUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built as soon as its root is found, so failures inside it
      // surface before viewPro is looked up.
      LayoutToolBarSettingBinding binding_toolbar = LayoutToolBarSettingBinding.bind(toolbar);

      id = R.id.viewPro;
      View viewPro = ViewBindings.findChildViewById(rootView, id);
      if (viewPro == null) {
        break missingId;
      }
      // The last nested binding is built. Once it succeeds, every required view has been found.
      ViewProBinding binding_viewPro = ViewProBinding.bind(viewPro);

      // Nested fields receive the binding objects, not the raw included views. The cast to
      // LinearLayout throws a ClassCastException if the root is another view type.
      return new ActivitySettingBinding((LinearLayout) rootView, animationView, btnLanguage,
          btnMore, btnOpenRateDialog, btnSelectMode, btnShareApp, ctlPro, binding_divider0,
          binding_divider1, binding_divider10, binding_divider2, binding_divider3, binding_divider4,
          binding_divider5, binding_dividerL, header1, imgArrowNext1, lblAbout, lblAppName,
          lblCheckForUpdate, lblFeedback, lblLicence, lblPrivatePolicy, lblRateUs, lblVersion,
          llRatting, switchNotification, textCheckUpdate, binding_toolbar, binding_viewPro);
    }
    // Example: if the views before divider10 resolve but divider10 is missing, id holds
    // R.id.divider10, and the message ends with its package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
