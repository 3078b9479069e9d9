/*
 * Binds the fragment_mode_setting_tutorial layout, whose root is a ConstraintLayout, to typed
 * fields: two next controls, an image, two FrameLayout containers, a NativeAdViewMode2025Layout
 * and two text views. The inflate overloads create the view tree and defer to bind. bind verifies
 * each required child, treats the root itself as rootLayout, and hands everything to the private
 * constructor. The same root object is therefore reachable both through getRoot and through the
 * rootLayout field.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.ad_2025.NativeAdViewMode2025Layout;

public final class FragmentModeSettingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Bound as an AppCompatButton while btnNext is an AppCompatTextView. Each local in bind is typed
   * to match, so changing either widget's class in the layout makes its assignment throw a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnNext2;

  @NonNull
  public final AppCompatImageView imgMode;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final NativeAdViewMode2025Layout myAdView;

  /**
   * Not a separate view: bind stores the root it was given here, so rootLayout is the same object
   * getRoot returns for every instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  private FragmentModeSettingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatButton btnNext2,
      @NonNull AppCompatImageView imgMode, @NonNull FrameLayout llAd, @NonNull FrameLayout llNext,
      @NonNull NativeAdViewMode2025Layout myAdView, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNext2 = btnNext2;
    this.imgMode = imgMode;
    this.llAd = llAd;
    this.llNext = llNext;
    this.myAdView = myAdView;
    this.rootLayout = rootLayout;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's ConstraintLayout, which bind
    // casts. With true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_mode_setting_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeSettingTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before its lookup so the code after the block can report it.
    // rootLayout sits between the checks without a lookup, so it is never the id named in the
    // error.
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNext2;
      AppCompatButton btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      id = R.id.imgMode;
      AppCompatImageView imgMode = ViewBindings.findChildViewById(rootView, id);
      if (imgMode == null) {
        break missingId;
      }

      id = R.id.llAd;
      FrameLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.llNext;
      FrameLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewMode2025Layout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // Taken directly because findChildViewById only searches descendants and would not find an
      // id that belongs to the root itself. No null check is needed, since rootView is the
      // method's non-null argument.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txt1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so the same ConstraintLayout ends up in
      // both rootView and rootLayout.
      return new FragmentModeSettingTutorialBinding((ConstraintLayout) rootView, btnNext, btnNext2,
          imgMode, llAd, llNext, myAdView, rootLayout, txt1, txt2);
    }
    // Names the first child that was not found, resolved from the id left by the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
