/*
 * Binds a LinearLayout-rooted layout to sixteen typed fields: text buttons, an AppCompatButton,
 * three View-typed switch views, nested layouts, text views and a SwitchCompat. bind finds fifteen
 * of them by ID under the root. It reuses the root itself as llVideoPermission, so that field and
 * getRoot() are the same object. Either inflate overload ends in bind, which builds the binding
 * only if every lookup succeeds.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAllow;

  @NonNull
  public final AppCompatTextView btnDeny;

  @NonNull
  public final AppCompatButton btnRequestPermission;

  /**
   * Typed as plain View, as are btnSwitch2 and btnSwitch3. bind therefore accepts any widget under
   * these IDs, and callers must cast to reach anything beyond the View API.
   */
  @NonNull
  public final View btnSwitch;

  @NonNull
  public final View btnSwitch2;

  @NonNull
  public final View btnSwitch3;

  @NonNull
  public final AppCompatTextView lblRequiredPermission;

  @NonNull
  public final LinearLayout llAndroid13;

  /**
   * This view is a ConstraintLayout, and llAndroidBelow13InDialog is a FrameLayout. bind's lookups
   * expect exactly these container types.
   */
  @NonNull
  public final ConstraintLayout llAndroidBelow11InRecycler;

  @NonNull
  public final FrameLayout llAndroidBelow13InDialog;

  /**
   * Not a child view: this holds the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llVideoPermission;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  /**
   * Unlike text1 to text3, this is a SwitchCompat, so it carries a checked state that callers can
   * read or set.
   */
  @NonNull
  public final SwitchCompat text4;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes the root twice, once as rootView and once as llVideoPermission. Only bind calls it,
   * after every lookup has succeeded.
   */
  private LayoutItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAllow, @NonNull AppCompatTextView btnDeny,
      @NonNull AppCompatButton btnRequestPermission, @NonNull View btnSwitch,
      @NonNull View btnSwitch2, @NonNull View btnSwitch3,
      @NonNull AppCompatTextView lblRequiredPermission, @NonNull LinearLayout llAndroid13,
      @NonNull ConstraintLayout llAndroidBelow11InRecycler,
      @NonNull FrameLayout llAndroidBelow13InDialog, @NonNull LinearLayout llVideoPermission,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull SwitchCompat text4,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.btnRequestPermission = btnRequestPermission;
    this.btnSwitch = btnSwitch;
    this.btnSwitch2 = btnSwitch2;
    this.btnSwitch3 = btnSwitch3;
    this.lblRequiredPermission = lblRequiredPermission;
    this.llAndroid13 = llAndroid13;
    this.llAndroidBelow11InRecycler = llAndroidBelow11InRecycler;
    this.llAndroidBelow13InDialog = llAndroidBelow13InDialog;
    this.llVideoPermission = llVideoPermission;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached. The caller is responsible for adding
    // it to a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here by addView rather than by the inflater. Passing true with a
    // null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.layout_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in order, and each one first stores its ID in id. For example, if
    // llAndroid13 is absent, the seven views before it are found and the message names
    // llAndroid13.
    missingId: {
      id = R.id.btnAllow;
      AppCompatTextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      AppCompatTextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.btnRequestPermission;
      AppCompatButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      View btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btnSwitch2;
      View btnSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch2 == null) {
        break missingId;
      }

      id = R.id.btnSwitch3;
      View btnSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch3 == null) {
        break missingId;
      }

      id = R.id.lblRequiredPermission;
      AppCompatTextView lblRequiredPermission = ViewBindings.findChildViewById(rootView, id);
      if (lblRequiredPermission == null) {
        break missingId;
      }

      id = R.id.llAndroid13;
      LinearLayout llAndroid13 = ViewBindings.findChildViewById(rootView, id);
      if (llAndroid13 == null) {
        break missingId;
      }

      id = R.id.llAndroidBelow11InRecycler;
      ConstraintLayout llAndroidBelow11InRecycler = ViewBindings.findChildViewById(rootView, id);
      if (llAndroidBelow11InRecycler == null) {
        break missingId;
      }

      id = R.id.llAndroidBelow13InDialog;
      FrameLayout llAndroidBelow13InDialog = ViewBindings.findChildViewById(rootView, id);
      if (llAndroidBelow13InDialog == null) {
        break missingId;
      }

      // No lookup takes place here: the root is cast instead, so id keeps the previous value. A
      // root that is not a LinearLayout throws ClassCastException at this point rather than the
      // missing-view error.
      LinearLayout llVideoPermission = (LinearLayout) rootView;

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      SwitchCompat text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast of the root repeats the one made for llVideoPermission, so if execution reaches
      // this point it cannot fail.
      return new LayoutItemPermissionBinding((LinearLayout) rootView, btnAllow, btnDeny,
          btnRequestPermission, btnSwitch, btnSwitch2, btnSwitch3, lblRequiredPermission, llAndroid13,
          llAndroidBelow11InRecycler, llAndroidBelow13InDialog, llVideoPermission, text1, text2,
          text3, text4, title);
    }
    // Only the first missing ID is reported, because the block exits at the first null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
