/*
 * Holds typed references to the views of the fragment_me layout, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated view to bind. Both paths end in bind, which looks up each required
 * child by id, wraps the toolbar child in its own nested binding, and passes everything to the
 * private constructor. After that the object exposes only final fields and getRoot, so the
 * references stay fixed once bound.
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

import vn.bellevik.pdffill.pdfsign.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout. bind casts the passed view to this type, so a layout whose top element is
   * another class fails with a ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnLanguage;

  @NonNull
  public final AppCompatTextView btnOpenRateDialog;

  @NonNull
  public final ConstraintLayout btnSelectLanguage;

  @NonNull
  public final ConstraintLayout btnSelectMode;

  @NonNull
  public final AppCompatTextView btnShareApp;

  @NonNull
  public final LinearLayout header1;

  @NonNull
  public final AppCompatImageView iconLanguage;

  @NonNull
  public final AppCompatImageView iconMode;

  @NonNull
  public final AppCompatImageView iconVersion;

  @NonNull
  public final ConstraintLayout lblCheckForUpdate;

  @NonNull
  public final AppCompatTextView lblFeedback;

  @NonNull
  public final AppCompatTextView lblLicence;

  @NonNull
  public final AppCompatTextView lblPrivatePolicy;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
   * toolbar child and passes it to LayoutToolBarSettingBinding.bind, so the views inside the
   * toolbar are reached through this object.
   */
  @NonNull
  public final LayoutToolBarSettingBinding toolbar;

  @NonNull
  public final AppCompatTextView txtCurrentLanguage;

  @NonNull
  public final AppCompatTextView txtCurrentMode;

  @NonNull
  public final AppCompatTextView txtCurrentVersion;

  @NonNull
  public final AppCompatTextView txtTitleMode;

  @NonNull
  public final AppCompatTextView txtTitleVersion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnLanguage,
      @NonNull AppCompatTextView btnOpenRateDialog, @NonNull ConstraintLayout btnSelectLanguage,
      @NonNull ConstraintLayout btnSelectMode, @NonNull AppCompatTextView btnShareApp,
      @NonNull LinearLayout header1, @NonNull AppCompatImageView iconLanguage,
      @NonNull AppCompatImageView iconMode, @NonNull AppCompatImageView iconVersion,
      @NonNull ConstraintLayout lblCheckForUpdate, @NonNull AppCompatTextView lblFeedback,
      @NonNull AppCompatTextView lblLicence, @NonNull AppCompatTextView lblPrivatePolicy,
      @NonNull LayoutToolBarSettingBinding toolbar, @NonNull AppCompatTextView txtCurrentLanguage,
      @NonNull AppCompatTextView txtCurrentMode, @NonNull AppCompatTextView txtCurrentVersion,
      @NonNull AppCompatTextView txtTitleMode, @NonNull AppCompatTextView txtTitleVersion) {
    // The constructor only assigns fields and configures no view, so text, listeners and
    // visibility are left for callers to set after bind returns.
    this.rootView = rootView;
    this.btnLanguage = btnLanguage;
    this.btnOpenRateDialog = btnOpenRateDialog;
    this.btnSelectLanguage = btnSelectLanguage;
    this.btnSelectMode = btnSelectMode;
    this.btnShareApp = btnShareApp;
    this.header1 = header1;
    this.iconLanguage = iconLanguage;
    this.iconMode = iconMode;
    this.iconVersion = iconVersion;
    this.lblCheckForUpdate = lblCheckForUpdate;
    this.lblFeedback = lblFeedback;
    this.lblLicence = lblLicence;
    this.lblPrivatePolicy = lblPrivatePolicy;
    this.toolbar = toolbar;
    this.txtCurrentLanguage = txtCurrentLanguage;
    this.txtCurrentMode = txtCurrentMode;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtTitleMode = txtTitleMode;
    this.txtTitleVersion = txtTitleVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and never attaches, so the returned root gets no layout parameters from a
   * container; the caller places getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout parameters, and
    // attachToRoot is always false, so the inflater returns this layout's own root rather than the
    // parent. Attaching is a separate addView below when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the required-view checks run the same way whether the
    // layout was just inflated or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned just before each lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the failing resource. The code after the block can then
    // name it. Checks run in field order and only the first absent view is reported: if both
    // iconMode and lblFeedback are absent, the message names iconMode.
    missingId: {
      id = R.id.btnLanguage;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant carries the id.
      AppCompatTextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnOpenRateDialog;
      AppCompatTextView btnOpenRateDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRateDialog == null) {
        break missingId;
      }

      id = R.id.btnSelectLanguage;
      ConstraintLayout btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.btnSelectMode;
      ConstraintLayout btnSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMode == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      AppCompatTextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.header1;
      LinearLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.iconLanguage;
      AppCompatImageView iconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iconLanguage == null) {
        break missingId;
      }

      id = R.id.iconMode;
      AppCompatImageView iconMode = ViewBindings.findChildViewById(rootView, id);
      if (iconMode == null) {
        break missingId;
      }

      id = R.id.iconVersion;
      AppCompatImageView iconVersion = ViewBindings.findChildViewById(rootView, id);
      if (iconVersion == null) {
        break missingId;
      }

      id = R.id.lblCheckForUpdate;
      ConstraintLayout lblCheckForUpdate = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbar;
      // Fetched as a plain View because the field stores a nested binding rather than the view.
      // The null check comes before wrapping, so an absent toolbar is reported under the toolbar
      // id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception raised inside this nested bind propagates unchanged out of this method.
      LayoutToolBarSettingBinding binding_toolbar = LayoutToolBarSettingBinding.bind(toolbar);

      id = R.id.txtCurrentLanguage;
      AppCompatTextView txtCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.txtCurrentMode;
      AppCompatTextView txtCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMode == null) {
        break missingId;
      }

      id = R.id.txtCurrentVersion;
      AppCompatTextView txtCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentVersion == null) {
        break missingId;
      }

      id = R.id.txtTitleMode;
      AppCompatTextView txtTitleMode = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMode == null) {
        break missingId;
      }

      id = R.id.txtTitleVersion;
      AppCompatTextView txtTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVersion == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the root element of
      // fragment_me to be a LinearLayout.
      return new FragmentMeBinding((LinearLayout) rootView, btnLanguage, btnOpenRateDialog,
          btnSelectLanguage, btnSelectMode, btnShareApp, header1, iconLanguage, iconMode,
          iconVersion, lblCheckForUpdate, lblFeedback, lblLicence, lblPrivatePolicy,
          binding_toolbar, txtCurrentLanguage, txtCurrentMode, txtCurrentVersion, txtTitleMode,
          txtTitleVersion);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable. Throwing here, instead of returning null, keeps the @NonNull return contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
