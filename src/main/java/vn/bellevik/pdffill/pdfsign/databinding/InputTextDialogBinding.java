/*
 * Binds the input_text_dialog layout to typed fields: a FrameLayout root holding a title text, an
 * edit field and an apply control. inflate inflates the layout and hands the root to bind. bind
 * looks up btnApplyText, editInputText and tvTitleFileName in that order and throws a
 * NullPointerException that names the first one absent.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Dialog: Nhập văn bản
 * Bao gồm tiêu đề, EditText để nhập nội dung và nút áp dụng
 */
public final class InputTextDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The apply control is an AppCompatTextView rather than a button class, so the layout element
   * with this ID must be that class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final AppCompatTextView btnApplyText;

  @NonNull
  public final AppCompatEditText editInputText;

  /**
   * Tiêu đề của hộp thoại.
   *
   **/
  @NonNull
  public final AppCompatTextView tvTitleFileName;

  private InputTextDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnApplyText, @NonNull AppCompatEditText editInputText,
      @NonNull AppCompatTextView tvTitleFileName) {
    this.rootView = rootView;
    this.btnApplyText = btnApplyText;
    this.editInputText = editInputText;
    this.tvTitleFileName = tvTitleFileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached first so that bind always receives the layout's own root, then attaches
    // only on request; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.input_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so whichever lookup breaks out leaves its own ID for
    // the error message.
    missingId: {
      id = R.id.btnApplyText;
      AppCompatTextView btnApplyText = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyText == null) {
        break missingId;
      }

      id = R.id.editInputText;
      AppCompatEditText editInputText = ViewBindings.findChildViewById(rootView, id);
      if (editInputText == null) {
        break missingId;
      }

      id = R.id.tvTitleFileName;
      AppCompatTextView tvTitleFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFileName == null) {
        break missingId;
      }

      return new InputTextDialogBinding((FrameLayout) rootView, btnApplyText, editInputText,
          tvTitleFileName);
    }
    // Example: if editInputText is absent, the first lookup succeeds, the second breaks out, and
    // the message names editInputText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
