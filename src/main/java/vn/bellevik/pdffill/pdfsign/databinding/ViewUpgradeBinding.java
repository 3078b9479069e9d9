/*
 * Binds the upgrade view, whose only required child is the btnUpgradePro text view. Unlike the
 * shimmer bindings, inflate always adds the layout to a required parent and binds that parent, so
 * getRoot returns the container rather than a separately inflated root.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/** Main class carrying the ViewBinding for the <code>view_upgrade</code>
 layout resource. */
public final class ViewUpgradeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnUpgradePro;

  private ViewUpgradeBinding(@NonNull View rootView, @NonNull AppCompatTextView btnUpgradePro) {
    this.rootView = rootView;
    this.btnUpgradePro = btnUpgradePro;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at runtime, so this check fails fast with
    // a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the new views to parent, which is why bind receives
    // parent rather than the returned view.
    inflater.inflate(R.layout.view_upgrade, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnUpgradePro is absent under the given root, the break leads to the
      // NullPointerException naming that id.
      id = R.id.btnUpgradePro;
      AppCompatTextView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      return new ViewUpgradeBinding(rootView, btnUpgradePro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
