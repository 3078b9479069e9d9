/*
 * Wraps the dialog_confirm_exit_saving layout, exposing its cancel button, delete button and
 * message label as typed fields over a FrameLayout root. Inflation goes through the overloads to
 * bind, which looks up the three required children. It builds the binding only when all of them
 * are present.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class DialogConfirmExitSavingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView lblDeleteMessage;

  private DialogConfirmExitSavingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatTextView lblDeleteMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.lblDeleteMessage = lblDeleteMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmExitSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmExitSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root; a true attachToParent adds
    // it afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_exit_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmExitSavingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run btn_cancel, then btn_delete, then lbl_delete_message. The first null lookup jumps
    // out with id set to that entry, so each call reports only one missing view.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.lbl_delete_message;
      AppCompatTextView lblDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblDeleteMessage == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast requires the root to be a
      // FrameLayout.
      return new DialogConfirmExitSavingBinding((FrameLayout) rootView, btnCancel, btnDelete,
          lblDeleteMessage);
    }
    // A lookup failure surfaces as a NullPointerException carrying the resource name, never as a
    // null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
