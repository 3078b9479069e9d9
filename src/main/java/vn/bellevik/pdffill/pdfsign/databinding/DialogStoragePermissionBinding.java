/*
 * Wraps the dialog_storage_permission layout: an image button for cancel and an included item
 * layout that is exposed as a LayoutItemPermissionBinding rather than a raw view. bind resolves
 * both in order and hands the included view to that type's own bind. It then builds the binding
 * over a LinearLayoutCompat root.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class DialogStoragePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  /**
   * Holds a nested binding instead of the view, so callers reach the included layout's children
   * through this field.
   */
  @NonNull
  public final LayoutItemPermissionBinding itemPermission;

  private DialogStoragePermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull LayoutItemPermissionBinding itemPermission) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.itemPermission = itemPermission;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false to get the layout root back; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_storage_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same id-tracking pattern as the other bindings: if btnCancel is missing, the message names
    // btnCancel and itemPermission is never searched.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.itemPermission;
      View itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; it is given the
      // included view, not this dialog's root.
      LayoutItemPermissionBinding binding_itemPermission = LayoutItemPermissionBinding.bind(itemPermission);

      return new DialogStoragePermissionBinding((LinearLayoutCompat) rootView, btnCancel,
          binding_itemPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
