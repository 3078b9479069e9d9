/*
 * Binds the fragment_mode_select layout, whose root is a LinearLayoutCompat, to typed fields:
 * three radio buttons, a radio group, a next control, two text views and a
 * NativeAdViewModeNoMediaLayout. Callers inflate through inflate or pass an existing view to bind.
 * Either way, bind checks that every required child exists and then builds the holder through the
 * private constructor, whose final fields never change afterwards.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.ad_2025.NativeAdViewModeNoMediaLayout;

public final class FragmentModeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Typed as the app's own layout class. Because findChildViewById is generic, the assignment in
   * bind carries an implicit cast, so a view with this id of another class fails there with a
   * ClassCastException.
   */
  @NonNull
  public final NativeAdViewModeNoMediaLayout myAdView;

  @NonNull
  public final RadioButton rabFollowSystem;

  @NonNull
  public final RadioButton rabLightMode;

  @NonNull
  public final RadioButton rabNightMode;

  @NonNull
  public final RadioGroup ragMode;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  private FragmentModeSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnNext, @NonNull NativeAdViewModeNoMediaLayout myAdView,
      @NonNull RadioButton rabFollowSystem, @NonNull RadioButton rabLightMode,
      @NonNull RadioButton rabNightMode, @NonNull RadioGroup ragMode,
      @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.myAdView = myAdView;
    this.rabFollowSystem = rabFollowSystem;
    this.rabLightMode = rabLightMode;
    this.rabNightMode = rabNightMode;
    this.ragMode = ragMode;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // which is what bind must receive. The parent only supplies layout parameters, and attaching
    // is a separate addView when requested.
    View root = inflater.inflate(R.layout.fragment_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out with id still
    // set to the failing resource: a layout lacking rabLightMode stops there, and the message
    // names rabLightMode even if txt2 is absent too.
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // The implicit cast to NativeAdViewModeNoMediaLayout happens at this assignment, before the
      // null check.
      NativeAdViewModeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.rabFollowSystem;
      RadioButton rabFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rabFollowSystem == null) {
        break missingId;
      }

      id = R.id.rabLightMode;
      RadioButton rabLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabLightMode == null) {
        break missingId;
      }

      id = R.id.rabNightMode;
      RadioButton rabNightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabNightMode == null) {
        break missingId;
      }

      id = R.id.ragMode;
      RadioGroup ragMode = ViewBindings.findChildViewById(rootView, id);
      if (ragMode == null) {
        break missingId;
      }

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

      // Reached only when all eight children were found. The root itself is cast instead of looked
      // up, because findChildViewById searches only below rootView.
      return new FragmentModeSelectBinding((LinearLayoutCompat) rootView, btnNext, myAdView,
          rabFollowSystem, rabLightMode, rabNightMode, ragMode, txt1, txt2);
    }
    // Resolves the last attempted id to its resource name for the message. The
    // NullPointerException keeps the @NonNull return promise instead of handing back a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
