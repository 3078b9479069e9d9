/*
 * Exposes five views through final typed fields: two text buttons, the edit field edtPassword, a
 * TextView message and a title text view. Callers either inflate the layout, optionally attaching
 * it to a parent, or bind an existing tree. bind returns only when all five views are found under
 * the FrameLayout root, and it throws otherwise.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutInputPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnInputPassword;

  @NonNull
  public final AppCompatEditText edtPassword;

  /**
   * Typed as a plain TextView rather than an AppCompat class, so the lookup in bind only requires
   * that the view found be a TextView.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatTextView tvTitleFileName;

  private LayoutInputPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnInputPassword,
      @NonNull AppCompatEditText edtPassword, @NonNull TextView message,
      @NonNull AppCompatTextView tvTitleFileName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInputPassword = btnInputPassword;
    this.edtPassword = edtPassword;
    this.message = message;
    this.tvTitleFileName = tvTitleFileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's role here is limited to layout params. The optional addView below is what
    // attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order, and the first missing view ends the block with id still set to
    // that view's ID.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInputPassword;
      AppCompatTextView btnInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnInputPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvTitleFileName;
      AppCompatTextView tvTitleFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFileName == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type, and it runs
      // only after all five views are found.
      return new LayoutInputPasswordBinding((FrameLayout) rootView, btnCancel, btnInputPassword,
          edtPassword, message, tvTitleFileName);
    }
    // Builds the exception message from the resource name of the last ID tried, which is the one
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
