/*
 * Exposes the views of the password screen's layout as typed, final fields, so callers skip
 * repeated findViewById lookups. Both inflate overloads lead to bind. bind resolves each required
 * id beneath the root in a fixed order, builds the nested toolbar binding, and passes everything
 * to the private constructor. The only state is the set of view references captured at
 * construction, and nothing is looked up again afterwards. If any lookup finds nothing, the whole
 * bind fails with an exception that names the missing id.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.main.state.StateFrameLayout;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

/**
 * The constructor is private, so instances come only from bind, and every field is therefore
 * non-null once an instance exists.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; its declared
   * type matches the cast that bind applies to the root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRadioButton btnChangePass;

  @NonNull
  public final AppCompatTextView btnInputPassword;

  @NonNull
  public final AppCompatRadioButton btnRemovePass;

  @NonNull
  public final AppCompatRadioButton btnSetPass;

  /**
   * The lookup in bind returns this through an unchecked generic cast, so a layout that puts a
   * different view class under this id fails with a ClassCastException in bind rather than later
   * at use.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final AppCompatEditText edtConfirmPassword;

  @NonNull
  public final AppCompatEditText edtConfirmPassword2;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final RadioGroup groupTypeFormat;

  @NonNull
  public final AppCompatImageView iconEye;

  @NonNull
  public final AppCompatImageView iconEyeConfirm;

  @NonNull
  public final AppCompatImageView iconEyeConfirm2;

  @NonNull
  public final ConstraintLayout llConfirmPass;

  @NonNull
  public final ConstraintLayout llConfirmPass2;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final AppCompatTextView titleConfirmPass;

  @NonNull
  public final AppCompatTextView titleConfirmPass2;

  @NonNull
  public final AppCompatTextView titleEnterPass;

  /**
   * This is a nested binding built from the included toolbar's root rather than a view, so the
   * toolbar's own child views are reached through this object.
   */
  @NonNull
  public final LayoutToolBarSettingBinding toolbar;

  @NonNull
  public final AppCompatTextView tvTitleFileName;

  /**
   * Only stores views that are already resolved; it performs no checks and relies on bind having
   * rejected every null.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton btnChangePass, @NonNull AppCompatTextView btnInputPassword,
      @NonNull AppCompatRadioButton btnRemovePass, @NonNull AppCompatRadioButton btnSetPass,
      @NonNull StateFrameLayout containerState, @NonNull AppCompatEditText edtConfirmPassword,
      @NonNull AppCompatEditText edtConfirmPassword2, @NonNull AppCompatEditText edtPassword,
      @NonNull RadioGroup groupTypeFormat, @NonNull AppCompatImageView iconEye,
      @NonNull AppCompatImageView iconEyeConfirm, @NonNull AppCompatImageView iconEyeConfirm2,
      @NonNull ConstraintLayout llConfirmPass, @NonNull ConstraintLayout llConfirmPass2,
      @NonNull AppCompatTextView message, @NonNull MyAdView myAdView,
      @NonNull AppCompatTextView titleConfirmPass, @NonNull AppCompatTextView titleConfirmPass2,
      @NonNull AppCompatTextView titleEnterPass, @NonNull LayoutToolBarSettingBinding toolbar,
      @NonNull AppCompatTextView tvTitleFileName) {
    this.rootView = rootView;
    this.btnChangePass = btnChangePass;
    this.btnInputPassword = btnInputPassword;
    this.btnRemovePass = btnRemovePass;
    this.btnSetPass = btnSetPass;
    this.containerState = containerState;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtConfirmPassword2 = edtConfirmPassword2;
    this.edtPassword = edtPassword;
    this.groupTypeFormat = groupTypeFormat;
    this.iconEye = iconEye;
    this.iconEyeConfirm = iconEyeConfirm;
    this.iconEyeConfirm2 = iconEyeConfirm2;
    this.llConfirmPass = llConfirmPass;
    this.llConfirmPass2 = llConfirmPass2;
    this.message = message;
    this.myAdView = myAdView;
    this.titleConfirmPass = titleConfirmPass;
    this.titleConfirmPass2 = titleConfirmPass2;
    this.titleEnterPass = titleEnterPass;
    this.toolbar = toolbar;
    this.tvTitleFileName = tvTitleFileName;
  }

  /**
   * Returns the root passed in at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. With a null parent the inflater has no container from which to build layout
   * params for the root element.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the inflater returns the layout's own root and not
    // the parent. Attaching is then done by hand below, so bind receives the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the inflated view stays added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, but rootView must itself be a
   * LinearLayoutCompat for the final cast to succeed.
   */
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Setting id before each lookup lets the exception name the exact view that failed. Lookups
      // run top to bottom and stop at the first miss.
      id = R.id.btnChangePass;
      AppCompatRadioButton btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.btnInputPassword;
      AppCompatTextView btnInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnInputPassword == null) {
        break missingId;
      }

      id = R.id.btnRemovePass;
      AppCompatRadioButton btnRemovePass = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePass == null) {
        break missingId;
      }

      id = R.id.btnSetPass;
      AppCompatRadioButton btnSetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPass == null) {
        break missingId;
      }

      id = R.id.containerState;
      StateFrameLayout containerState = ViewBindings.findChildViewById(rootView, id);
      if (containerState == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      AppCompatEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword2;
      AppCompatEditText edtConfirmPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword2 == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.groupTypeFormat;
      RadioGroup groupTypeFormat = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeFormat == null) {
        break missingId;
      }

      id = R.id.iconEye;
      AppCompatImageView iconEye = ViewBindings.findChildViewById(rootView, id);
      if (iconEye == null) {
        break missingId;
      }

      id = R.id.iconEyeConfirm;
      AppCompatImageView iconEyeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iconEyeConfirm == null) {
        break missingId;
      }

      id = R.id.iconEyeConfirm2;
      AppCompatImageView iconEyeConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (iconEyeConfirm2 == null) {
        break missingId;
      }

      id = R.id.llConfirmPass;
      ConstraintLayout llConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPass == null) {
        break missingId;
      }

      id = R.id.llConfirmPass2;
      ConstraintLayout llConfirmPass2 = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPass2 == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.titleConfirmPass;
      AppCompatTextView titleConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (titleConfirmPass == null) {
        break missingId;
      }

      id = R.id.titleConfirmPass2;
      AppCompatTextView titleConfirmPass2 = ViewBindings.findChildViewById(rootView, id);
      if (titleConfirmPass2 == null) {
        break missingId;
      }

      id = R.id.titleEnterPass;
      AppCompatTextView titleEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (titleEnterPass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound by its own bind, which can throw for its own missing
      // children before the remaining ids here are checked.
      LayoutToolBarSettingBinding binding_toolbar = LayoutToolBarSettingBinding.bind(toolbar);

      id = R.id.tvTitleFileName;
      AppCompatTextView tvTitleFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFileName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the root
      // is some other view type.
      return new ActivitySetPasswordBinding((LinearLayoutCompat) rootView, btnChangePass,
          btnInputPassword, btnRemovePass, btnSetPass, containerState, edtConfirmPassword,
          edtConfirmPassword2, edtPassword, groupTypeFormat, iconEye, iconEyeConfirm,
          iconEyeConfirm2, llConfirmPass, llConfirmPass2, message, myAdView, titleConfirmPass,
          titleConfirmPass2, titleEnterPass, binding_toolbar, tvTitleFileName);
    }
    // Example: if every view before btnInputPassword exists but that one is missing, id still
    // holds R.id.btnInputPassword. getResourceName turns it into a string of the form
    // package:type/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
