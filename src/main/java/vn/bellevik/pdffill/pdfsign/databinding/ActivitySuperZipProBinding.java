/*
 * Binds the views of the activity_super_zip_pro layout to typed, final fields, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up seventeen child ids in a fixed order and calls the private
 * constructor only after every one resolves, so an instance never holds a null view. The first id
 * with no view stops the lookups and raises a NullPointerException that names it.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.bellevik.pdffill.pdfsign.R;

public final class ActivitySuperZipProBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the root view to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnMonthlyPurchase;

  @NonNull
  public final AppCompatTextView btnOneTimePurchase;

  @NonNull
  public final AppCompatTextView btnPurchaseSellOff;

  @NonNull
  public final AppCompatTextView btnRestorePurchase;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatTextView cleanAllAds;

  @NonNull
  public final AppCompatTextView lblSalePercent;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llToolBar;

  @NonNull
  public final LinearLayout lnlSaleOff;

  @NonNull
  public final ProgressBar prgLoading;

  /**
   * Declared as plain View, so the lookup for this id accepts any view class. Every other field
   * names a specific class, and a view of another class under that id fails with
   * ClassCastException when bind assigns it to its typed local.
   */
  @NonNull
  public final View strokeOldPurchase;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView unLockFast;

  @NonNull
  public final AppCompatTextView unLockMaximum;

  private ActivitySuperZipProBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnMonthlyPurchase, @NonNull AppCompatTextView btnOneTimePurchase,
      @NonNull AppCompatTextView btnPurchaseSellOff, @NonNull AppCompatTextView btnRestorePurchase,
      @NonNull AppCompatImageView btnSetting, @NonNull AppCompatTextView cleanAllAds,
      @NonNull AppCompatTextView lblSalePercent, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llToolBar, @NonNull LinearLayout lnlSaleOff,
      @NonNull ProgressBar prgLoading, @NonNull View strokeOldPurchase,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView unLockFast,
      @NonNull AppCompatTextView unLockMaximum) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.btnMonthlyPurchase = btnMonthlyPurchase;
    this.btnOneTimePurchase = btnOneTimePurchase;
    this.btnPurchaseSellOff = btnPurchaseSellOff;
    this.btnRestorePurchase = btnRestorePurchase;
    this.btnSetting = btnSetting;
    this.cleanAllAds = cleanAllAds;
    this.lblSalePercent = lblSalePercent;
    this.llBottom = llBottom;
    this.llToolBar = llToolBar;
    this.lnlSaleOff = lnlSaleOff;
    this.prgLoading = prgLoading;
    this.strokeOldPurchase = strokeOldPurchase;
    this.title = title;
    this.unLockFast = unLockFast;
    this.unLockMaximum = unLockMaximum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is the inflated layout itself and not the parent it
    // may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivitySuperZipProBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. With no container, the inflater cannot turn the root
    // element's layout_ attributes into layout params, so they have no effect until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperZipProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params and
    // attaching is done below, because inflate with attach set to true would return the parent
    // instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_super_zip_pro, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already joined
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySuperZipProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error code after it. id is set before
    // each lookup, so after a break it holds exactly the id that found nothing.
    missingId: {
      // Lookups run in field order and stop at the first miss. Example: if animationView and
      // btnBack are found but btnMonthlyPurchase is not, id still holds R.id.btnMonthlyPurchase
      // and the message ends with :id/btnMonthlyPurchase, even if later views are missing too.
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

      id = R.id.btnMonthlyPurchase;
      AppCompatTextView btnMonthlyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthlyPurchase == null) {
        break missingId;
      }

      id = R.id.btnOneTimePurchase;
      AppCompatTextView btnOneTimePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTimePurchase == null) {
        break missingId;
      }

      id = R.id.btnPurchaseSellOff;
      AppCompatTextView btnPurchaseSellOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseSellOff == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      AppCompatTextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.cleanAllAds;
      AppCompatTextView cleanAllAds = ViewBindings.findChildViewById(rootView, id);
      if (cleanAllAds == null) {
        break missingId;
      }

      id = R.id.lblSalePercent;
      AppCompatTextView lblSalePercent = ViewBindings.findChildViewById(rootView, id);
      if (lblSalePercent == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      ConstraintLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.lnlSaleOff;
      LinearLayout lnlSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (lnlSaleOff == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.strokeOldPurchase;
      View strokeOldPurchase = ViewBindings.findChildViewById(rootView, id);
      if (strokeOldPurchase == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unLockFast;
      AppCompatTextView unLockFast = ViewBindings.findChildViewById(rootView, id);
      if (unLockFast == null) {
        break missingId;
      }

      id = R.id.unLockMaximum;
      AppCompatTextView unLockMaximum = ViewBindings.findChildViewById(rootView, id);
      if (unLockMaximum == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views.
      return new ActivitySuperZipProBinding((ConstraintLayout) rootView, animationView, btnBack,
          btnMonthlyPurchase, btnOneTimePurchase, btnPurchaseSellOff, btnRestorePurchase,
          btnSetting, cleanAllAds, lblSalePercent, llBottom, llToolBar, lnlSaleOff, prgLoading,
          strokeOldPurchase, title, unLockFast, unLockMaximum);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
