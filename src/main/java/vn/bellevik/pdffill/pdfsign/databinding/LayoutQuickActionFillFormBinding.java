/*
 * Holds typed references to three image buttons of the fill-form quick-action layout. inflate
 * requires a parent, attaches the layout's contents to it and binds that parent, so getRoot
 * returns the caller's container. bind throws a NullPointerException naming the first of the three
 * IDs it cannot find.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutQuickActionFillFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnFillFormDecrease;

  @NonNull
  public final AppCompatImageView btnFillFormIncrease;

  @NonNull
  public final AppCompatImageView btnFillFormRemove;

  private LayoutQuickActionFillFormBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnFillFormDecrease,
      @NonNull AppCompatImageView btnFillFormIncrease,
      @NonNull AppCompatImageView btnFillFormRemove) {
    this.rootView = rootView;
    this.btnFillFormDecrease = btnFillFormDecrease;
    this.btnFillFormIncrease = btnFillFormIncrease;
    this.btnFillFormRemove = btnFillFormRemove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required both as the place the inflated views go and as the view that is bound
   * afterwards.
   */
  @NonNull
  public static LayoutQuickActionFillFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflating anything.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent, so the buttons end up as descendants
    // of parent.
    inflater.inflate(R.layout.layout_quick_action_fill_form, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutQuickActionFillFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order decrease, increase, remove. If both increase and remove are
    // missing, id is left at R.id.btnFillFormIncrease and only that ID is named.
    missingId: {
      id = R.id.btnFillFormDecrease;
      AppCompatImageView btnFillFormDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnFillFormDecrease == null) {
        break missingId;
      }

      id = R.id.btnFillFormIncrease;
      AppCompatImageView btnFillFormIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnFillFormIncrease == null) {
        break missingId;
      }

      id = R.id.btnFillFormRemove;
      AppCompatImageView btnFillFormRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnFillFormRemove == null) {
        break missingId;
      }

      // All three buttons are non-null by this point.
      return new LayoutQuickActionFillFormBinding(rootView, btnFillFormDecrease, btnFillFormIncrease,
          btnFillFormRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
