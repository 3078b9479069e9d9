/*
 * Gives typed access to the home toolbar layout: a ConstraintLayout root with history and setting
 * image buttons, a CMAUpgradeView and a title text view. inflate builds the tree from the layout
 * resource, attaches it on request, and passes the root to bind. bind resolves the four children
 * by id in field order. It builds the binding only when all are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.main.CMAUpgradeView;

public final class LayoutToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnHistory;

  @NonNull
  public final AppCompatImageView btnSetting;

  /**
   * Typed as CMAUpgradeView, so the view under this id must be of that class; another class makes
   * the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CMAUpgradeView btnUpgradePro;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnHistory, @NonNull AppCompatImageView btnSetting,
      @NonNull CMAUpgradeView btnUpgradePro, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnSetting = btnSetting;
    this.btnUpgradePro = btnUpgradePro;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done explicitly below; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarHomeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      // Lookup order is btnHistory, btnSetting, btnUpgradePro, title; the first null breaks out,
      // so only the earliest missing view is reported.
      id = R.id.btnHistory;
      AppCompatImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnUpgradePro;
      CMAUpgradeView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root is the last step, so a wrong root type surfaces as ClassCastException
      // only after every child lookup passed.
      return new LayoutToolbarHomeBinding((ConstraintLayout) rootView, btnHistory, btnSetting,
          btnUpgradePro, title);
    }
    // Example: with btnHistory and btnSetting present and btnUpgradePro absent, id is
    // R.id.btnUpgradePro and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
