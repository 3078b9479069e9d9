/*
 * Binds a layout that is inflated directly into a caller-supplied parent and exposes its cancel
 * icon, save text view and edit field as typed fields. The parent itself becomes the binding's
 * root, so getRoot returns the container the views were added to.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutInputFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnCancelText;

  @NonNull
  public final AppCompatTextView btnSaveText;

  @NonNull
  public final AppCompatEditText txtText;

  private LayoutInputFullScreenBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnCancelText, @NonNull AppCompatTextView btnSaveText,
      @NonNull AppCompatEditText txtText) {
    this.rootView = rootView;
    this.btnCancelText = btnCancelText;
    this.btnSaveText = btnSaveText;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. That is why bind runs on
    // parent rather than on a separate child root.
    inflater.inflate(R.layout.layout_input_full_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInputFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order. The first null result jumps past the return to the throw,
    // with id holding that view's ID.
    missingId: {
      id = R.id.btnCancelText;
      AppCompatImageView btnCancelText = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelText == null) {
        break missingId;
      }

      id = R.id.btnSaveText;
      AppCompatTextView btnSaveText = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveText == null) {
        break missingId;
      }

      id = R.id.txtText;
      AppCompatEditText txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is made and any container type is accepted.
      return new LayoutInputFullScreenBinding(rootView, btnCancelText, btnSaveText, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
